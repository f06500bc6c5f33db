/*
 * Binds the post-feed screen's thirteen views from the inflated root onto PostMyFeedActivity's
 * fields. Each lookup must find a view with that id and type, or binding fails before onCreate
 * goes on to set listeners.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class PostMyFeedActivity_ViewBinding implements Unbinder {
  public PostMyFeedActivity_ViewBinding(PostMyFeedActivity target, View source) {
    // The root layout; the activity gives it a click listener.
    target.overallLayout = Utils.findRequiredViewAsType(source, R.id.overallLayout, "field 'overallLayout'", RelativeLayout.class);
    target.mentorSelection = Utils.findRequiredViewAsType(source, R.id.mentorSelection, "field 'mentorSelection'", ImageButton.class);
    target.imageSelection = Utils.findRequiredViewAsType(source, R.id.imageSelection, "field 'imageSelection'", ImageButton.class);
    target.selectedImage = Utils.findRequiredViewAsType(source, R.id.selectedImage, "field 'selectedImage'", ImageView.class);
    // The two floating buttons are removeImage for the chosen image and removeTag for the mentor
    // tag.
    target.removeImage = Utils.findRequiredViewAsType(source, R.id.removeImage, "field 'removeImage'", FloatingActionButton.class);
    target.imageUploadProgress = Utils.findRequiredViewAsType(source, R.id.imageUploadProgress, "field 'imageUploadProgress'", ProgressBar.class);
    target.feedText = Utils.findRequiredViewAsType(source, R.id.feedText, "field 'feedText'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The field is named saveFeed, but the view id is postFeed.
    target.saveFeed = Utils.findRequiredViewAsType(source, R.id.postFeed, "field 'saveFeed'", TextView.class);
    target.imageSelectedLayout = Utils.findRequiredViewAsType(source, R.id.imageSelectedLayout, "field 'imageSelectedLayout'", LinearLayout.class);
    // The mentor container and its text: onMentorSelected makes the container visible and writes
    // the username into taggedMentor.
    target.mentorLayout = Utils.findRequiredViewAsType(source, R.id.mentorLayout, "field 'mentorLayout'", LinearLayout.class);
    target.taggedMentor = Utils.findRequiredViewAsType(source, R.id.taggedMentor, "field 'taggedMentor'", TextView.class);
    target.removeTag = Utils.findRequiredViewAsType(source, R.id.removeTag, "field 'removeTag'", FloatingActionButton.class);
  }

  /**
   * Nothing is released, so the fields outlive unbind.
   */
  @Override
  public void unbind() {
  }
}
