// Stand-in for the TopOn/AnyThink SDK interface com.anythink.core.api.IATThirdPartyMaterial.
package com.anythink.core.api;

import android.view.View;
import android.view.ViewGroup;

/** The parts of a native ad that a renderer puts in its layout. */
public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getMainImageUrl();

    String getCallToActionText();

    String getAdChoiceIconUrl();

    String getAdFrom();

    /** "1" video, "2" image. */
    String getAdType();

    View getAdMediaView(ViewGroup parent, int width);

    View getAdIconView();
}
