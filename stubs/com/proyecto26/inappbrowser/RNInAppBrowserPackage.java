// Stand-in for a third-party React Native package: no modules, no views.
package com.proyecto26.inappbrowser;

public class RNInAppBrowserPackage implements com.facebook.react.ReactPackage {
}
