// Stand-in for React Native's UIManagerModule.
package com.facebook.react.uimanager;

public class UIManagerModule {
}
