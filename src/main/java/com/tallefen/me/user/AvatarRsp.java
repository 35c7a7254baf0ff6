/*
 * Gson-mapped, serializable response holding a single avatar path, read from the JSON key "path",
 * with a toString that prints it.
 */
package com.tallefen.me.user;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AvatarRsp implements Serializable {
    @SerializedName("path")
    public String path;

    @Override
    public String toString() {
        return "AvatarResponse{" +
                "path=" + path +
                '}';
    }
}
