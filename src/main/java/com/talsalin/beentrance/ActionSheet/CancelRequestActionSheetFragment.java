/*
 * Asks the user to confirm cancelling a request, showing that user's name and avatar in a bottom
 * sheet. The caller sets userName, avatarUrl and context before showing it. onCreateView shortens
 * long names, falls back to a built avatar URL when none is given, and hands the fragment to the
 * yes and no click listeners, which can read userId and listener.
 */
package com.talsalin.beentrance.ActionSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.PositionListener;

import i.o.a.actionsheet.CancelRequestClickListener;
import i.o.a.actionsheet.CancelRequestConfirmListener;

public class CancelRequestActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @BindView(R.id.profileImage)
    public CircularImageView profileImage;
    @BindView(R.id.username) public TextView userNameView;
    @BindView(R.id.yes)
    public Button yes;
    @BindView(R.id.no)
    public Button no;
    public int userId;
    public String userName, avatarUrl;
    /**
     * Glide loads the avatar with this context, so it must be non-null by the time onCreateView
     * runs.
     */
    public Context context;
    public PositionListener listener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cancelrequest_sheet_layout, container, false);
        ButterKnife.bind(this, v);

        //adding ellipsis if name is too long
        if(userName.length()>=20){
            // Names of 20 characters or more become their first 17 characters plus "...", exactly
            // 20 in total. A 25-character name therefore shows as 17 characters followed by "...",
            // and a 19-character name is left unchanged.
            String shortName = userName.substring(0, 17);
            userName = shortName+"...";
        }
        userNameView.setText(userName);
        yes.setOnClickListener(new CancelRequestConfirmListener(this));
        no.setOnClickListener(new CancelRequestClickListener(this));

        // The fallback URL uses the name after shortening, so a truncated name goes into the query
        // with its "..." attached.
        if(avatarUrl == null)
           avatarUrl = "https://ui-avatars.com/api/?name="+userName+"&rounded=true&background="+"49BEE0"+"&color=fff&size=128";
        // Glide ties the request to the given context's lifecycle.
        com.bumptech.glide.Glide.with(context).load(avatarUrl).into(profileImage);
        return v;
    }
}
