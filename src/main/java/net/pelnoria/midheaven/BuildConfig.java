package net.pelnoria.midheaven;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "net.pelnoria.midheaven";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 58;

  public static final String VERSION_NAME = "2.0.6";

  public static final String encodedPayload = "QUl6YVN5QVRsZC1RMldyQ3c0N1RaZlRBTXJNb0ZEenJ4bFV1TTBR";
}
