/*
 * Binds a mentor row's layout and name view into the holder's fields when the holder is created.
 */
package com.talsalin.beentrance.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talsalin.beentrance.R;

import butterknife.internal.Utils;

public class MentorRecyclerAdapter$MentorRecyclerViewHolder_ViewBinding implements Unbinder {
    public MentorRecyclerAdapter$MentorRecyclerViewHolder_ViewBinding(MentorRecyclerAdapter.MentorRecyclerViewHolder mentorRecyclerViewHolder, View view) {
        // Lookups fail with an error naming the field if the row lacks the id or the view has
        // another type.
        mentorRecyclerViewHolder.mentorItemLayout = Utils.findRequiredViewAsType(view, R.id.mentorItemLayout, "field 'mentorItemLayout'", LinearLayout.class);
        // The layout id is mentorItemName while the field is mentorName; the binding ties the two
        // together.
        mentorRecyclerViewHolder.mentorName = Utils.findRequiredViewAsType(view, R.id.mentorItemName, "field 'mentorName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
