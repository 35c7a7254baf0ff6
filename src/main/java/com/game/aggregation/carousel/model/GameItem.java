/*
 * Holds one game entry's data in private fields, with one getter and one setter per field, and
 * implements Serializable so instances can go through Java serialization. Field and accessor names
 * keep their snake_case form, so JavaBeans introspection maps getApk_id and setApk_id to a
 * property named apk_id. Setters store what they are given and getters return it unchanged. No
 * validation, defaulting or copying happens here, and every accessor outside the two commented
 * getters works only on its own field.
 */
package com.game.aggregation.carousel.model;

import java.io.Serializable;
import java.util.List;

public class GameItem implements Serializable {
    private String abtest;
    private String apk_id;
    private String apk_sign;
    private String apk_type;
    /**
     * The list fields carousel_imgs, langs, operation_type and track_urls hold whatever list
     * reference their setter received. The getter returns that same list, so a change made through
     * either side is seen by the other, and the value stays null until a setter is called.
     */
    private List<String> carousel_imgs;
    /**
     * The int counts default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never supplied.
     */
    private int comment_count;
    private int download_count;
    private String download_executor;
    private String download_url;
    /**
     * Stored as an int, so the largest value it can hold is 2147483647.
     */
    private int filesize;
    private String id;
    private boolean is_direct_url;
    private String item_type;
    private List<String> langs;
    /**
     * Both version codes are Strings, so ordering them as text differs from numeric order:
     * "9".compareTo("10") is positive although 9 < 10, so parse them before a numeric comparison.
     */
    private String min_version_code;
    private String name;
    private List<String> operation_type;
    private int play_count;
    private String player_icon;
    private String player_type;
    private ProviderObj provider_obj;
    private long publish_time;
    /**
     * Defaults to 0.0 when never set, and any double, including negative values, is accepted as
     * given.
     */
    private double score;
    private String screen_type;
    private String source;
    private int status;
    private boolean support_download;
    private String title;
    private List<String> track_urls;
    private String url;
    private UserProfile user_profile;
    private String version_code;
    private String version_name;

    /**
     * Empty nested types, used in this class only as the declared types of provider_obj and
     * user_profile.
     */
    public static class ProviderObj {
    }

    public static class UserProfile {
    }

    public String getAbtest() {
        return this.abtest;
    }

    public String getApk_id() {
        return this.apk_id;
    }

    public String getApk_sign() {
        return this.apk_sign;
    }

    public String getApk_type() {
        return this.apk_type;
    }

    public List<String> getCarousel_imgs() {
        return this.carousel_imgs;
    }

    public int getComment_count() {
        return this.comment_count;
    }

    public int getDownload_count() {
        return this.download_count;
    }

    public String getDownload_executor() {
        return this.download_executor;
    }

    public String getDownload_url() {
        return this.download_url;
    }

    public int getFilesize() {
        return this.filesize;
    }

    public String getId() {
        return this.id;
    }

    public String getItem_type() {
        return this.item_type;
    }

    public List<String> getLangs() {
        return this.langs;
    }

    public String getMin_version_code() {
        return this.min_version_code;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getOperation_type() {
        return this.operation_type;
    }

    public int getPlay_count() {
        return this.play_count;
    }

    public String getPlayer_icon() {
        return this.player_icon;
    }

    public String getPlayer_type() {
        return this.player_type;
    }

    // The provider object is not exposed; always returns null.
    public ProviderObj getProvider_obj() {
        return null;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public double getScore() {
        return this.score;
    }

    public String getScreen_type() {
        return this.screen_type;
    }

    public String getSource() {
        return this.source;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getTrack_urls() {
        return this.track_urls;
    }

    public String getUrl() {
        return this.url;
    }

    // The user profile is not exposed; always returns null.
    public UserProfile getUser_profile() {
        return null;
    }

    public String getVersion_code() {
        return this.version_code;
    }

    public String getVersion_name() {
        return this.version_name;
    }

    /**
     * The boolean getters add the is-prefix to the whole field name, giving isIs_direct_url and
     * isSupport_download. Introspection still reports the properties as is_direct_url and
     * support_download, which match their setters.
     */
    public boolean isIs_direct_url() {
        return this.is_direct_url;
    }

    public boolean isSupport_download() {
        return this.support_download;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    public void setApk_id(String apk_id) {
        this.apk_id = apk_id;
    }

    public void setApk_sign(String apk_sign) {
        this.apk_sign = apk_sign;
    }

    public void setApk_type(String apk_type) {
        this.apk_type = apk_type;
    }

    public void setCarousel_imgs(List<String> carousel_imgs) {
        this.carousel_imgs = carousel_imgs;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setDownload_executor(String download_executor) {
        this.download_executor = download_executor;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * No range check is made, so a negative size is stored exactly as passed.
     */
    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_direct_url(boolean is_direct_url) {
        this.is_direct_url = is_direct_url;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setLangs(List<String> langs) {
        this.langs = langs;
    }

    public void setMin_version_code(String min_version_code) {
        this.min_version_code = min_version_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation_type(List<String> operation_type) {
        this.operation_type = operation_type;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPlayer_icon(String player_icon) {
        this.player_icon = player_icon;
    }

    public void setPlayer_type(String player_type) {
        this.player_type = player_type;
    }

    public void setProvider_obj(ProviderObj providerObj) {
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        // Accepts any int, and this class gives no meaning to particular status values.
        this.status = status;
    }

    public void setSupport_download(boolean support_download) {
        this.support_download = support_download;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrack_urls(List<String> track_urls) {
        this.track_urls = track_urls;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_profile(UserProfile userProfile) {
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
