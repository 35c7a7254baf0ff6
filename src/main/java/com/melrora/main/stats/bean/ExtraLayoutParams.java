/*
 * Holds optional layout settings in nullable fields, so an unset value stays null; copy() builds a
 * new instance with the same values, and toString() renders the object as JSON through Gson.
 */
package com.melrora.main.stats.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 额外的布局参数
 */
@Keep
public class ExtraLayoutParams {

    public Integer width;
    public Integer height;

    public Boolean anim;

    public String guide;

    public Position position;
    public enum Position { left, right }

    @SerializedName("show_like")
    public Boolean showLike;

    public Boolean implicit;

    public String sub;

    /**
     * Copies each field by reference, which is enough here because boxed numbers, strings and enum
     * constants are immutable.
     */
    public ExtraLayoutParams copy() {
        ExtraLayoutParams exp = new ExtraLayoutParams();
        exp.width  = this.width;
        exp.height = this.height;
        exp.anim    = this.anim;
        exp.guide   = this.guide;

        exp.position = this.position;
        exp.showLike = this.showLike;

        exp.implicit = this.implicit;
        exp.sub = this.sub;
        return exp;
    }

    @Override
    public String toString() {
        // showLike is written under the key show_like, and Gson's default settings leave out null
        // fields.
        return new Gson().toJson(this);
    }
}
