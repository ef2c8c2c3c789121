// Stand-in for a third-party React Native package: no modules, no views.
package com.oblador.vectoricons;

public class VectorIconsPackage implements com.facebook.react.ReactPackage {
}
