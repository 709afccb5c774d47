package com.bc.gbz.entity;

/**
 * Body of the version check. Gson writes the two fields under their own names, so the request is
 * {"versionCode":"...","mobileType":"..."}.
 */
public class CheckVersionEntity {
    private String versionCode;
    private String mobileType;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }
}
