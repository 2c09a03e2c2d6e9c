package cn.dratator.gtb.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fushulong.new";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "slcl_vivo";
  public static final int VERSION_CODE = 868;
  public static final String VERSION_NAME = "1.0.0";
}
