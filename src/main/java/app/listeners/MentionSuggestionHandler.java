/*
 * Autocomplete callback for the feed editor that turns a chosen user into a mention. It replaces
 * the typed query with the lowercased username, colors it, and adds the user to both of the
 * activity's user lists.
 */
package app.listeners;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.talsalin.beentrance.EditFeedActivity;
import com.talsalin.beentrance.Model.User;
import com.talsalin.beentrance.R;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import androidx.core.content.ContextCompat;

public class MentionSuggestionHandler implements AutocompleteCallback {

   public final EditFeedActivity activity;

   public MentionSuggestionHandler(EditFeedActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPopupVisibilityChanged(final boolean b) {
   }

   @Override
   public boolean onPopupItemClicked(final Editable text, final Object value) {
      User user = (User) value;
      // A null range means there is no active query around the cursor, so the click is reported as
      // unhandled and the popup is left to the library.
      int[] range = CharPolicy.getQueryRange(text);
      if (range != null) {
         int start = range[0];
         int end = range[1];
         StringBuilder nm = new StringBuilder();
         String webName = user.getUsername();
         // Spaces become underscores before lowercasing, so "Team Lead" is inserted as "team_lead
         // " and the trailing space ends the mention.
         String string = webName.replaceAll(" ","_");
         String newWebName = string.toLowerCase();
         String name = nm
                 .append(newWebName).
                         append(" ").toString();
         text.replace(start, end, name);
         // The span starts one character before the replaced range and covers the inserted name.
         // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays
         // uncolored.
         text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.activity,
                 R.color.tagColor)), start-1, name.length() + start, 33);
         this.activity.users.add(user);
         this.activity.selectedUsers.add(user);
         return true;
      }
      return false;
   }
}
