// Stand-in for a third-party React Native package: no modules, no views.
package com.airbnb.android.react.maps;

public class MapsPackage implements com.facebook.react.ReactPackage {
}
