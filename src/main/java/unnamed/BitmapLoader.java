/*
 * Static helpers for the photo path. load decodes with a power-of-two sample size. prepareFile
 * rotates a camera file upright through load and compressToFile. compressToFile lowers JPEG
 * quality to meet a byte budget and writes through FileUtil. evict removes a path from both of
 * BitmapCache2's maps so an edited file is read again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Loads photos scaled down, turns them upright and writes them as JPEG within a byte budget.
 */
public class BitmapLoader {

    public static Bitmap load(String path) {
        // Double.MAX_VALUE is never exceeded, so the sample stays 1 and the picture decodes at
        // full size.
        return load(path, Double.MAX_VALUE);
    }

    /** Decodes the file, halving its sides until it has at most maxPixels pixels; null if unreadable. */
    public static Bitmap load(String path, double maxPixels) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels; it only fills outWidth and outHeight.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles keep width times height from overflowing. For example, a 4000x3000 picture
        // (12,000,000 px) with maxPixels 2,000,000 gives 12M at sample 1, 3M at 2 and 750,000 at
        // 4, so it decodes at 1000x750.
        while ((double) options.outWidth * options.outHeight / ((double) sample * sample) > maxPixels) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is false for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bytes the bitmap's pixels take. */
    public static long sizeOf(Bitmap bitmap) {
        // Row bytes times height; a null bitmap counts as 0.
        return bitmap == null ? 0 : (long) bitmap.getRowBytes() * bitmap.getHeight();
    }

    /** Drops the cached bitmap of the file, so the next load reads the file again. */
    public static void evict(String path) {
        BitmapCache2 cache = BitmapCache2.getInstance();
        // lruMap is changed under its own monitor here, while refMap is removed without it.
        synchronized (cache.lruMap) {
            cache.lruMap.remove(path);
        }
        cache.refMap.remove(path);
    }

    /** Turns a camera photo upright by its EXIF orientation, rewriting the file. */
    public static void prepareFile(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled. Mirrored and transposed orientations
            // give 0 and leave the file untouched.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            // Decodes only when a rotation is needed, and then at full size.
            Bitmap bitmap = degrees == 0 ? null : load(path);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                // filter=true smooths the rotated pixels, and the Integer.MAX_VALUE budget keeps
                // quality at 100. Bitmap.compress writes no EXIF orientation, so a second call
                // leaves the file as it is.
                compressToFile(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true),
                        path, Integer.MAX_VALUE);
            }
        } catch (IOException e) {
            // If the EXIF data can't be read, the file stays unchanged.
            e.printStackTrace();
        }
    }

    /** Writes the bitmap as JPEG, lowering the quality until it fits maxBytes (or quality 10). */
    public static boolean compressToFile(Bitmap bitmap, String path, int maxBytes) {
        if (bitmap == null || path == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps through 100, 90 and so on down to 10, at most ten encodes. Output still
        // over budget at quality 10 is written anyway.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return FileUtil.writeBytesToFile(out.toByteArray(), new File(path));
    }
}
