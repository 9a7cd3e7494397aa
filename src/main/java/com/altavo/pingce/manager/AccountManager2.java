package com.altavo.pingce.manager;

import com.altavo.pingce.bean.UserBean;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The cached user of the last user_info answer, kept through MMKV as JSON.
 */
public class AccountManager2 {
    private static final AccountManager2 INSTANCE = new AccountManager2();
    private final Gson gson = new Gson();
    private MMKV kv;
    private UserBean user;

    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Called once MMKV is initialised; loads the stored user.
     */
    public void init() {
        kv = MMKV.defaultMMKV();
        user = gson.fromJson(kv.decodeString("user", ""), UserBean.class);
    }

    /**
     * Never null: before any user is cached, an empty user whose getters return "".
     */
    public UserBean getUserInfo() {
        return null == user ? new UserBean() : user;
    }

    /**
     * null forgets the user.
     */
    public void setUser(UserBean user) {
        this.user = user;
        kv.encode("user", null == user ? "" : gson.toJson(user));
    }

    public void setVisitor(boolean visitor) {
        kv.encode("visitor", visitor);
    }
}
