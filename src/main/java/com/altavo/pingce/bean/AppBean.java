/*
 * Describes one app entry by logo, name and bundle id, plus a boolean selection flag. Accessor
 * names differ from the fields: getIcon/setIcon use logo and getPackageName/setPackageName use
 * bundle_id. Nothing here guards against null.
 */
package com.altavo.pingce.bean;

public class AppBean extends BaseBean {

    private String logo;

    public String getIcon() {
        return logo;
    }

    public void setIcon(String logo) {
        this.logo = logo;
    }

    private String name;

    private String bundle_id;

    private boolean check;

    /**
     * Leaves check at its default false; the four-argument form presets it.
     */
    public AppBean(String logo, String name, String bundle_id) {
        this.logo = logo;
        this.name = name;
        this.bundle_id = bundle_id;
    }

    public AppBean(String logo, String name, String bundle_id, boolean check) {
        this.logo = logo;
        this.name = name;
        this.bundle_id = bundle_id;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return bundle_id;
    }


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String bundle_id) {
        this.bundle_id = bundle_id;
    }

}
