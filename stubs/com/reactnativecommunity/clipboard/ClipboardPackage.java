// Stand-in for a third-party React Native package: no modules, no views.
package com.reactnativecommunity.clipboard;

public class ClipboardPackage implements com.facebook.react.ReactPackage {
}
