// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.analytics;

public class ReactNativeFirebaseAnalyticsPackage implements com.facebook.react.ReactPackage {
}
