// Stand-in for a third-party React Native package: no modules, no views.
package com.th3rdwave.safeareacontext;

public class SafeAreaContextPackage implements com.facebook.react.ReactPackage {
}
