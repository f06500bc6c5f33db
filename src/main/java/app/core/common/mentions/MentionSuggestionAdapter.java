/*
 * Drives the mention popup. onQuery gets the text typed after the "@" and asks the server for
 * matching users with the saved token. showUsers swaps the results into the shared suggestions
 * list, which the inner list adapter reads for its count and rows. Each bound row gets a click
 * listener that passes its User to dispatchClick. instantiateAdapter creates the list adapter, so
 * showUsers only notifies it once it exists.
 */
package app.core.common.mentions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.autocomplete.RecyclerViewPresenter;
import com.talsalin.beentrance.Model.NewUserResponse;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.Model.UserData;
import com.talsalin.beentrance.R;

import app.network.api.ApiService;
import http.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "@" mention popup: searches the users whose name matches what follows the "@" and lists
 * them; a tapped row is handed to the Autocomplete callback of the text field.
 */
public class MentionSuggestionAdapter extends RecyclerViewPresenter<User> {
    public final SharedPreferences preferences;
    public final String token;
    public final ApiService apiService;
    public final List<User> suggestions = new ArrayList<>();
    public SuggestionListAdapter listAdapter;

    public MentionSuggestionAdapter(Context context, SharedPreferences preferences) {
        super(context);
        this.preferences = preferences;
        // The token is read once, when the presenter is built; a token saved after that is not
        // seen by this instance.
        token = preferences.getString("tokenKey", "");
        apiService = RetrofitClient.getClient(context).create(ApiService.class);
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        listAdapter = new SuggestionListAdapter();
        return listAdapter;
    }

    @Override
    protected void onQuery(CharSequence query) {
        // Right after the "@" the query is empty, and there is nothing to search for yet.
        if (query == null || query.length() == 0) {
            // Going through showUsers drops the rows of the previous search, so the popup does not
            // keep showing old names.
            showUsers(new ArrayList<User>());
            return;
        }
        apiService.searchUsers("Bearer " + token, query.toString()).enqueue(new Callback<NewUserResponse>() {
            @Override
            public void onResponse(Call<NewUserResponse> call, Response<NewUserResponse> response) {
                // Every link from the response down to the users list is checked; if any is
                // missing or success is false, the current suggestions stay as they are.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && response.body().getData() != null && response.body().getData().getUsers() != null) {
                    // Each UserData becomes a User built from only its id and name.
                    List<User> users = new ArrayList<>();
                    for (UserData userData : response.body().getData().getUsers()) {
                        users.add(new User(userData.getId(), userData.getName()));
                    }
                    showUsers(users);
                }
            }

            // A failed call also leaves the current suggestions in place.
            @Override
            public void onFailure(Call<NewUserResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Clears and refills the one list in place, because the list adapter reads suggestions
     * directly; the null check covers calls made before instantiateAdapter has run.
     */
    public final void showUsers(List<User> users) {
        suggestions.clear();
        suggestions.addAll(users);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {
        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mention_suggestion_item, parent, false);
            return new SuggestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            // position indexes the shared suggestions list, which stays in step with the view
            // because showUsers calls notifyDataSetChanged after each change.
            User user = suggestions.get(position);
            holder.userName.setText(user.getUsername());
            // A new listener is set on every bind, so a recycled row passes on the user it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(new SuggestionClickListener(user));
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView userName;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.mentionUserName);
        }
    }

    public class SuggestionClickListener implements View.OnClickListener {
        public final User user;

        public SuggestionClickListener(User user) {
            this.user = user;
        }

        @Override
        public void onClick(View view) {
            dispatchClick(user);
        }
    }
}
