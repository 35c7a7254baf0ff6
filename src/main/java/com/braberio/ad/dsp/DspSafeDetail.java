/*
 * Mutable bean with snake_case fields and matching getters and setters, the shape commonly used
 * for JSON mapping; it holds no logic and does no validation, so unset numbers read as 0 and unset
 * objects and strings as null.
 */
package com.braberio.ad.dsp;

public class DspSafeDetail {

    private int ad_water_mark;
    private int auto_install;
    /**
     * Nested objects stay null until set, so callers reading through getDiversion_detail or
     * getMaterial need their own null checks.
     */
    private DiversionDetail diversion_detail;
    private int diversion_type;
    private String id;
    private Material material;
    private String scene_name;

    public int getAd_water_mark() {
        return ad_water_mark;
    }

    public int getAuto_install() {
        return auto_install;
    }

    public DiversionDetail getDiversion_detail() {
        return diversion_detail;
    }

    public int getDiversion_type() {
        return diversion_type;
    }

    public String getId() {
        return id;
    }

    public Material getMaterial() {
        return material;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setAd_water_mark(int ad_water_mark) {
        this.ad_water_mark = ad_water_mark;
    }

    public void setAuto_install(int auto_install) {
        this.auto_install = auto_install;
    }

    public void setDiversion_detail(DiversionDetail diversion_detail) {
        this.diversion_detail = diversion_detail;
    }

    public void setDiversion_type(int diversion_type) {
        this.diversion_type = diversion_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

}
