// Stand-in for a third-party React Native package: no modules, no views.
package com.swmansion.reanimated;

public class ReanimatedPackage implements com.facebook.react.ReactPackage {
}
