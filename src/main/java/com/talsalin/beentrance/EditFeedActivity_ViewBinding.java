/*
 * Fills EditFeedActivity's four @BindView fields from the inflated layout by resource ID when
 * ButterKnife.bind runs.
 */
package com.talsalin.beentrance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EditFeedActivity_ViewBinding implements Unbinder
{
    /**
     * Lookups throw IllegalStateException naming the field if a view is missing or of another
     * type. Note that R.id.back fills closeButton and R.id.newFeedText fills newFeedEditText.
     */
    public EditFeedActivity_ViewBinding(EditFeedActivity target, View source)
    {
        target.overallLayout = Utils.findRequiredViewAsType(source, R.id.overallLayout, "field 'overallLayout'", RelativeLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'closeButton'", ImageView.class);
        target.updateButton = Utils.findRequiredViewAsType(source, R.id.updateButton, "field 'updateButton'", Button.class);
        target.newFeedEditText = Utils.findRequiredViewAsType(source, R.id.newFeedText, "field 'newFeedEditText'", EditText.class);
    }

    /**
     * Empty, so unbinding leaves every field set.
     */
    @Override
    public void unbind() {
    }
}
