// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.crashlytics;

public class ReactNativeFirebaseCrashlyticsPackage implements com.facebook.react.ReactPackage {
}
