// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.app;

public class ReactNativeFirebaseAppPackage implements com.facebook.react.ReactPackage {
}
