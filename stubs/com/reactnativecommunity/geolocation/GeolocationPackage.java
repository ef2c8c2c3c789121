// Stand-in for a third-party React Native package: no modules, no views.
package com.reactnativecommunity.geolocation;

public class GeolocationPackage implements com.facebook.react.ReactPackage {
}
