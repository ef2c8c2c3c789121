// Stand-in for a third-party React Native package: no modules, no views.
package io.invertase.firebase.dynamiclinks;

public class ReactNativeFirebaseDynamicLinksPackage implements com.facebook.react.ReactPackage {
}
