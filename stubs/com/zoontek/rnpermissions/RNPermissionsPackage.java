// Stand-in for a third-party React Native package: no modules, no views.
package com.zoontek.rnpermissions;

public class RNPermissionsPackage implements com.facebook.react.ReactPackage {
}
