/*
 * Pairs a URL string with one Frame.Content entry.
 */
package com.tallefen.model;

import java.io.Serializable;

public class WebAd implements Serializable {

    public String url;
    public Frame.Content content;
}
