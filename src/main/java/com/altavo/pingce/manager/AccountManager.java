package com.altavo.pingce.manager;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * The account state kept on the device through MMKV: privacy consent, device uuid, session token,
 * the app-name hint and the user's last choices.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private MMKV kv;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once MMKV is initialised. Creates the device uuid on the first start.
     */
    public void init() {
        kv = MMKV.defaultMMKV();
        if (kv.decodeString("uuid", "").isEmpty()) {
            kv.encode("uuid", UUID.randomUUID().toString());
        }
    }

    /**
     * Consent-gated services may start only once the user agreed.
     */
    public boolean isEnabled() {
        return isAgreed();
    }

    public boolean isAgreed() {
        return kv.decodeBool("agreed", false);
    }

    public void setAgreed(boolean agreed) {
        kv.encode("agreed", agreed);
    }

    public String getDeviceId() {
        return kv.decodeString("uuid", "");
    }

    public String getUuid() {
        return getDeviceId();
    }

    public String getToken() {
        return kv.decodeString("token", "");
    }

    public void setToken(String token) {
        kv.encode("token", null == token ? "" : token);
    }

    /**
     * Stores the token of a login; the first one ends the first start.
     */
    public void setSession(String session) {
        setToken(session);
        if (!getToken().isEmpty()) {
            kv.encode("app_first", false);
        }
    }

    /**
     * True until a login has stored a token on this device.
     */
    public boolean isAppFirst() {
        return kv.decodeBool("app_first", true);
    }

    public void setLoggedOut(boolean loggedOut) {
        kv.encode("logged_out", loggedOut);
    }

    public boolean isLoggedIn() {
        return !kv.decodeBool("logged_out", false) && !getToken().isEmpty();
    }

    public String getAppNameHint() {
        return kv.decodeString("placeholder", "");
    }

    public void setPlaceholder(String placeholder) {
        kv.encode("placeholder", null == placeholder ? "" : placeholder);
    }

    public String getLastAppName() {
        return kv.decodeString("last_app_name", "");
    }

    public void setLastAppName(String name) {
        kv.encode("last_app_name", null == name ? "" : name);
    }

    /**
     * Package names of the evaluated apps, each followed by a comma.
     */
    public String getSpeedPackages() {
        return kv.decodeString("speed_packages", "");
    }

    public void setSpeedPackages(String packages) {
        kv.encode("speed_packages", null == packages ? "" : packages);
    }
}
