/*
 * Renders the images for school-district pins in the district color: small plain and focused pins
 * cached once per template, a labeled pin built over the plain district drawable, and a fixed-size
 * compact badge. Cached pins are drawn through pinProvider and keep no bitmap reference, so
 * markers can share them. Labeled pins are drawn through selectedProvider and keep their bitmap,
 * so the marker item can return it to the pool. Renderers, providers, context, text sizes and
 * ratios come from the constructor and from PinTemplate.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.obdato.android.lib.R;

/**
 * In addition to school pin template
 */
public class DistrictPinTemplate extends PinTemplate {
    private final PinRenderer plainRenderer;
    private final PinRenderer labelRenderer;
    private final PinRenderer compactRenderer;
    private final PinRenderer iconRenderer;
    private final PinRenderer focusRenderer;
    private final int color;
    private Icon plainIcon;
    private Icon focusedIcon;
    private final int greatRatingSize;
    private final int greatRatingTextSize;
    private BitmapDrawable districtIcon;

    public DistrictPinTemplate(Context context,
                               BitmapProvider pinProvider,
                               BitmapProvider selectedProvider,
                               PinRenderer plainRenderer,
                               PinRenderer focusRenderer,
                               PinRenderer labelRenderer,
                               PinRenderer compactRenderer,
                               PinRenderer iconRenderer) {
        super(context, pinProvider, selectedProvider);

        districtIcon = (BitmapDrawable)context.getResources().getDrawable(R.drawable.district_icon_10dp);
        assert (districtIcon != null);
        districtIcon = (BitmapDrawable)districtIcon.mutate();
        districtIcon.setGravity(Gravity.CENTER);

        this.labelRenderer = labelRenderer;
        this.plainRenderer = plainRenderer;
        this.focusRenderer = focusRenderer;
        this.compactRenderer = compactRenderer;
        this.iconRenderer = iconRenderer;

        Resources resources = context.getResources();
        this.color = resources.getColor(R.color.school_district);

        // Pixel sizes for the compact badge: the length of its square edge and its unscaled text
        // size.
        this.greatRatingSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_size);
        this.greatRatingTextSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_text_size);
    }

    /**
     * Creates one icon per state on first use and then reuses it, so every caller gets the same
     * instance for that state. These icons have no bitmap set, so AbstractMarkerItem never returns
     * them to the pool.
     */
    public Icon getIcon(boolean selected) {
        if(selected) {
            if(focusedIcon == null) {
                focusedIcon = createIcon(true);
            }
            return focusedIcon;
        } else {
            if(plainIcon == null) {
                plainIcon = createIcon(false);
            }
            return plainIcon;
        }
    }

    private Icon createIcon(boolean focused) {
        // Focus changes only the renderer. The anchor is always read from plainRenderer, so both
        // states share it, and width is left at 0.
        PinRenderer renderer = focused ? focusRenderer : plainRenderer;

        Bitmap bitmap = renderer.startBuilder()
                .setColor(color)
                .render(pinProvider);

        Icon icon = new Icon();
        icon.width = 0;
        icon.height = bitmap.getHeight();
        icon.anchorX = plainRenderer.scaleX;
        icon.anchorY = plainRenderer.scaleY;
        icon.descriptor = toDescriptor(bitmap);
        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);

        return icon;
    }

    public Icon buildLabeledIcon(String text, boolean selected, Integer unused) {
        // Selected labels scale the font by detailedFocusedRatio and round it; with a textSize of
        // 30 and a ratio of 1.2, the size becomes 36.
        int fontSize = textSize;

        if(selected) {
            fontSize = Math.round(textSize * detailedFocusedRatio);
        }

        // The plain district drawable sits at the bottom center of the label bitmap.
        BitmapDrawable plainIcon = (BitmapDrawable) createPlainDrawable();
        plainIcon.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        Bitmap iconBitmap = labelRenderer
                .startBuilder()
                .addStyledText(text, Color.BLACK, fontSize, Typeface.NORMAL, Gravity.CENTER_VERTICAL)
                .setContent(plainIcon)
                .render(selectedProvider);

        Icon icon = new Icon();
        icon.height = iconBitmap.getHeight();
        // Width is the bitmap width scaled by the renderer's scaleX, so a 120-pixel bitmap with a
        // scaleX of 0.5 gives 60.
        icon.width = (int)(iconBitmap.getWidth() * labelRenderer.scaleX);
        icon.anchorX = labelRenderer.scaleX;
        icon.anchorY = labelRenderer.scaleY;
        // Keeping the pooled bitmap lets releaseIcon return it to the factory's pool.
        icon.bitmap = iconBitmap;
        icon.descriptor = toDescriptor(iconBitmap);

        return icon;
    }

    public Drawable createScaledLabelDrawable(String text, boolean selected) {
        // Unselected badges use ratio 1 and the base text size. Selected ones multiply both the
        // renderer scale and the text size by focusedRatio, inside a square of greatRatingSize.
        float ratio = 1;
        float textSize = greatRatingTextSize;
        if(selected) {
            ratio = focusedRatio;
            textSize = ratio * greatRatingTextSize;
        }


        Bitmap iconBitmap = compactRenderer
                .startBuilder()
                .setColor(color)
                .addStyledText(text, Color.WHITE, textSize, Typeface.BOLD, Gravity.CENTER)
                .setScale(ratio)
                .setSize(this.greatRatingSize, this.greatRatingSize)
                .render(selectedProvider);

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), iconBitmap);
        drawable.setGravity(Gravity.CENTER);

        return drawable;
    }

    public Drawable createPlainDrawable() {
        // Each call renders a new bitmap in the district color from selectedProvider.
        Bitmap iconBitmap = iconRenderer
                .startBuilder()
                .setColor(color)
                .render(selectedProvider);

        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), iconBitmap);
        drawable.setGravity(Gravity.CENTER);

        return drawable;
    }

}
