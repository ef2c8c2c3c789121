// Stand-in for a third-party React Native package: no modules, no views.
package com.ReactNativeBlobUtil;

public class ReactNativeBlobUtilPackage implements com.facebook.react.ReactPackage {
}
