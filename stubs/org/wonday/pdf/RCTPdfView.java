// Stand-in for a third-party React Native package: no modules, no views.
package org.wonday.pdf;

public class RCTPdfView implements com.facebook.react.ReactPackage {
}
