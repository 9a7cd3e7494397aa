/*
 * Carries a payment type and a list of purchasable packages, with fields mapped by Gson. The outer
 * bean holds pay_type and packages. Each PackagesBean holds one option's name, mark, tip, default
 * flag, sn, price and val, plus a local isChick flag. Getters return fields as stored, so packages
 * may be null when absent.
 */
package com.altavo.pingce.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageBean extends BaseBean {

    private String pay_type;
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Static, so instances exist without an enclosing PackageBean; it does not extend BaseBean.
     */
    public static class PackagesBean {
        private String name;

        private String mark;
        private String tip;

        /**
         * Because default is a Java keyword, the annotation maps the JSON key "default" onto
         * defaultX.
         */
        @SerializedName("default")
        private int defaultX;

        private String sn;

        private double price;
        private int val;

        /**
         * Not annotated, so Gson fills it only from a key named isChick; otherwise it stays false
         * until setChick is called.
         */
        private boolean isChick;

        public int getDefaultX() {
            return defaultX;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getSn() {
            return sn;
        }

        public String getTip() {
            return tip;
        }

        public int getVal() {
            return val;
        }

        public boolean isChick() {
            return isChick;
        }

        public void setChick(boolean chick) {
            isChick = chick;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setVal(int val) {
            this.val = val;
        }
    }

}
