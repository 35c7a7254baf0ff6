/*
 * Holds a serializable frame record with its list of contents. isAd flags a frame as an ad from
 * its type code and ad_type. Each Content maps its type and sub_type codes to a HomeContentType on
 * a new HomeContent.
 */
package com.tallefen.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import home.HomeContent;

public class Frame implements Serializable {

    public long frame_id;
    public String country;
    public String type;
    public String frame;
    public String ad_type;
    public List<Content> contents;

    /**
     * True only when type is exactly "3" and ad_type is neither null nor empty; calling equals on
     * the literal keeps a null type from throwing.
     */
    public boolean isAd() {
        return "3".equals(type) && !TextUtils.isEmpty(ad_type);
    }

    public static class Content implements Serializable {

        public long content_id;
        public long frame_id;
        public String country;
        public String type;
        public String sub_type;
        public String title;
        public String upload_icon;
        public String download_url;
        public String description;
        public String forward_url;
        public String package_name;
        public String app_icon;
        public String app_version;
        public String button_txt;
        public String track_url;
        public long duration;
        public int landing;
        public String secret_key;
        public String landing_img;
        public String download_btn;
        public String ad_type;
        public long app_size;
        public int version_code;

        /**
         * Only contentType is set here; no other Content field is copied. For example, type "1"
         * with sub_type "2" gives ICON_WEB, and null codes match no branch.
         */
        public HomeContent toHomeContent() {
            HomeContent homeContent = new HomeContent();
            // The resolved content type is stored on the result.
            if ("1".equals(type)) {
                if ("1".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.ICON_APK;
                } else if ("2".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.ICON_WEB;
                } else if ("3".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.ICON_OUTER;
                } else if ("4".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.ICON_AD;
                }
            } else if ("2".equals(type)) {
                if ("1".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.LIVE_APK;
                } else if ("2".equals(sub_type)) {
                    homeContent.contentType = HomeContentType.LIVE_WEB;
                }
            }
            return homeContent;
        }
    }
}
