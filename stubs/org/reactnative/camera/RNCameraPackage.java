// Stand-in for a third-party React Native package: no modules, no views.
package org.reactnative.camera;

public class RNCameraPackage implements com.facebook.react.ReactPackage {
}
