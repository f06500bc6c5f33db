/*
 * Lists mentors by name in one-line rows. onBindViewHolder shows the name and gives the row a
 * MentorClickListener built from holder and mentor. At tap time the listener reads the fragment's
 * enrolled flag: a non-enrolled account gets a transparent, dismissible SubscribeDialog, while an
 * enrolled one opens the mentor profile through the fragment. The list starts empty and this class
 * never adds to it.
 */
package com.talsalin.beentrance.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.Model.FriendsListItem;
import com.talsalin.beentrance.R;

import app.listeners.FriendsFragment;
import app.listeners.SubscriptionNavigator;

import java.util.ArrayList;

/**
 * The mentors of the friends tab; a tap on a row opens that mentor's profile, or asks an account that is not
 * enrolled to subscribe (SubscriptionNavigator leads from the dialog to the subscription screen).
 */
public class MentorRecyclerAdapter extends RecyclerView.Adapter<MentorRecyclerAdapter.MentorRecyclerViewHolder> {
    /**
     * Public and initially empty; this class only reads it, so rows exist only after something
     * else fills it and notifies the adapter.
     */
    public ArrayList<FriendsListItem> mentors = new ArrayList<>();
    /**
     * Supplies the enrolled flag, the dialog's context and openMentorProfile to the click
     * listener.
     */
    public final FriendsFragment fragment;

    public MentorRecyclerAdapter(Context context, FriendsFragment fragment) {
        this.fragment = fragment;
    }

    public class MentorRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the static MentorClickListener reach the fragment through the holder.
         */
        public final MentorRecyclerAdapter adapter = MentorRecyclerAdapter.this;
        @BindView(R.id.mentorItemLayout)
        public LinearLayout mentorItemLayout;
        @BindView(R.id.mentorItemName)
        public TextView mentorName;

        public MentorRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static final class MentorClickListener implements View.OnClickListener {
        public final MentorRecyclerViewHolder holder;
        public final FriendsListItem mentor;

        public MentorClickListener(MentorRecyclerViewHolder holder, FriendsListItem mentor) {
            this.holder = holder;
            this.mentor = mentor;
        }

        @Override
        public final void onClick(View view) {
            FriendsFragment fragment = holder.adapter.fragment;
            // The flag is read on each tap rather than at bind time, so a change in enrolment
            // applies without rebinding rows.
            if (!fragment.enrolled) {
                Dialog dialog = new SubscribeDialog(fragment.getContext(), new SubscriptionNavigator(fragment));
                // A colour of 0 is fully transparent, so only the dialog's own layout is drawn and
                // not the default window frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The prompt closes on an outside tap or on back.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
            // Opens the profile by the mentor's name and mentor key.
            fragment.openMentorProfile(mentor.getName(), mentor.getMentorKey());
        }
    }

    @NonNull
    @Override
    public MentorRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mentor_item, parent, false);
        return new MentorRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MentorRecyclerViewHolder holder, int position) {
        FriendsListItem mentor = this.mentors.get(position);
        holder.mentorName.setText(mentor.getName());
        // A new listener on every bind captures this row's mentor, so recycled holders open the
        // right profile.
        holder.mentorItemLayout.setOnClickListener(new MentorClickListener(holder, mentor));
    }

    @Override
    public int getItemCount() {
        return this.mentors == null ? 0 : mentors.size();
    }
}
