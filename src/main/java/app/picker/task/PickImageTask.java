/*
 * Converts the Intent returned by a camera or gallery pick into a PickResult off the UI thread.
 * doInBackground works out the source and asks a PickResultBuilder for the path and bitmap.
 * onPostExecute then hands the result to the dialog's listener and dismisses the dialog. The host
 * and options are held only weakly, so the task does not keep them alive. The callback field must
 * be set before execution or no result is delivered.
 */
package app.picker.task;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.talsalin.beentrance.R;

import lib.imagepicker.core.builder.PickResultBuilder;
import lib.imagepicker.core.dialog.DialogPickCallback;
import lib.imagepicker.core.host.PickerHost;
import lib.imagepicker.core.listener.ImageResultListener;
import app.picker.options.PickerOptions;
import app.picker.result.PickResult;
import lib.imagepicker.core.source.ImageSource;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask that turns the result of a Gallery/Camera pick into a PickResult with uri, path and
 * bitmap. It's run in background, so that the UI does not lag.
 */
public class PickImageTask extends AsyncTask<Intent, Void, PickResult> {
    public WeakReference<PickerHost> activityRef;
    public WeakReference<PickerOptions> optionsRef;
    public PickCallback callback;

    public PickImageTask(PickerHost host, PickerOptions options) {
        this.activityRef = new WeakReference<>(host);
        this.optionsRef = new WeakReference<>(options);
    }

    @Override
    public PickResult doInBackground(Intent... voids) {
        PickResult toReturn = new PickResult();

        PickerHost host = activityRef.get();
        if (host == null) {
            toReturn.error = new Error(host.activity.getString(R.string.activity_destroyed));
            return toReturn;
        }

        try {
            Intent data = voids[0];
            // A pick counts as camera when there is no intent, no data Uri, or the data Uri's text
            // contains the host's camera file path. For example, a null intent takes the camera
            // branch and uses the Uri of that file.
            boolean isPhotoFromCamera = (data == null || data.getData() == null ||
                    data.getData().toString().contains(host.cameraUri().toString()));

            PickResultBuilder builder = new PickResultBuilder(host.activity);
            builder.options = optionsRef.get();
            builder.source = isPhotoFromCamera ? ImageSource.CAMERA : ImageSource.GALLERY;
            Uri uri = isPhotoFromCamera ? Uri.fromFile(host.cameraUri()) : data.getData();
            builder.uri = uri;

            toReturn.uri = uri;
            toReturn.path = builder.buildPath();
            toReturn.bitmap = builder.buildBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            toReturn.error = e;
        }
        return toReturn;
    }

    @Override
    public void onPostExecute(PickResult result) {
        PickCallback callback = this.callback;
        if (callback != null) {
            // The callback must be a DialogPickCallback, because its dialog supplies both the
            // listener and the dismiss call.
            DialogPickCallback dialogCallback = (DialogPickCallback) callback;
            ImageResultListener resultListener = dialogCallback.dialog.resultListener;
            if (resultListener != null) {
                resultListener.onPickResult(result);
            }
            dialogCallback.dialog.dismiss();
        }
    }

    public interface PickCallback {}
}
