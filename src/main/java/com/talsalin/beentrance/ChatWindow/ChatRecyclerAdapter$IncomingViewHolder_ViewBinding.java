/*
 * Fills the public view fields of an incoming chat row holder from its item view, so
 * ButterKnife.bind on that holder ends with every field set. Each lookup is required: a missing id
 * or a view of another type makes binding fail with an exception whose message names the field.
 */
package com.talsalin.beentrance.ChatWindow;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.beentrance.R;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatRecyclerAdapter$IncomingViewHolder_ViewBinding implements Unbinder {

    public ChatRecyclerAdapter$IncomingViewHolder_ViewBinding(
            final ChatRecyclerAdapter.IncomingViewHolder target,
            View source) {
        // The AutoLinkTextView type is checked here, so the layout's chatText view must be that
        // class and not a plain TextView.
        target.chatTextView = Utils.findRequiredViewAsType(source, R.id.chatText, "field 'chatTextView'", AutoLinkTextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.chatTime, "field 'timeTextView'", TextView.class);
        target.chatImageView = Utils.findRequiredViewAsType(source, R.id.chatImage, "field 'chatImageView'", ImageView.class);
        target.mentorReply = Utils.findRequiredViewAsType(source, R.id.mentorReply, "field 'mentorReply'", WebView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.name, "field 'profileName'", TextView.class);
    }

  /**
   * Leaves the holder's fields untouched.
   */
  public void unbind() {
  }
}
