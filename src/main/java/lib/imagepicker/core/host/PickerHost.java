package lib.imagepicker.core.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Starts the camera or the gallery for a fragment. The camera writes its picture to the file that
 * cameraUri() names, shared through the app's FileProvider.
 */
public class PickerHost {
    /**
     * One code for both sources, so the code alone does not tell which one started.
     */
    public static final int REQUEST_PICK = 99;

    public final Activity activity;

    public PickerHost(Activity activity) {
        this.activity = activity;
    }

    /**
     * The file the camera writes to, in the app's own files folder.
     */
    public File cameraUri() {
        File directory = new File(activity.getFilesDir(), "picked");
        directory.mkdirs();
        // A fixed name: each capture replaces the last. The FileProvider's paths must cover this
        // folder.
        return new File(directory, "camera.jpg");
    }

    public void launchCamera(Fragment fragment) {
        File file = cameraUri();
        // Removed first so an old picture is not taken for the new one.
        file.delete();
        // This authority must match the provider declared for this package.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".imagepicker.provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write the picture to the uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    public void launchGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }
}
