/*
 * Handles a tap on one row of an action sheet list. It reads the row's action tag and the
 * adapter's feed and parent ids, then acts on the owning ActionSheetFragment. Report, Delete, Ask
 * Mentor and Solution each dismiss the sheet, build a dialog, store it in a field of the fragment
 * and fall through to one shared show() call at the end. Edit hands the work to the fragment's
 * listener, and Save for later starts a network request. Unknown tags return and do nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Adapter.ActionSheetRecyclerAdapter;
import com.talsalin.beentrance.Dialog.DeleteDialog;
import com.talsalin.beentrance.Dialog.MentorListDialog;
import com.talsalin.beentrance.Dialog.ReportFeedDialog;
import com.talsalin.beentrance.Dialog.SolutionDialog;
import com.talsalin.beentrance.Dialog.SubscribeDialog;
import com.talsalin.beentrance.R;

import i.o.a.actionsheet.FeedDataActionCallback;
import app.util.Strings;

import java.util.HashMap;

/**
 * Each row gets its own instance, holding that row's holder and tag; neither can change after
 * construction.
 */
public final class ActionSheetClickListener implements View.OnClickListener {
   public final ActionSheetRecyclerAdapter.ActionSheetViewHolder holder;
   public final String actionTag;

   public ActionSheetClickListener(ActionSheetRecyclerAdapter.ActionSheetViewHolder holder, String actionTag) {
      this.holder = holder;
      this.actionTag = actionTag;
   }

   @Override
   public final void onClick(View view) {
      ActionSheetRecyclerAdapter.ActionSheetViewHolder holder = this.holder;
      String actionTag = this.actionTag;
      ActionSheetRecyclerAdapter adapter = holder.adapter;
      int feedId = adapter.feedId;
      String parentId = adapter.parentId;
      // The adapter's listener is cast to ActionSheetFragment, so a click in an adapter owned by
      // anything else throws ClassCastException.
      ActionSheetFragment fragment = (ActionSheetFragment) adapter.listener;
      // Each dialog-building case assigns this, and the other cases return early, so the final
      // show() only runs with a dialog assigned.
      Dialog dialog;
      // Switching on a String throws NullPointerException if the tag is null.
      switch(actionTag) {
      case "Report":
         fragment.dismiss();
         // The report dialog receives the tag itself, which is always Report in this case, along
         // with the feed id and the fragment.
         Strings.setWindowBackground(0, (fragment.reportDialog = new ReportFeedDialog(fragment.context, feedId, actionTag, fragment)).getWindow());
         dialog = fragment.reportDialog;
         break;
      case "Edit":
         fragment.dismiss();
         // No dialog is built here; the fragment's listener gets the stored feed text together
         // with the feed and parent ids.
         fragment.listener.onEditRequested(fragment.feedText, feedId, parentId);
         return;
      // Both tags share one DeleteDialog, and only the tag passed to it tells the two apart.
      case "Remove from saved feeds":
      case "Delete":
         fragment.dismiss();
         Strings.setWindowBackground(0, (fragment.deleteDialog = new DeleteDialog(fragment.context, feedId, actionTag, fragment)).getWindow());
         dialog = fragment.deleteDialog;
         break;
      case "Ask Mentor":
         fragment.dismiss();
         // A user who is not enrolled gets a subscribe dialog that back or an outside tap can
         // cancel; only enrolled users reach the mentor list.
         if(!fragment.enrolled) {
            Strings.setWindowBackground(0, (fragment.subscribeDialog = new SubscribeDialog(fragment.context, fragment)).getWindow());
            fragment.subscribeDialog.setCanceledOnTouchOutside(true);
            fragment.subscribeDialog.setCancelable(true);
            dialog = fragment.subscribeDialog;
            break;
         }
         Strings.setWindowBackground(0, (fragment.mentorListDialog = new MentorListDialog(fragment.context, fragment)).getWindow());
         dialog = fragment.mentorListDialog;
         break;
      case "Save for later":
         // When saved is set, saving is skipped entirely and the sheet stays open, since dismiss
         // is only called inside this branch.
         if(!fragment.saved) {
            fragment.dismiss();
            (fragment.progressDialog = new ProgressDialog(fragment.context, R.style.AlertDialogStyle)).setProgressStyle(0);
            fragment.progressDialog.setTitle("Please Wait");
            fragment.progressDialog.setMessage("Saving...");
            fragment.progressDialog.setIndeterminate(true);
            // The map returned here becomes the body of the save request.
            HashMap map = Strings.showAndNewMap(fragment.progressDialog);
            // The feed id sent to the server is the adapter's feedId, not a separate id
            // field.
            Strings.putInt(feedId, "", map, "feed_id");
            // The header is "Bearer " followed by the fragment's token. The call is enqueued
            // asynchronously, and FeedDataActionCallback gets the fragment and feed id to handle
            // the response.
            fragment.apiService.saveFeed(Strings.builder("Bearer ").append(fragment.token).toString(), map)
                    .enqueue(new FeedDataActionCallback(fragment, feedId));
         }
         return;
      case "Solution":
         fragment.dismiss();
         Strings.setWindowBackground(0, (fragment.solutionDialog = new SolutionDialog(fragment.context)).getWindow());
         // Unlike the subscribe dialog, the solution dialog ignores taps outside it.
         fragment.solutionDialog.setCanceledOnTouchOutside(false);
         SolutionDialog solutionDialog = fragment.solutionDialog;
         dialog = solutionDialog;
         // The solution id is set after the dialog is built but before show() below, so it is in
         // place when the dialog first appears.
         solutionDialog.solutionId = fragment.questionId;
         break;
      default:
         return;
      }
      // Only the four dialog cases reach this line, and it shows whichever dialog the case stored.
      dialog.show();
   }
}
