// Stand-in for a third-party React Native package: no modules, no views.
package com.reactnativecommunity.webview;

public class RNCWebViewPackage implements com.facebook.react.ReactPackage {
}
