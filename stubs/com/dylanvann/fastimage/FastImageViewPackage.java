// Stand-in for a third-party React Native package: no modules, no views.
package com.dylanvann.fastimage;

public class FastImageViewPackage implements com.facebook.react.ReactPackage {
}
