package com.tallefen.me.user;

import java.io.Serializable;

import json.JsonKey;

public class AvatarRsp implements Serializable {
    @JsonKey("path")
    public String path;

    @Override
    public String toString() {
        return "AvatarResponse{" +
                "path=" + path +
                '}';
    }
}
