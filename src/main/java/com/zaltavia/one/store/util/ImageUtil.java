/*
 * Shrinks photos before upload in two steps. It first subsamples by a power of two while decoding,
 * which is cheap, then scales exactly down to the limit. It writes the result as a new JPEG in the
 * cache dir, and every failure path hands back the source file.
 */
package com.zaltavia.one.store.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
    private static final int MAX_SIDE = 1280;

    private ImageUtil() {
    }

    /**
     * Scales a picked photo down to at most MAX_SIDE px per side and writes it as a JPEG into the
     * cache dir for upload. A file that cannot be decoded or written is returned unchanged.
     */
    public static File scal(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds reads width and height without allocating pixels; a size of
        // zero or less means the file is not a readable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        int sample = 1;
        // Doubles the sample while halving again still leaves the longer side at or above
        // MAX_SIDE. For example, 4000 px gives sample 2 (4000/4 = 1000 is below 1280), so it
        // decodes 2000 px and then scales by 0.64 to 1280.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return source;
        }
        // The scale is capped at 1, so small images are never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        // nanoTime in the name keeps each upload's file name distinct from earlier ones.
        File target = new File(Utils.getContext().getCacheDir(), "upload_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target;
        } catch (IOException e) {
            return source;
        } finally {
            // The bitmap is freed whether writing worked or not; the returned file no longer needs
            // it.
            bitmap.recycle();
        }
    }
}
