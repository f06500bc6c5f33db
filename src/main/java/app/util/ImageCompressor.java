package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked image into a JPEG file in the app's cache before it is uploaded.
 */
public final class ImageCompressor {

    /** Longest side, in pixels, that a scaled-down image keeps. */
    public static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale.
     */
    public static final int JPEG_QUALITY = 80;

    private ImageCompressor() {
    }

    /**
     * Re-encodes the image as a JPEG in the cache folder; with scaleDown it is first sampled down
     * so that its longest side is at most MAX_SIDE. Returns null when the file cannot be read or
     * written.
     */
    public static File compress(Context context, File imageFile, boolean scaleDown) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass reads only the size and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getPath(), bounds);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each doubling halves both sides: a 5000 px side gives 2500, then 1250, so the sample
            // size ends at 4.
            options.inSampleSize = 1;
            int longestSide = Math.max(bounds.outWidth, bounds.outHeight);
            // For an unreadable file the bounds are -1, so the loop does not run and the decode
            // below returns null.
            while (scaleDown && longestSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
            if (bitmap == null) {
                return null;
            }

            File compressedFile = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(compressedFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                // Closed even when compress throws.
                out.close();
            }
            return compressedFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
