package com.google.android.play.core.splitinstall;

/** The app's (shrinker-renamed) split-install singleton that ModuleDownloader takes; not the Play library's. */
public enum l_2 {
    INSTANCE
}
