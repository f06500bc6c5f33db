/*
 * Completes a mention chosen from the autocomplete popup in the feed's comment field. The typed
 * query is replaced by the user's name, lowercased, with spaces turned into underscores and a
 * trailing space added. The handle is coloured with the tag colour, and the user is added to the
 * activity's taggedUsers and pendingTags lists.
 */
package app.listeners;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.R;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import androidx.core.content.ContextCompat;

public class MentionSpanFilter implements AutocompleteCallback {
    public final FeedActivity activity;

    public MentionSpanFilter(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPopupItemClicked(Editable editable, Object span) {
        User user = (User) span;
        int[] range = CharPolicy.getQueryRange(editable);
        boolean change = false;
        // A null query range leaves nothing to replace, so the click is reported as not handled.
        if (range != null) {
            int start = range[0];
            int end = range[1];
            // Replace the typed text with the user's handle and colour it as a tag.
            String mention = user.getUsername().replaceAll(" ", "_").toLowerCase() + " ";
            editable.replace(start, end, mention);
            // The span starts one character before the query and runs to the end of the inserted
            // handle, including its trailing space.
            editable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity, R.color.tagColor)), start - 1, mention.length() + start, 33);
            this.activity.taggedUsers.add(user);
            this.activity.pendingTags.add(user);
            change = true;
        }
        return change;
    }

    @Override
    public void onPopupVisibilityChanged(boolean isTracking) {
    }
}
