/*
 * Binds the single image field of FeedPaginationAdapter.AdViewHolder by looking up adImage in the
 * inflated ad row, and throws if that id is missing or is not an ImageView.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class FeedPaginationAdapter$AdViewHolder_ViewBinding implements Unbinder {

    public FeedPaginationAdapter$AdViewHolder_ViewBinding(FeedPaginationAdapter.AdViewHolder adViewHolder, View view) {
        adViewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.adImage, "field 'imageView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
