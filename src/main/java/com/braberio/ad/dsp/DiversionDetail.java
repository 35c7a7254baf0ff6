/*
 * Mutable holder for one app entry: name, size, version text and code, download, forward and track
 * URLs, package name, an int silent-install flag and a secret key; DspDiversionAdModel carries one
 * in its diversion_detail field.
 */
package com.braberio.ad.dsp;

public class DiversionDetail {

    private String app_name;
    /**
     * Kept as text, so no numeric size or unit is enforced here.
     */
    private String app_size;
    private String app_version;
    private String download_url;
    private String forward_url;
    private String package_name;
    /**
     * The only int field; reads 0 until set.
     */
    private int silent_install;
    private String  track_url;
    /**
     * Stored as a String, so any ordering of versions depends on how callers parse it.
     */
    private String   version_code;
    private String secret_key;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_size() {
        return app_size;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getForward_url() {
        return forward_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public int getSilent_install() {
        return silent_install;
    }

    public String getTrack_url() {
        return track_url;
    }

    public String getVersion_code() {
        return version_code;
    }

    /**
     * Every setter stores its argument unchanged, with no null or format checks.
     */
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_size(String app_size) {
        this.app_size = app_size;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setForward_url(String forward_url) {
        this.forward_url = forward_url;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public void setSilent_install(int silent_install) {
        this.silent_install = silent_install;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
