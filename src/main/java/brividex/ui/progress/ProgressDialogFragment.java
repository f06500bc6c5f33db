/*
 * Builds a non-cancelable dialog with an indeterminate spinner tinted in the primary color and a
 * line of text. Set message before the dialog is created, since onCreateDialog copies it into the
 * text view; it is reset to empty when the view is destroyed so a reused instance starts blank.
 */
package brividex.ui.progress;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talsalin.beentrance.R;

public class ProgressDialogFragment extends DialogFragment {

    public String message="";
    public TextView messageView;
    public ProgressBar progressBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        //Build layout
        View view = inflater.inflate(R.layout.dialog_imeprogressbar, null);
        messageView = (TextView) view.findViewById(R.id.imeProgressDialogTextView);
        progressBar = (ProgressBar)view.findViewById(R.id.briviDexProgressDialog);
        //setting message
        messageView.setText(message);

        //setting progressbar color
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            this.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.ime_paycolorPrimary),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            this.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.ime_paycolorPrimary,null),
                    android.graphics.PorterDuff.Mode.SRC_IN);

        }

        builder.setView(view);
        // The back key and outside taps cannot dismiss it; whoever shows it must dismiss it in
        // code.
        setCancelable(false);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        message = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView.setText(message);
    }
}
