/*
 * Autocomplete callback for mentions in PostMyFeedActivity's text. When a suggested user is
 * picked, the typed query is replaced with that user's username in lowercase with underscores and
 * a trailing space. The replacement and the character before it are colored, and the user is added
 * to both the activity's users and taggedUsers lists.
 */
package app.listeners;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.PostMyFeedActivity;
import com.talsalin.beentrance.R;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

public class MentionSelectionHandler implements AutocompleteCallback {
    public final PostMyFeedActivity activity;
    public MentionSelectionHandler(PostMyFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPopupVisibilityChanged(boolean suggestionsVisible) {
    }

    @Override
    public boolean onPopupItemClicked(Editable editable, Object user) {
        User user1 = (User) user;
        // Returns null when the text holds no active query, in which case nothing is changed.
        int[] idxArray = CharPolicy.getQueryRange(editable);
        boolean status = false;
        if (idxArray != null) {
            int startIndex = idxArray[0];
            int endIndex = idxArray[1];
            String userUsername = user1.getUsername();
            // For example, a username of "Foo Bar" becomes "foo_bar ", and the trailing space is
            // part of both the replacement and the colored span.
            String replacementSpan = userUsername.replaceAll(" ", "_").toLowerCase() + " ";
            editable.replace(startIndex, endIndex, replacementSpan);
            // The span starts at startIndex - 1, one character before the replaced query, so the
            // query range must not begin at index 0.
            editable.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.tagColor)),
                    startIndex - 1,
                    startIndex + replacementSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.users.add(user1);
            activity.taggedUsers.add(user1);
            status = true;
        }
        // True only when a mention was inserted.
        return status;
    }
}
