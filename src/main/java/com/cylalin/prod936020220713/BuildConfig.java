package com.cylalin.prod936020220713;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cylalin.prod936020220713";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
    public static final Boolean IS_FIREBASE_MIGRATED = false;
}
