// Stand-in for a third-party React Native package: no modules, no views.
package cl.json;

public class RNSharePackage implements com.facebook.react.ReactPackage {
}
