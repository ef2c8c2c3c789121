// Stand-in for a third-party React Native package: no modules, no views.
package com.transistorsoft.rnbackgroundfetch;

public class RNBackgroundFetchPackage implements com.facebook.react.ReactPackage {
}
