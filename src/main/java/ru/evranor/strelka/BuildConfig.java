package ru.evranor.strelka;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "ru.evranor.strelka";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "commonProdNologs";

  public static final Boolean ENABLE_ANY_DEVICE = true;

  public static final int VERSION_CODE = 2302899;

  public static final String VERSION_NAME = "2.30.28";
  // Field from the product flavor: common
  public static final String FLAVOR_gemalto = "common";

  // Field from the product flavor: nologs
  public static final String FLAVOR_logs = "nologs";

  // Field from the product flavor: prod
  public static final String FLAVOR_endpoint = "prod";

  public static final String ENDPOINT = "https://api.gateway.example/api/";

  public static final String NFC_CRYPTO_KEY = "NFC_CRYPTO_KEY_PLACEHOLDER";

  public static final String APP_ID = "APP_ID_PLACEHOLDER";
}
