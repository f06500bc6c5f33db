package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import h.b.a;

public class UnfollowActionSheetFragment_ViewBinding implements Unbinder {

    /**
     * All four views are required; a missing id or wrong type fails at bind time.
     */
    public UnfollowActionSheetFragment_ViewBinding(UnfollowActionSheetFragment target, View source) {
        target.profileImage = a.b(source, R.id.profileImage, "field 'profileImage'", CircularImageView.class);

        // This binds the username view to the field userNameView.
        target.userNameView = a.b(source, R.id.username, "field 'userNameView'", TextView.class);

        // The yes and no buttons are bound here; h0 attaches their listeners after binding.
        target.yes = a.b(source, R.id.yes, "field 'yes'", Button.class);

        target.no = a.b(source, R.id.no, "field 'no'", Button.class);

    }

}
