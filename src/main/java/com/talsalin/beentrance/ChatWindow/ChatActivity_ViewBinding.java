/*
 * Fills ChatActivity's sixteen view fields from a source view. ChatActivity passes its window's
 * decor view, so each id is searched across the whole window. Each lookup also checks the view's
 * class. An id missing from the layout, or bound to a view of another class, throws with the
 * field's name, so a mismatch between layout and fields fails during onCreate.
 */
package com.talsalin.beentrance.ChatWindow;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Lookups run in field order, so the first missing view stops the rest, and its field is the
     * one named in the error.
     */
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        target.backImage = Utils.findRequiredViewAsType(source, R.id.back, "field 'backImage'", ImageView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameTextView'", TextView.class);
        target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatRecyclerView, "field 'chatRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyChatLayout = Utils.findRequiredViewAsType(source, R.id.emptyChatLayout, "field 'emptyChatLayout'", LinearLayout.class);
        // The layout id noConnectionLayout feeds the field noInternetConnection; renaming either
        // one means editing this line and the @BindView annotation together.
        target.noInternetConnection = Utils.findRequiredViewAsType(source, R.id.noConnectionLayout, "field 'noInternetConnection'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.chatText = Utils.findRequiredViewAsType(source, R.id.chatText, "field 'chatText'", EditText.class);
        target.chatImageSelectionButton = Utils.findRequiredViewAsType(source, R.id.chatImageSelection, "field 'chatImageSelectionButton'", ImageButton.class);
        target.chatSendButton = Utils.findRequiredViewAsType(source, R.id.send, "field 'chatSendButton'", ImageButton.class);
        target.imageSelectedLayout = Utils.findRequiredViewAsType(source, R.id.imageSelectedLayout, "field 'imageSelectedLayout'", LinearLayout.class);
        target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImageView'", ImageView.class);
        target.removeImageButton = Utils.findRequiredViewAsType(source, R.id.removeImage, "field 'removeImageButton'", FloatingActionButton.class);
        target.imageUploadingProgress = Utils.findRequiredViewAsType(source, R.id.imageUploadProgress, "field 'imageUploadingProgress'", ProgressBar.class);
        target.returnToTop = Utils.findRequiredViewAsType(source, R.id.return_to_top, "field 'returnToTop'", LinearLayout.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    /**
     * Releases nothing. ChatActivity also ignores the Unbinder that ButterKnife.bind returns, so
     * the fields keep their views for the whole life of the activity.
     */
    @Override
    public void unbind() {
    }
}
