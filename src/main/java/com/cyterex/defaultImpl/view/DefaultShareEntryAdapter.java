/*
 * Multi-type list adapter that renders ShareItem entries through a ShareEntryBinder, giving that
 * binder the listener passed to the constructor.
 */
package com.cyterex.defaultImpl.view;

import callback.ItemListener;

import j1.ShareEntryBinder;

import k1.ShareItem;

import me.drakeet.multitype.MultiTypeAdapter;

public class DefaultShareEntryAdapter extends MultiTypeAdapter {

    public DefaultShareEntryAdapter(ItemListener<ShareItem> listener) {
        registerBinder(listener);
    }

    private void registerBinder(ItemListener<ShareItem> listener) {
        register(ShareItem.class, new ShareEntryBinder(listener));
    }
}
