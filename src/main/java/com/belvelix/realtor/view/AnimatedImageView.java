/*
 * Draws a slideshow of bitmaps in which each image slowly zooms toward a random point and fades in
 * over the one before it. setImages decodes the resources on a background executor and publishes
 * the array through the volatile bitmaps field, which onDraw reads on the UI thread. While the
 * view is attached, a scheduler posts invalidate to the UI thread every 30 ms. Each onDraw
 * advances at most two ImageAnimator instances: the current one and the previous one it fades
 * over. recycleBitmaps frees the images and clears both animators.
 */
package com.belvelix.realtor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belvelix.javalib.utils.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AnimatedImageView extends View {

    /**
     * Volatile because the executor thread writes these and the UI thread reads them.
     */
    private volatile Bitmap[] bitmaps;
    private volatile boolean loading;
    Executor executor = Executors.newSingleThreadExecutor();

    private ImageAnimator previousAnimator;
    private int currentIndex = 0;
    /**
     * Wall-clock time of the last onDraw; the gap to the next onDraw is the step each animator
     * advances.
     */
    private long lastFrameTime;
    ImageAnimator currentAnimator = null;
    ScheduledExecutorService scheduler;

    /**
     * Applied to every image at draw time; null draws the images unfiltered.
     */
    ColorFilter imageColorFilter = null;

    Paint paint = new Paint();

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lastFrameTime = System.currentTimeMillis();
        // A new scheduler is created on every attach, because onDetachedFromWindow shuts the
        // previous one down and drops it.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        }, 0, 30, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the 30 ms ticks, so a detached view is no longer redrawn.
        scheduler.shutdown();
        scheduler = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // There is nothing to draw until the background decode has published the array.
        if (bitmaps == null) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The first frame after attaching measures its step from the attach time.
        long elapsedTime = currentTime - lastFrameTime;
        lastFrameTime = currentTime;

        // A new image starts when there is none yet or when the current one is past 75% of its
        // 14000 ms run, that is after 10500 ms, so it fades in over an image that is still moving.
        // The index advances before the first animator is created: with three images the first one
        // shown is index 1, then 2, then 0. On a frame that switches images, neither animator
        // advances.
        if (currentAnimator == null || currentAnimator.isPastThreshold()) {
            currentIndex++;
            if (currentIndex >= bitmaps.length) {
                currentIndex = 0;
            }
            // The outgoing animator keeps advancing until it passes its duration and then holds
            // its final zoom; the animator before it is dropped.
            previousAnimator = currentAnimator;
            currentAnimator = new ImageAnimator(currentIndex);
        } else {
            currentAnimator.advance(elapsedTime);
            if (previousAnimator != null) {
                previousAnimator.advance(elapsedTime);
            }
        }

        // The previous image is drawn first, so the current one, with its rising alpha, is painted
        // over it.
        if (previousAnimator != null) {
            previousAnimator.draw(canvas);
        }
        currentAnimator.draw(canvas);
    }

    /**
     * Only the first call decodes anything; later calls are ignored while bitmaps is set or while a
     * decode is still running (loading). Decoding runs on the executor, and bitmaps is published
     * only after every resource is decoded.
     */
    public void setImages(final int[] resIds) {
        if (bitmaps == null && !loading) {
            Preconditions.checkNotNull(resIds);
            loading = true;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap[] b = new Bitmap[resIds.length];
                        int index = 0;
                        for (int id : resIds) {
                            b[index] = BitmapFactory.decodeResource(getResources(), id);
                            index++;
                        }
                        bitmaps = b;
                    } finally {
                        // Cleared even when a decode throws, so a later setImages can try again.
                        loading = false;
                    }
                }
            });
        }
    }

    public void setColorFilter(ColorFilter filter) {
        this.imageColorFilter = filter;
    }

    /**
     * Recycling frees the pixel memory, so the animators that point into the array are cleared
     * with it. With bitmaps back to null, a later setImages can decode again once no decode is
     * running.
     */
    public void recycleBitmaps() {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps = null;
            currentAnimator = null;
            previousAnimator = null;
        }
    }

    /**
     * Animation state for one image. Progress runs from 0 to 1 over 14000 ms, zoom grows linearly
     * from 1.0 to 1.5 around a random pivot, and alpha reaches full within the first third.
     * fitMatrix scales the bitmap to cover the view and is computed once, when the animator is
     * created.
     */
    private class ImageAnimator {
        final float minScale = 1.0f;
        final float maxScale = 1.5f;
        final float durationMs = 14000;
        float elapsedMs = 0;
        final int index;
        final Matrix fitMatrix;
        final Matrix transformMatrix = new Matrix();
        final double pivotX;
        final double pivotY;

        ImageAnimator(int index) {
            // Pivot fractions in [0, 1) of the view's width and height, chosen once per image.
            pivotX = Math.random();
            pivotY = Math.random();
            this.index = index;
            fitMatrix = new Matrix();
            updateScale();
        }

        /**
         * Reads the view's size at the moment the animator is created, so the fit follows the
         * layout at that time. The bitmap is scaled down only when it is larger than the view in
         * both dimensions; otherwise it is scaled up.
         */
        void updateScale() {
            int srcHeight = AnimatedImageView.this.bitmaps[index].getHeight();
            int srcWidth = AnimatedImageView.this.bitmaps[index].getWidth();
            int destHeight = AnimatedImageView.this.getHeight();
            int destWidth = AnimatedImageView.this.getWidth();
            if (srcHeight > destHeight && (srcWidth > destWidth)) {
                scaleDown(srcHeight, srcWidth, destHeight, destWidth);
            } else {
                scaleUp(srcHeight, srcWidth, destHeight, destWidth);
            }
        }

        /**
         * Scales by the height ratio when the bitmap is shorter than the view. If the resulting
         * width is still narrower than the view, it then multiplies in the width ratio. Example: a
         * 300-wide, 200-high bitmap in an 800 by 400 view scales by 2 to 600 wide, then by 800/600
         * ≈ 1.33, about 2.67 overall, which covers the view.
         */
        void scaleUp(int srcHeight, int srcWidth, int destHeight, int destWidth) {
            if (srcHeight < destHeight) {
                float heightRatio = ((float) destHeight)/srcHeight;
                fitMatrix.setScale(heightRatio, heightRatio);
                // srcWidth is an int, so the scaled width is truncated before the width check.
                srcWidth *= heightRatio;
            }
            if (srcWidth < destWidth) {
                float widthRatio = ((float) destWidth)/srcWidth;
                fitMatrix.postScale(widthRatio, widthRatio);
            }
        }

        /**
         * Uses the height ratio when the bitmap, scaled to the view's height, is still at least as
         * wide as the view; otherwise it uses the width ratio. Example: 2000 wide by 1000 high in
         * an 800 by 500 view scales by 0.5 to 1000 by 500. A 1000 by 1000 bitmap in the same view
         * would be only 500 wide at 0.5, so it scales by 0.8 to 800 by 800.
         */
        void scaleDown(int srcHeight, int srcWidth, int destHeight, int destWidth) {
            if (srcHeight > destHeight) {
                float heightRatio = ((float) destHeight)/srcHeight;
                if (srcWidth * heightRatio < destWidth) {
                } else {
                    fitMatrix.setScale(heightRatio, heightRatio);
                    srcWidth *= heightRatio;
                    return;
                }
            }
            if (srcWidth > destWidth) {
                float widthRatio = ((float) destWidth)/srcWidth;
                fitMatrix.postScale(widthRatio, widthRatio);
            }
        }

        /**
         * Stops accumulating once past the duration, so progress settles just above 1 and the zoom
         * freezes at about 1.5.
         */
        void advance(long elapsedTimeMs) {
            if (!isFinished()) {
                elapsedMs = elapsedMs + elapsedTimeMs;
            }
        }

        float getProgress() {
            return elapsedMs/durationMs;
        }

        boolean isFinished() {
            return elapsedMs > durationMs;
        }

        /**
         * paint is shared by both animators, so alpha and color filter are set again on every
         * draw. The fit matrix is copied and then zoomed about the pivot point, given in view
         * coordinates.
         */
        void draw(Canvas canvas) {
            float scale = getScale();
            paint.setAlpha(getAlpha());
            transformMatrix.set(fitMatrix);
            transformMatrix.postScale(scale, scale, (float) pivotX * getWidth(), (float) pivotY * getHeight());
            paint.setColorFilter(imageColorFilter);
            canvas.drawBitmap(bitmaps[index], transformMatrix, paint);
        }

        public float getScale() {
            return minScale + getProgress() * (maxScale - minScale);
        }

        /**
         * Rises linearly and caps at 255 once progress reaches one third, about 4667 ms into the
         * run. Example: at 1400 ms, 3 * 0.1 * 255 gives 76.
         */
        int getAlpha() {
            int alpha = (int) (3 * getProgress() * 255);
            if (alpha > 255) {
                alpha = 255;
            }
            return alpha;
        }

        boolean isPastThreshold() {
            return getProgress() > .75;
        }
    }
}
