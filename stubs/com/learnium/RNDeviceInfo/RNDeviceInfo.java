// Stand-in for a third-party React Native package: no modules, no views.
package com.learnium.RNDeviceInfo;

public class RNDeviceInfo implements com.facebook.react.ReactPackage {
}
