/*
 * Share button handler for quiz details: enrolled users get the fragment's share dialog, others a
 * subscription notice.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.beentrance.R;

public final class ShareClickListener implements View.OnClickListener {
    public final QuizDetailsFragment fragment;

    public ShareClickListener(QuizDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuizDetailsFragment fragment = this.fragment;
        // userEnrolled picks the branch; shareDialog must already be built for the enrolled path.
        if (!fragment.userEnrolled) {
            Context context = view.getContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
            builder.setTitle("Requires Subscription");
            // message, non-cancelable flag and the close button are set on the builder's params
            builder.setMessage("Please subscribe to Share.");
            // Not cancelable, so only Close, whose shared listener cancels it, dismisses the
            // notice.
            builder.setCancelable(false);
            DismissDialogListener listener = DismissDialogListener.INSTANCE;
            builder.setNegativeButton("Close", listener);
            builder.create().show();
        } else {
            fragment.shareDialog.show();
        }
    }
}
