/*
 * Holds one app record: appid, bundle id, name, logo, company, content, introduce, date, oem,
 * score and source, plus a numeric id. Setters store arguments as given, including null. Every
 * String getter maps null to "", so null is masked only on read.
 */
package com.altavo.pingce.bean;

public class PingCeBean extends BaseBean {

    public String getAppid() {
        return null == appid ? "" : appid;
    }

    public String getBundle_id() {
        return null == bundle_id ? "" : bundle_id;
    }

    public String getCompany() {
        return null == company ? "" : company;
    }

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getDate() {
        return null == date ? "" : date;
    }

    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return null == introduce ? "" : introduce;
    }

    public String getLogo() {
        return null == logo ? "" : logo;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getOem() {
        return null == oem ? "" : oem;
    }

    /**
     * Score is kept as text; a caller wanting a number must parse it and handle "" for an absent
     * score.
     */
    public String getScore() {
        return null == score ? "" : score;
    }

    public String getSource() {
        return null == source ? "" : source;
    }

    /**
     * Stores the value unchanged, even null; the matching getter supplies the "" fallback.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Every field except id is a String and starts as null.
     */
    private String appid;
    private String bundle_id;
    private String company;
    private String content;
    private String date;
    private int id;
    private String introduce;
    private String logo;
    private String name;
    private String oem;
    private String score;
    private String source;


}
