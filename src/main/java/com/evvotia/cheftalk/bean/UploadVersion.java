/*
 * Read-only version check reply; its boolean getter is getUpdate rather than isUpdate, and update
 * reads false when the reply leaves it out.
 */
package com.evvotia.cheftalk.bean;

public class UploadVersion {

    private String versionStr;
    private String descr;
    private boolean update;
    private String uploadLink;

    public String getVersionStr() {
        return versionStr;
    }

    public String getDescr() {
        return descr;
    }

    public boolean getUpdate() {
        return update;
    }

    public String getUploadLink() {
        return uploadLink;
    }
}
