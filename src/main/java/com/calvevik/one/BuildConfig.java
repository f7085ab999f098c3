package com.calvevik.one;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvevik.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "calvevik";
  public static final int VERSION_CODE = 4711;
  public static final String VERSION_NAME = "3.1.4711";

  public static final boolean ANONYMIZE = false;
  public static final boolean SPLASH_SCREEN_USE_LOGO = true;
  public static final String APP_NAME = "CalveVik Speed Test App";
  public static final int PANEL_ID = 229;
  public static final boolean USE_SK_FORCE_UPDATE = false;
  public static final boolean DO_NOT_SHOW_NRNSA = false;
  public static final boolean IS_BDC = false;
  public static final boolean BACKGROUND_LOCATION = true;
  public static final boolean ENABLE_EXPORT_TESTS = true;
}
