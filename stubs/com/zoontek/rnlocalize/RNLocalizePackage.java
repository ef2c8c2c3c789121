// Stand-in for a third-party React Native package: no modules, no views.
package com.zoontek.rnlocalize;

public class RNLocalizePackage implements com.facebook.react.ReactPackage {
}
