package com.cmic.sso.util;

/**
 * The app ids and keys of the one-key login service, one pair for each app flavour. The owner's
 * values are not known: these are placeholders.
 */
public class Constant {

    public static final String APP_ID = "placeholder-app-id";
    public static final String APP_KEY = "placeholder-app-key";

    public static final String APP_ID_HNCL = "placeholder-app-id-hncl";
    public static final String APP_KEY_HNCL = "placeholder-app-key-hncl";
}
