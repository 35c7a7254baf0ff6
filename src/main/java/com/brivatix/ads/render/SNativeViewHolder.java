/*
 * Holds the views that a native ad item in a RecyclerView list binds to, each optional and public
 * so the binder can fill it in. The constructor records the item view as mainView.
 */
package com.brivatix.ads.render;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatix.ads.MediaView;

import java.util.Objects;

import app.ads.NativeAdRenderer;

public class SNativeViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public TextView adChoiceView;
    @Nullable
    public TextView adChoiceViewSecondary;
    @Nullable
    public View mainView;
    @Nullable
    public MediaView primaryMediaView;
    @Nullable
    public View extraView;
    @Nullable
    public TextView extraTextView;
    @Nullable
    public MediaView secondaryMediaView;

    public SNativeViewHolder(@NonNull View itemView, @NonNull NativeAdRenderer adRenderer) {
        super(itemView);
        this.mainView = itemView;
        // The renderer is checked before anything else runs, so a null renderer fails here with a
        // NullPointerException.
        Objects.requireNonNull(adRenderer);
        // Always throws a NullPointerException.
        throw null;
    }
}
