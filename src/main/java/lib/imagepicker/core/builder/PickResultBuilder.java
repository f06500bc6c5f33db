package lib.imagepicker.core.builder;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import app.picker.options.PickerOptions;
import lib.imagepicker.core.source.ImageSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gives the file path and the bitmap of a picked image uri.
 */
public class PickResultBuilder {
    public final Context context;
    public PickerOptions options;
    public ImageSource source;
    public Uri uri;

    public PickResultBuilder(Context context) {
        this.context = context;
    }

    /**
     * Camera and file uris are files already. A gallery uri gives the path the media store holds,
     * or, when it holds none, a copy of the image in the app's cache folder.
     */
    public String buildPath() throws IOException {
        // source and uri must be set first. For the camera the uri's own path is taken as the
        // file.
        if (source == ImageSource.CAMERA || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // The media store may hold no path, or one this app cannot read; either falls
                // through to the copy.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        File directory = new File(context.getCacheDir(), "picked");
        directory.mkdirs();
        // Always the same name, so each such pick overwrites the last copy. The bytes are copied
        // as they are, whatever the format.
        File copy = new File(directory, "gallery.jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }

    /**
     * Decodes the image at a reduced size: it is halved as long as both sides stay at least the
     * options' maximum size.
     */
    public Bitmap buildBitmap() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass reads only the size, no pixels. The stream cannot be rewound, so it is opened
        // again for the decode.
        bounds.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();

        int scale = 1;
        // No options, or a maxWidth of 0 or less, decodes at full size.
        if (options != null && options.maxWidth > 0) {
            // Both sides are compared with maxWidth. Example: 4000x3000 with maxWidth 1000 gives
            // scale 2, since 3000/2/2 = 750 is under 1000; it decodes as 2000x1500.
            while (bounds.outWidth / scale / 2 >= options.maxWidth && bounds.outHeight / scale / 2 >= options.maxWidth) {
                scale *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = scale;
        in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, decode);
        } finally {
            in.close();
        }
    }
}
