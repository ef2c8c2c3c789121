// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.firestore;

public class ReactNativeFirebaseFirestorePackage implements com.facebook.react.ReactPackage {
}
