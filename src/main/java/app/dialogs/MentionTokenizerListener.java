/*
 * Handles a pick from the mention popup in a ShareDialog: the typed query is replaced with the
 * user's name in lowercase with underscores, the text is coloured, and the user is added to the
 * dialog's users and mentionedUsers lists, which ShareSendListener later turns into ids.
 */
package app.dialogs;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.talsalin.beentrance.Dialog.ShareDialog;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.R;

public class MentionTokenizerListener implements com.otaliastudios.autocomplete.AutocompleteCallback {
    public final ShareDialog dialog;

    public MentionTokenizerListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public boolean onPopupItemClicked(Editable editable, Object obj) {
        User user = (User) obj;
        int[] range = com.otaliastudios.autocomplete.CharPolicy.getQueryRange(editable);
        boolean replaced = false;
        // A null range leaves the text unchanged, and the method returns false.
        if (range != null) {
            int i = range[0];
            int i2 = range[1];
            // Example: a user named "Foo Bar" becomes "foo_bar " with a trailing space.
            String mention = user.getUsername().replaceAll(" ", "_").toLowerCase() + " ";
            editable.replace(i, i2, mention);
            // The span starts one character before the query and ends after the trailing space; 33
            // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            editable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this.dialog.context, R.color.tagColor)), i - 1, mention.length() + i, 33);
            this.dialog.users.add(user);
            this.dialog.mentionedUsers.add(user);
            replaced = true;
        }
        return replaced;
    }

    @Override
    public void onPopupVisibilityChanged(boolean z) {
    }
}
