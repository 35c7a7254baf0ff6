package com.melrora.core.bean;

import com.melrora.entity.user.SZUser;

/** A login answer for UserHelper.updateUser: the account's session (id and token) and/or its user profile. */
public class MultiUserInfo {
    private final RUser rUser;
    private final SZUser szUser;
    private final String carouselId;

    public MultiUserInfo(RUser rUser, SZUser szUser, String carouselId) {
        this.rUser = rUser;
        this.szUser = szUser;
        this.carouselId = carouselId;
    }

    public RUser getRUser() {
        return rUser;
    }

    public SZUser getSZUser() {
        return szUser;
    }

    public String getCarouselId() {
        return carouselId;
    }

    /** The session: user id and identity token. */
    public static class RUser {
        public final String id;
        public final String token;

        public RUser(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }
}
