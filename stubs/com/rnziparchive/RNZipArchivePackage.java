// Stand-in for a third-party React Native package: no modules, no views.
package com.rnziparchive;

public class RNZipArchivePackage implements com.facebook.react.ReactPackage {
}
