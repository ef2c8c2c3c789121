// Stand-in for a third-party React Native package: no modules, no views.
package com.csath;

public class RNConfigReaderPackage implements com.facebook.react.ReactPackage {
}
