/*
 * Holds a user's session data as parsed by Gson, with several fields renamed from their JSON keys
 * through @SerializedName. String getters map null to "". Only setPlaceholder normalises on write;
 * the other setters store what they receive.
 */
package com.altavo.pingce.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean extends BaseBean {

    public String getDownloadUrl() {
        return null == downloadUrl ? "" : downloadUrl;
    }

    public String getEmail() {
        return null == email ? "" : email;
    }

    public String getIp() {
        return null == ip ? "" : ip;
    }

    public String getIsp() {
        return null == isp ? "" : isp;
    }

    public String getPlaceholder() {
        return null == placeholder ? "" : placeholder;
    }

    public String getSession() {
        return null == session ? "" : session;
    }

    /**
     * uid comes from the JSON key id and reads 0 when that key is absent.
     */
    public int getUid() {
        return uid;
    }

    public String getUploadUrl() {
        return null == uploadUrl ? "" : uploadUrl;
    }

    public int getVip() {
        return vip;
    }

    /**
     * No setter exists for this field; Gson fills it from the expire_date key.
     */
    public String getVipTimeShow() {
        return null == vipTimeShow ? "" : vipTimeShow;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setPlaceholder(String placeholder) {
        if (null != placeholder)
            this.placeholder = placeholder;
        else this.placeholder = "";
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * JSON key download_url maps to downloadUrl; likewise token maps to session, id to uid,
     * upload_url to uploadUrl and expire_date to vipTimeShow below.
     */
    @SerializedName("download_url")
    private String downloadUrl;
    private String email;
    private String ip;
    private String isp;
    private String placeholder;
    @SerializedName("token")
    private String session;
    @SerializedName("id")
    private int uid;
    @SerializedName("upload_url")
    private String uploadUrl;
    /**
     * Primitive int, so a missing vip key leaves 0.
     */
    private int vip;
    @SerializedName("expire_date")
    private String vipTimeShow;


}
