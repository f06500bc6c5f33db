/*
 * Assigns every @BindView field of ProfileActivity by finding its view under the given root, and
 * is constructed by ButterKnife.bind during onCreate. Each lookup names its field, so a missing id
 * or a wrong view type fails at bind time with a message naming that field, not later as a null
 * field. The assignments are independent, so their order does not matter.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        target.profileRelativeLayout = Utils.findRequiredViewAsType(source, R.id.profileRelativeLayout, "field 'profileRelativeLayout'", RelativeLayout.class);
        target.phoneNumberError = Utils.findRequiredViewAsType(source, R.id.phoneNumber_error, "field 'phoneNumberError'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
        target.profileTitle = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'profileTitle'", TextView.class);
        target.collegeName = Utils.findRequiredViewAsType(source, R.id.collegeName, "field 'collegeName'", EditText.class);
        target.backImage = Utils.findRequiredViewAsType(source, R.id.backDrawer, "field 'backImage'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
        target.changePassword = Utils.findRequiredViewAsType(source, R.id.changePassword, "field 'changePassword'", TextView.class);
        target.imageChange = Utils.findRequiredViewAsType(source, R.id.imageChange, "field 'imageChange'", FloatingActionButton.class);
        // The profile image is bound as CircularImageView, which matches the field's declared
        // type.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", TextView.class);
    }

    /**
     * Releases nothing; the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
