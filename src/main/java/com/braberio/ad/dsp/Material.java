package com.braberio.ad.dsp;

/** The creative of a DSP ad as the server sends it (parsed by Gson): texts, images and the layout type. */
public class Material {

    private int type;
    private String title;
    private String description;
    private String button_desc;
    private String upload_banner;
    private String icon;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButton_desc() {
        return button_desc;
    }

    public String getUpload_banner() {
        return upload_banner;
    }

    public String getIcon() {
        return icon;
    }
}
