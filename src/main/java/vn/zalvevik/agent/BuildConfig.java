package vn.zalvevik.agent;

/** Build version metadata. */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String BUILD_TYPE = "debug";
    public static final String APPLICATION_ID = "vn.zalvevik.agent";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "0.5.0-m5";
}
