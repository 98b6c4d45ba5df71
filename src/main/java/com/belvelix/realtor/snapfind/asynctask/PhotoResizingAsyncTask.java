/*
 * Decodes a photo from raw bytes, optionally rotates it, and scales it on a background thread so
 * its longer side equals maxSize while keeping the aspect ratio. Rotation runs before scaling, so
 * the portrait-or-landscape choice in scaling sees the rotated dimensions.
 */
package com.belvelix.realtor.snapfind.asynctask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

public class PhotoResizingAsyncTask extends AsyncTask<byte[], Void, Bitmap>{

    private int maxSize;
    private float rotationDegrees;

    public PhotoResizingAsyncTask(int maxSize, float rotationDegrees){
        this.maxSize = maxSize;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    protected Bitmap doInBackground(byte[]... data) {
        return decodeResized(data);
    }

    /**
     * Only the first byte array is decoded, and any further arguments are not read. A rotation of
     * exactly 0 skips the extra bitmap copy. The rotated copy uses filtering to smooth the
     * resampled pixels.
     */
    protected Bitmap decodeResized(final byte[]... data){
        final Bitmap originalBitmap = BitmapFactory.decodeByteArray(data[0], 0, data[0].length);

        final Bitmap bitmap;
        if (rotationDegrees != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(rotationDegrees);
            bitmap = Bitmap.createBitmap(
                    originalBitmap,
                    0, 0,
                    originalBitmap.getWidth(),
                    originalBitmap.getHeight(),
                    matrix,
                    true);
        } else {
            bitmap = originalBitmap;
        }

        return scaleBitmap(bitmap, this.maxSize);
    }

    /**
     * The longer side becomes maxSize and the other side is scaled proportionally, then truncated
     * by the int cast. For example, 4000x3000 with maxSize 1024 gives 1024x768, and 3000x4000
     * gives 768x1024. Square inputs become maxSize on both sides. Images smaller than maxSize are
     * scaled up too, because nothing compares against the original size.
     */
    private static Bitmap scaleBitmap(Bitmap m, int maxSize) {
        int width = m.getWidth();
        int height = m.getHeight();

        int scaledWidth;
        int scaledHeight;

        if (height > width) {
            scaledWidth = (int) ((float) width * (float) maxSize / (float) height);
            scaledHeight = maxSize;
        } else if (width > height) {
            scaledWidth = maxSize;
            scaledHeight = (int) ((float) height * (float) maxSize / (float) width);
        } else {
            scaledWidth = maxSize;
            scaledHeight = maxSize;
        }

        return Bitmap.createScaledBitmap(m, scaledWidth, scaledHeight, false);
    }
}
