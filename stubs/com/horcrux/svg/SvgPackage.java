// Stand-in for a third-party React Native package: no modules, no views.
package com.horcrux.svg;

public class SvgPackage implements com.facebook.react.ReactPackage {
}
