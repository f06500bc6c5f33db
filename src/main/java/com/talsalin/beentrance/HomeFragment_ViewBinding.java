/*
 * Fills HomeFragment's view fields from its inflated layout, one lookup per resource id.
 * Utils.findRequiredViewAsType looks up the id and checks the view's type, and ButterKnife raises
 * an error naming the field in the description string when a required view is missing or of
 * another type. HomeFragment.onCreateView creates this binding through ButterKnife.bind before it
 * uses any of those fields.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.synnapps.carouselview.CarouselView;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(HomeFragment target, View view) {
    target.profileImage = Utils.findRequiredViewAsType(view, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.quizCard = Utils.findRequiredViewAsType(view, R.id.quizCardView, "field 'quizCard'", CardView.class);
    target.quizLayout = Utils.findRequiredViewAsType(view, R.id.quizLayout, "field 'quizLayout'", RelativeLayout.class);
    target.mockTestCard = Utils.findRequiredViewAsType(view, R.id.mockTestCardView, "field 'mockTestCard'", CardView.class);
    // chartLayout is declared as a plain View, so only presence is checked here; HomeFragment then
    // finds the radar chart inside it.
    target.chartLayout = Utils.findRequiredView(view, R.id.chartLayout, "field 'chartLayout'");
    target.userNameTextView = Utils.findRequiredViewAsType(view, R.id.username, "field 'userNameTextView'", TextView.class);
    target.carouselView = Utils.findRequiredViewAsType(view, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.noAdsLayout = Utils.findRequiredViewAsType(view, R.id.noAdsLayout, "field 'noAdsLayout'", LinearLayout.class);
    target.notesRecyclerView = Utils.findRequiredViewAsType(view, R.id.subjectRecyclerView, "field 'notesRecyclerView'", RecyclerView.class);
    target.subjectsLayout = Utils.findRequiredViewAsType(view, R.id.subjectsLayout, "field 'subjectsLayout'", LinearLayout.class);
    target.recentNotesLayout = Utils.findRequiredViewAsType(view, R.id.recentNotes, "field 'recentNotesLayout'", LinearLayout.class);
    target.recentNotesCardView = Utils.findRequiredViewAsType(view, R.id.recentNotesCardView, "field 'recentNotesCardView'", CardView.class);
    target.recentNotesRelativeLayout = Utils.findRequiredViewAsType(view, R.id.recentNotesRelativeLayout, "field 'recentNotesRelativeLayout'", RelativeLayout.class);
    target.recentNotesTitle = Utils.findRequiredViewAsType(view, R.id.recentNotesTitle, "field 'recentNotesTitle'", TextView.class);
    target.recentNotesChapter = Utils.findRequiredViewAsType(view, R.id.recentNotesChapter, "field 'recentNotesChapter'", TextView.class);
    target.recentNotesSubject = Utils.findRequiredViewAsType(view, R.id.recentNotesSubject, "field 'recentNotesSubject'", TextView.class);
    // progressLayout, which loadHomeAnalytics shows once analytics arrive, is bound last; field
    // order here does not affect the result.
    target.progressLayout = Utils.findRequiredViewAsType(view, R.id.progressLayout, "field 'progressLayout'", LinearLayout.class);
  }

  /**
   * Unbinding does nothing, so the fragment's fields keep their view references after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
