package lib.imagepicker.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.picker.options.PickerOptions;
import app.picker.task.PickImageTask;
import lib.imagepicker.core.host.PickerHost;
import lib.imagepicker.core.listener.ImageCancelListener;
import lib.imagepicker.core.listener.ImageResultListener;
import lib.imagepicker.core.source.ImageSource;

/**
 * Offers the camera and the gallery. The picked image goes to resultListener as a PickResult, a
 * cancel goes to cancelListener. A host activity that implements a listener is used when that
 * listener is not set.
 */
public class PickImageDialog extends DialogFragment implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {
    public ImageResultListener resultListener;
    public ImageCancelListener cancelListener;
    public PickerOptions options;
    public PickerHost host;

    /**
     * Options travel in the arguments bundle, so PickerOptions must be Serializable and a
     * recreated dialog still has them.
     */
    public static PickImageDialog build(PickerOptions options) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable("options", options);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Tagged with the class's simple name; returns this so calls can be chained.
     */
    public PickImageDialog show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener set on the field wins. Fields are not saved, so after recreation only a host
        // activity that implements the interface is heard.
        if (resultListener == null && context instanceof ImageResultListener) {
            resultListener = (ImageResultListener) context;
        }
        if (cancelListener == null && context instanceof ImageCancelListener) {
            cancelListener = (ImageCancelListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read here rather than kept from build(), so a recreated dialog has them; the host wraps
        // the current activity.
        options = (PickerOptions) getArguments().getSerializable("options");
        host = new PickerHost(getActivity());
        ListView sourceList = new ListView(getActivity());
        sourceList.setAdapter(new SourceAdapter(getActivity(), options));
        sourceList.setOnItemClickListener(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(options.chooserTitle)
                .setView(sourceList)
                .setNegativeButton(options.cancelLabel, this)
                .create();
    }

    /**
     * A row starts the camera or the gallery; the dialog stays open until the result is in.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes options.sources, the array the adapter shows, so rows and sources line
        // up. Anything not CAMERA opens the gallery.
        if (options.sources[position] == ImageSource.CAMERA) {
            host.launchCamera(this);
        } else {
            host.launchGallery(this);
        }
    }

    /**
     * The cancel button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A button dismisses rather than cancels, so onCancel does not also run and the listener
        // hears one cancel.
        if (cancelListener != null) {
            cancelListener.onCancelClick();
        }
    }

    /**
     * Back or a touch outside closes the dialog as a cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancelClick();
        }
    }

    /**
     * A picked image is read in the background; the task then hands the PickResult to
     * resultListener and dismisses this dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery does nothing here; the dialog stays open for another
        // choice.
        if (requestCode == PickerHost.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            PickImageTask task = new PickImageTask(host, options);
            task.callback = new DialogPickCallback(this);
            task.execute(data);
        }
    }

    /**
     * One row per source, with its label and icon.
     */
    public static class SourceAdapter extends ArrayAdapter<ImageSource> {
        public final PickerOptions options;

        public SourceAdapter(Context context, PickerOptions options) {
            super(context, android.R.layout.simple_list_item_1, options.sources);
            this.options = options;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Relies on the root of simple_list_item_1 being a TextView.
            TextView row = (TextView) super.getView(position, convertView, parent);
            boolean camera = getItem(position) == ImageSource.CAMERA;
            // The labels are fixed English text, not resources.
            row.setText(camera ? "Camera" : "Gallery");
            // An icon of 0 shows none.
            row.setCompoundDrawablesWithIntrinsicBounds(camera ? options.cameraIcon : options.galleryIcon, 0, 0, 0);
            // The row's left padding doubles as the gap between icon and text.
            row.setCompoundDrawablePadding(row.getPaddingLeft());
            return row;
        }
    }
}
