/*
 * Lists incoming follow requests with accept and reject buttons. onBindViewHolder loads the
 * sender's picture or a generated initials avatar, shows the sender's name and gives each button a
 * listener built from the holder and the request. removeRequest takes a handled request out of the
 * list and animates only that row away, and getItemCount treats a null list as empty.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.FriendsRequestItem;
import com.talsalin.beentrance.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.bumptech.glide.Glide;
import app.ui.listeners.FriendRequestAcceptClickListener;
import app.ui.listeners.FriendRequestRejectClickListener;
import app.callbacks.SelectionListener;

import java.util.ArrayList;

/**
 * Incoming follow requests, each row with an accept and a reject button; both hand the request
 * id to the listener.
 */
public class FriendsRequestAdapter extends RecyclerView.Adapter<FriendsRequestAdapter.FriendsRecyclerViewHolder> {
    /**
     * Mutated in place by removeRequest, so whoever passed it in sees the removal too.
     */
    public ArrayList<FriendsRequestItem> requests;
    /**
     * Reached by the accept and reject listeners through the holder's adapter reference.
     */
    public final SelectionListener listener;

    public FriendsRequestAdapter(Context context, ArrayList<FriendsRequestItem> requests, SelectionListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    public class FriendsRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the button listeners, which get only the holder, reach this adapter's listener.
         */
        public final FriendsRequestAdapter adapter = FriendsRequestAdapter.this;
        @BindView(R.id.requestImage)
        public CircularImageView requestImage;
        @BindView(R.id.requestName)
        public TextView requestName;
        @BindView(R.id.acceptButton)
        public Button acceptButton;
        @BindView(R.id.rejectButton)
        public Button rejectButton;

        public final Context context;

        public FriendsRecyclerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }
    }

    @NonNull
    @Override
    public FriendsRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_request_item, parent, false);
        return new FriendsRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendsRecyclerViewHolder holder, int position) {
        final FriendsRequestItem request = this.requests.get(position);

        String imageUrl = request.getProfileImageUrl();
        // Without a picture, the URL asks the ui-avatars service for a rounded avatar of the user
        // name in white on a blue background.
        if (imageUrl == null) {
            imageUrl = "https://ui-avatars.com/api/?name="
                    + request.getUserName() +
                    "&rounded=true&background=" + "49BEE0" + "&color=fff&size=128";
        }
        Glide.with(holder.context).load(imageUrl).into(holder.requestImage);
        holder.requestName.setText(request.getUserName());

        // New listeners on every bind capture this row's request, so recycled holders act on the
        // right one.
        holder.acceptButton.setOnClickListener(new FriendRequestAcceptClickListener(holder, request));
        holder.rejectButton.setOnClickListener(new FriendRequestRejectClickListener(holder, request));
    }

    @Override
    public int getItemCount() {
        return this.requests == null ? 0 : requests.size();
    }

    public void removeRequest(int requestId) {
        // Removes only the first request with this id; no match leaves the list unchanged.
        for (int position = 0; position < this.requests.size(); position++) {
            if (this.requests.get(position).getRequestId() == requestId) {
                this.requests.remove(position);
                // notifyItemRemoved shifts later rows by one without rebinding the whole list.
                notifyItemRemoved(position);
                break;
            }
        }
    }
}
