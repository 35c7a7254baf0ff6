/*
 * Mutable holder for one diversion ad record: ids, scene and type strings, int flags, optional
 * Integer frequency limits, a list of websites, and nested DspSafeDetail, DiversionDetail and
 * Material objects. Nothing is validated; each getter returns exactly what its setter stored.
 */
package com.braberio.ad.dsp;

import java.util.List;

public class DspDiversionAdModel {
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int diversion_type;
    private int ad_water_mark;

    private String ad_source_detail ;
    private String id ;
    private String scene_name ;
    private String resourceId ;
    private String advert_type ;
    private String pve_cur ;
    /**
     * Held as an int flag rather than a boolean; no range is enforced.
     */
    private int isSafe ;
    /**
     * These three are boxed Integers, so an unset limit stays null and differs from 0; unboxing a
     * null into an int throws NullPointerException.
     */
    private Integer show_interval;
    private Integer ceil_day;
    private Integer ceil_hour;
    /**
     * Reads 0 when never set.
     */
    private int auto_install ;

    private DspSafeDetail dune_safe_detail ;

    /**
     * The getter returns this same list reference, so changes made through it alter the model.
     */
    private List<String> websites;
    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    private Material material;

    public Integer getShow_interval() {
        return show_interval;
    }

    public void setShow_interval(Integer show_interval) {
        this.show_interval = show_interval;
    }

    public Integer getCeil_day() {
        return ceil_day;
    }

    public void setCeil_day(Integer ceil_day) {
        this.ceil_day = ceil_day;
    }

    public Integer getCeil_hour() {
        return ceil_hour;
    }

    public void setCeil_hour(Integer ceil_hour) {
        this.ceil_hour = ceil_hour;
    }

    /**
     * Null until set; getDiversion_detail returns it as is.
     */
    private DiversionDetail diversion_detail;

    public String getAd_source_detail() {
        return ad_source_detail;
    }

    public void setAd_source_detail(String ad_source_detail) {
        this.ad_source_detail = ad_source_detail;
    }

    public List<String> getWebsites() {
        return websites;
    }

    public void setWebsites(List<String> websites) {
        this.websites = websites;
    }



    public int getDiversion_type() {
        return diversion_type;
    }

    public void setDiversion_type(int diversion_type) {
        this.diversion_type = diversion_type;
    }

    public int getAd_water_mark() {
        return ad_water_mark;
    }

    public void setAd_water_mark(int ad_water_mark) {
        this.ad_water_mark = ad_water_mark;
    }



    /**
     * Null unless setDune_safe_detail was called.
     */
    public DspSafeDetail getDune_safe_detail() {
        return dune_safe_detail;
    }

    public void setDune_safe_detail(DspSafeDetail dune_safe_detail) {
        this.dune_safe_detail = dune_safe_detail;
    }

    public DiversionDetail getDiversion_detail() {
        return diversion_detail;
    }

    public void setDiversion_detail(DiversionDetail diversion_detail) {
        this.diversion_detail = diversion_detail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getAdvert_type() {
        return advert_type;
    }

    public void setAdvert_type(String advert_type) {
        this.advert_type = advert_type;
    }


    public String getPve_cur() {
        return pve_cur;
    }

    public void setPve_cur(String pve_cur) {
        this.pve_cur = pve_cur;
    }

    public int getIsSafe() {
        return isSafe;
    }

    public void setIsSafe(int isSafe) {
        this.isSafe = isSafe;
    }

    public int getAuto_install() {
        return auto_install;
    }

    public void setAuto_install(int auto_install) {
        this.auto_install = auto_install;
    }




}
