/*
 * Holds one measurement record as text values: create_time, delay, dou, download, upload, loss, ip
 * and isp. Setters store values as given and getters turn null into "". Readers therefore always
 * get a String, even for fields never set.
 */
package com.altavo.pingce.bean;

public class ReportBean extends BaseBean {

    /**
     * Every getter here follows this form; numeric-looking values such as delay or loss are still
     * returned as text.
     */
    public String getCreate_time() {
        return null == create_time ? "" : create_time;
    }

    public String getDelay() {
        return null == delay ? "" : delay;
    }

    public String getDou() {
        return null == dou ? "" : dou;
    }

    public String getDownload() {
        return null == download ? "" : download;
    }

    public String getIp() {
        return null == ip ? "" : ip;
    }

    public String getIsp() {
        return null == isp ? "" : isp;
    }

    public String getLoss() {
        return null == loss ? "" : loss;
    }

    public String getUpload() {
        return null == upload ? "" : upload;
    }

    /**
     * Unlike AboutBean, there is no null check on write; the getter covers it.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setDou(String dou) {
        this.dou = dou;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }

    private String create_time;
    private String delay;
    private String dou;
    private String download;
    private String ip;
    private String isp;
    private String loss;
    private String upload;


}
