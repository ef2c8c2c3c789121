// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.perf;

public class ReactNativeFirebasePerfPackage implements com.facebook.react.ReactPackage {
}
