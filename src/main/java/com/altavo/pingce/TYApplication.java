package com.altavo.pingce;

import android.app.Application;

import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.manager.AccountManager2;
import com.altavo.pingce.util.PrivacyPolicyHelper;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * instance is set in onCreate, so getInstance returns null before then.
 */
public class TYApplication extends Application {
    private static TYApplication instance;

    public static TYApplication getInstance() {
        return instance;
    }

    /**
     * preInit always runs. The threaded init runs only when the account is enabled and needsInit
     * agrees.
     */
    private void initServices() {
        PrivacyPolicyHelper.preInit(instance);
        if (AccountManager.getInstance().isEnabled() && PrivacyPolicyHelper.needsInit()) {
            // Runs the remaining initialization on a background thread
            new Thread(() -> {
                PrivacyPolicyHelper.init(instance);
            }).start();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because initServices passes instance on.
        instance = this;
        Utils.init(this);

        // MMKV is initialized before the managers and services that follow.
        MMKV.initialize(this);
        AccountManager.getInstance().init();
        AccountManager2.getInstance().init();

        initServices();
    }
}
