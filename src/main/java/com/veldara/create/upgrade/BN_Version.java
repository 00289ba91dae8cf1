/*
 * Holds the server's version answer: UpgradeChecker compares versionCode with the installed one,
 * shows versionName and description in its dialog, and opens url.
 */
package com.veldara.create.upgrade;

/**
 * The newest version the server offers (path app/version).
 */
public class BN_Version {
    private int versionCode;
    private String versionName;
    private String url;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
