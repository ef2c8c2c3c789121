// Stand-in for a third-party React Native package: no modules, no views.
package com.rnfs;

public class RNFSPackage implements com.facebook.react.ReactPackage {
}
