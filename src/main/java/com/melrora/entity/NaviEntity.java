package com.melrora.entity;

/**
 * One tab (channel) of a tab pager: its id and title.
 */
public class NaviEntity {
    private String id;
    private String title;

    public NaviEntity(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
