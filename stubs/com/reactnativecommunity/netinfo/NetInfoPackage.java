// Stand-in for a third-party React Native package: no modules, no views.
package com.reactnativecommunity.netinfo;

public class NetInfoPackage implements com.facebook.react.ReactPackage {
}
