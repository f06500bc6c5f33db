/*
 * Finds the avatar, name text and yes and no buttons in cancelrequest_sheet_layout and assigns
 * them to the fragment's public fields. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.talsalin.beentrance.ActionSheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import butterknife.internal.Utils;

public class CancelRequestActionSheetFragment_ViewBinding implements Unbinder {

    public CancelRequestActionSheetFragment_ViewBinding(CancelRequestActionSheetFragment target, View source) {
        // This is the view that Glide loads the avatar into in onCreateView.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircularImageView.class);

        // The field name differs from the layout id "username", and the error text names the
        // field.
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'userNameView'", TextView.class);

        // The yes and no buttons are bound here; onCreateView attaches their click listeners after binding.
        target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);

        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);

    }

    /**
     * Unbinding resets nothing, so the fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
