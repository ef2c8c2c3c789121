// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.auth;

public class ReactNativeFirebaseAuthPackage implements com.facebook.react.ReactPackage {
}
