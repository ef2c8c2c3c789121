// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.messaging;

public class ReactNativeFirebaseMessagingPackage implements com.facebook.react.ReactPackage {
}
