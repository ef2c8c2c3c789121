// Stand-in for a third-party React Native package: no modules, no views.
package com.BV.LinearGradient;

public class LinearGradientPackage implements com.facebook.react.ReactPackage {
}
