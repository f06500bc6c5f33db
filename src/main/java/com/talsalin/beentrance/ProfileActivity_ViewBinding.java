package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Looks up each bound view in the given root. Some fields map to differently named ids, such as
 * backDrawer and phoneNumber_error.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        target.profileRelativeLayout = h.b.a.b(source, R.id.profileRelativeLayout, "field 'profileRelativeLayout'", RelativeLayout.class);
        target.phoneNumberError = h.b.a.b(source, R.id.phoneNumber_error, "field 'phoneNumberError'", TextView.class);
        target.phoneNumber = h.b.a.b(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
        target.profileTitle = h.b.a.b(source, R.id.profile_title, "field 'profileTitle'", TextView.class);
        target.collegeName = h.b.a.b(source, R.id.collegeName, "field 'collegeName'", EditText.class);
        target.backImage = h.b.a.b(source, R.id.backDrawer, "field 'backImage'", ImageView.class);
        target.nameText = h.b.a.b(source, R.id.name, "field 'nameText'", TextView.class);
        target.changePassword = h.b.a.b(source, R.id.changePassword, "field 'changePassword'", TextView.class);
        target.imageChange = h.b.a.b(source, R.id.imageChange, "field 'imageChange'", FloatingActionButton.class);
        target.profileImage = h.b.a.b(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        target.saveButton = h.b.a.b(source, R.id.saveButton, "field 'saveButton'", TextView.class);
    }
}
