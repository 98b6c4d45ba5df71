/*
 * Renders map-pin bitmaps by placing stacked text and drawable layers into an optional template
 * LayerDrawable. A caller gets the single PinBuilder from startBuilder, which locks the renderer
 * and clears its layer list, then chains setters and calls render. render stacks the layers, puts
 * them in the template's content slot, draws into a bitmap from a BitmapProvider and releases the
 * lock. The template, its color layer and the builder are shared by every build on this renderer,
 * so the lock allows one build at a time.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.belvelix.realtor.drawable.MeasuredInsetDrawable;
import com.belvelix.realtor.drawable.TextDrawable;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class PinRenderer {
    Context context;

    /**
     * The drawable layer
     */
    LayerDrawable layerDrawable;

    /**
     * The color fill layer.
     */
    Drawable colorLayer;

    private final PinBuilder builder;

    /**
     * Held from startBuilder until the finally block in render. Each startBuilder call has to be
     * followed by exactly one render on the same thread, or other threads stay blocked in
     * startBuilder.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * These are the ratios given at construction. The pin templates copy them into an icon's
     * anchorU and anchorV, and scale the bitmap width by scaleX for anchorOffsetX.
     */
    public float scaleX, scaleY;
    /**
     * Gap between stacked layers: 4 dp converted to pixels, for example 8 px at a density of 2.0.
     */
    private final int padding;

    /**
     * Renderer using the layer drawable provided and the ratio between layout and drawable
     * dimensions.
     */
    public PinRenderer(Context context, int resId, float ratioX, float ratioY) {
        this.context = context;
        // Only a positive id loads a template. The text-only constructor passes -1, so
        // layerDrawable stays null and render then needs at least one added layer.
        if (resId > 0 ) {
            this.layerDrawable = (LayerDrawable) context.getResources().getDrawable(resId);
        }

        if (layerDrawable != null) {
            // need to mutate all layers
            this.layerDrawable = (LayerDrawable) layerDrawable.mutate();
            // Null when the template has no such layer, which turns setColor into a no-op.
            this.colorLayer = layerDrawable.findDrawableByLayerId(R.id.color_layer);
        }

        this.builder = new PinBuilder();

        this.scaleX = ratioX;
        this.scaleY = ratioY;

        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                this.context.getResources().getDisplayMetrics());
    }

    /**
     * Renderer with starting drawable representing text. Another drawable can be attached to it for
     * layer purposes.
     */
    public PinRenderer(Context context, float ratioX, float ratioY) {
        this(context, -1, ratioX, ratioY);
    }

    /**
     * Blocks while another build is in progress. Only the layer list is cleared: size, orientation
     * and scale keep whatever an earlier build set on this builder.
     */
    public PinBuilder startBuilder() {
        lock.lock();
        builder.layers.clear();
        return builder;
    }

    public class PinBuilder {

        private List<Drawable> layers = new ArrayList<>();
        private int width, height;
        private int orientation;
        private float scale;

        public PinBuilder addText(String content, int textColor, float textSize) {
            return addStyledText(content, textColor, textSize, 0 /* default fontStyle */,
                    0 /* default padding */);
        }

        /**
         * The padding argument goes to the text drawable itself and is separate from the
         * renderer's gap between layers. fontStyle is a Typeface style such as Typeface.BOLD.
         */
        public PinBuilder addStyledText(String content, int textColor,
                                        float textSize, int fontStyle, int padding) {
            TextDrawable contentDrawable = new TextDrawable(PinRenderer.this.context);
            contentDrawable.setTextColor(textColor);
            contentDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            contentDrawable.setTypeface(Typeface.DEFAULT, fontStyle);
            contentDrawable.setPadding(padding);
            contentDrawable.setText(content);
            layers.add(contentDrawable);
            return this;
        }

        public PinBuilder addLayer(Drawable layer){
            // Null is skipped, so callers can pass an optional badge without checking it.
            if(layer != null)
                layers.add(layer);
            return this;
        }

        /**
         * Not theread-safe.
         */
        public PinBuilder setContent(Drawable content){
            // Swaps the template's content slot at once, outside render. If any layer is added,
            // render replaces this slot again with those layers.
            layerDrawable.setDrawableByLayerId(R.id.content_placeholder, content);
            return this;
        }

        public PinBuilder setOrientation(int orientation){
            this.orientation = orientation;
            return this;
        }

        public PinBuilder setColor(int fillColor){
            if(colorLayer!=null)
                colorLayer.setColorFilter(fillColor, PorterDuff.Mode.MULTIPLY);
            return this;
        }

        /**
         * Set the size as the original layer drawable size but overrides with given values.
         */
        public PinBuilder setSize(int w, int h) {
            // Used only when both values are non-zero. setSize(0, 40), for example, still leaves
            // render on the content's intrinsic size.
            this.width = w;
            this.height = h;
            return this;
        }

        public PinBuilder setScale(float factor) {
            // A factor of zero or less leaves the size unscaled.
            this.scale = factor;
            return this;
        }

        /**
         * Create a bitmap using the factory provided.
         */
        public Bitmap render(BitmapProvider factory){
            try {
            Drawable content = null;
            // Two or more layers are laid out in a row or column by stackLayers. A single layer is
            // used as is.
            if(layers.size() > 1){
                content = stackLayers(layers.toArray(new Drawable[layers.size()]), orientation, padding);
            } else if (layers.size() == 1) {
                content = layers.get(0);
            }
            // no need to stack drawable because this is the only one.

            if (layerDrawable == null) {
                // Without a template the added layers are the whole pin, so an empty build fails
                // here. The finally block still releases the lock.
                if (content == null) {
                    throw new IllegalArgumentException("Need either text layers or content");
                }
            } else {
                if (content != null) {
                    layerDrawable.setDrawableByLayerId(R.id.content_placeholder, content);
                }
                // With a template the whole template is drawn, with the layers, if any, inside its
                // content slot.
                content = layerDrawable;
            }


            int h,w;
            if(width != 0 && height != 0){
                h = height;
                w = width;
            } else{
                h = content.getIntrinsicHeight();
                w = content.getIntrinsicWidth();
            }

            if(scale > 0){
              // Scaling truncates: with scale 1.5, a 41 by 60 pin becomes 61 by 90.
              h = (int) (scale * h);
              w = (int) (scale * w);
            }

            Bitmap bitmap = factory.createBitmap(w, h);

            // Bounds come from the returned bitmap rather than from w and h, so the drawing fills
            // whatever size the provider produced.
            content.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            content.draw(new Canvas(bitmap));
            return bitmap;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Wraps each layer in an inset so that all of them share the bounds of one LayerDrawable.
         * They still appear in a row or column, centered on the cross axis.
         */
        private Drawable stackLayers(Drawable[] layers, int orientation, int padding) {
            int viewSize = 0;
            for (int balloonCount = 0; balloonCount < layers.length; balloonCount++) {
                if(orientation == LinearLayout.HORIZONTAL) {
                    viewSize += padding + layers[balloonCount].getIntrinsicWidth();
                } else {
                    viewSize += padding + layers[balloonCount].getIntrinsicHeight();
                }
            }
            // Length along the axis is each layer's size plus one gap, minus the last gap. Widths
            // 30 and 20 with padding 8 give 30 + 8 + 20 + 8 - 8 = 58.
            viewSize -= padding;

            int maxHeight = 0;
            int maxWidth = 0;
            for (int index = 0; index < layers.length; index++) {
                if(layers[index].getIntrinsicHeight() > maxHeight){
                    maxHeight = layers[index].getIntrinsicHeight();
                }
                if(layers[index].getIntrinsicWidth() > maxWidth){
                    maxWidth = layers[index].getIntrinsicWidth();
                }
            }

            int position = 0;
            // position is the space before the current layer, and viewSize is the space from its
            // start to the end. In the example the first layer gets insets 0 and 58 - 30 = 28.
            // Then position becomes 38 and viewSize 20, so the second layer gets 38 and 20 - 20 =
            // 0.
            for (int balloonCount = 0; balloonCount < layers.length; balloonCount++) {
                int currentWidth = layers[balloonCount].getIntrinsicWidth();
                int currentHeight = layers[balloonCount].getMinimumHeight();

                if(orientation == LinearLayout.HORIZONTAL) {
                    // The cross-axis inset uses the minimum height: a layer 16 high in a row 24
                    // high gets 4 above and 4 below.
                    int centerY = (maxHeight - currentHeight) / 2;
                    layers[balloonCount] = new MeasuredInsetDrawable(
                            layers[balloonCount],
                            position,
                            centerY,
                            viewSize - currentWidth,
                            centerY);
                    viewSize -= currentWidth + padding;
                    position += currentWidth + padding;
                } else {
                    int centerX = (maxWidth - currentWidth) / 2;
                    layers[balloonCount] = new MeasuredInsetDrawable(
                            layers[balloonCount],
                            centerX, position,
                            centerX,
                            viewSize - currentHeight);
                    viewSize -= currentHeight + padding;
                    position += currentHeight + padding;
                }
            }

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // Stack mode draws the layers over one another instead of insetting each by the
            // padding of those before it, so the insets alone decide placement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layerDrawable.setPaddingMode(LayerDrawable.PADDING_MODE_STACK);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layerDrawable.setPaddingRelative(0, 0, 0, 0);
            }
            return layerDrawable;
        }
    }

}
