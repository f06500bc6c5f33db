package com.talsalin.beentrance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import h.b.a;

public class EditFeedActivity_ViewBinding implements Unbinder
{
    public EditFeedActivity_ViewBinding(EditFeedActivity target, View source)
    {
        target.overallLayout = a.b(source, R.id.overallLayout, "field 'overallLayout'", RelativeLayout.class);
        target.closeButton = a.b(source, R.id.back, "field 'closeButton'", ImageView.class);
        target.updateButton = a.b(source, R.id.updateButton, "field 'updateButton'", Button.class);
        target.newFeedEditText = a.b(source, R.id.newFeedText, "field 'newFeedEditText'", EditText.class);
    }
}
