package com.ixvoza.lib.seclibng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixvoza.lib.seclibng";
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvoza.lib.seclibng";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sec_androidx";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "3.3.1";
}
