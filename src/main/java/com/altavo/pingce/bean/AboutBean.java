/*
 * Holds a fixed set of text values: autopay, privacy and register policies, business, company,
 * service, date, ip and sdk_url. Callers never see null from them, because each getter substitutes
 * "" for a null field and each setter stores "" in place of a null argument. Together the two
 * guards cover fields still at their default null as well as null values passed in. Observability
 * and Serializable come from BaseBean, but no change notifications are fired here.
 */
package com.altavo.pingce.bean;

public class AboutBean extends BaseBean {

    /**
     * Returns "" rather than null, since a field stays null until its setter runs; a fresh
     * instance returns "" here, and every getter below works the same way.
     */
    public String getAutopay_policy() {
        return null == autopay_policy ? "" : autopay_policy;
    }

    public String getBusiness() {
        return null == business ? "" : business;
    }

    public String getCompany() {
        return null == company ? "" : company;
    }

    public String getDate() {
        return null == date ? "" : date;
    }

    public String getIp() {
        return null == ip ? "" : ip;
    }

    public String getPrivacy_policy() {
        return null == privacy_policy ? "" : privacy_policy;
    }

    public String getRegister_policy() {
        return null == register_policy ? "" : register_policy;
    }

    public String getSdk_url() {
        return null == sdk_url ? "" : sdk_url;
    }

    public String getService() {
        return null == service ? "" : service;
    }

    /**
     * Normalises null to "" on write, so after any setter call the field is non-null; every setter
     * below repeats this if/else.
     */
    public void setAutopay_policy(String autopay_policy) {
        if (null != autopay_policy)
            this.autopay_policy = autopay_policy;
        else this.autopay_policy = "";
    }

    public void setBusiness(String business) {
        if (null != business)
            this.business = business;
        else this.business = "";
    }

    public void setCompany(String company) {
        if (null != company)
            this.company = company;
        else this.company = "";
    }

    public void setDate(String date) {
        if (null != date)
            this.date = date;
        else this.date = "";
    }

    public void setIp(String ip) {
        if (null != ip)
            this.ip = ip;
        else this.ip = "";
    }

    public void setPrivacy_policy(String privacy_policy) {
        if (null != privacy_policy)
            this.privacy_policy = privacy_policy;
        else this.privacy_policy = "";
    }

    public void setRegister_policy(String register_policy) {
        if (null != register_policy)
            this.register_policy = register_policy;
        else this.register_policy = "";
    }

    public void setSdk_url(String sdk_url) {
        if (null != sdk_url)
            this.sdk_url = sdk_url;
        else this.sdk_url = "";
    }

    public void setService(String service) {
        if (null != service)
            this.service = service;
        else this.service = "";
    }

    /**
     * All backing fields are String and start as null; only the getters' guards keep that null
     * from reaching callers.
     */
    private String autopay_policy;

    private String business;

    private String company;

    private String date;

    private String ip;

    private String privacy_policy;

    private String register_policy;

    private String sdk_url;

    private String service;


}
