/*
 * Replaces PropertyPinTemplate's text and count pins for off-market properties with a two-row
 * layout: the plain pin drawable on top and a line of text below. The inactive text renderer draws
 * both into a pooled bitmap. Both methods fill with focusedDimension or selectedColor, enlarge the
 * text when focused, and report a quarter of the bitmap height as the icon height.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridLayout;

public class OffMarketPropertyPinTemplate extends PropertyPinTemplate {
    public OffMarketPropertyPinTemplate(Context context,
                                        BitmapProvider pinProvider,
                                        BitmapProvider selectedProvider,
                                        PinRenderer simpleRenderer,
                                        PinRenderer viewedRenderer,
                                        PinRenderer heartRenderer,
                                        PinRenderer specialRenderer,
                                        PinRenderer groupRenderer,
                                        PinRenderer textRenderer,
                                        int baseDimension,
                                        int focusedDimension, int selectedColor) {
        super(context, pinProvider, selectedProvider, simpleRenderer, viewedRenderer,
                heartRenderer, specialRenderer, groupRenderer, textRenderer,
                baseDimension, focusedDimension, selectedColor);
    }


    @Override
    public Icon createTextIcon(String text, boolean focused, Drawable rightDrawable) {
        // The fill is focusedDimension when focused and selectedColor otherwise; baseDimension is
        // passed to addText along with the text.
        int color = focused ? focusedDimension : this.selectedColor;
        int detailedTextSize = this.textSize;

        // Focused text is scaled by detailedFocusedRatio and rounded, so 30 at a ratio of 1.2
        // becomes 36.
        if (focused) {
            detailedTextSize = Math.round(textSize * detailedFocusedRatio);
        }

        BitmapDrawable text1 = createPlainIcon(focused).drawable;
        Bitmap textBitmap = textRenderer
                .startBuilder()
                .setColor(color)
                .addLayer(text1)
                .addText(text, baseDimension, detailedTextSize)
                .setOrientation(GridLayout.VERTICAL)
                .render(selectedProvider);

        Icon icon = new Icon();
        // Integer division: a 203-pixel bitmap reports a height of 50, and width stays 0.
        icon.height = textBitmap.getHeight() / 4;
        icon.width = 0;
        icon.anchorX = textRenderer.scaleX;
        icon.anchorY = textRenderer.scaleY;
        // The pooled bitmap is kept so the marker item can return it to the pool on release.
        icon.bitmap = textBitmap;
        icon.descriptor = toDescriptor(textBitmap);
        return icon;
    }

    @Override
    public Icon createCountIcon(boolean focused, int count) {

        // Uses the same color and text-size rules as createTextIcon.
        int color = focused ? focusedDimension : this.selectedColor;
        int detailedTextSize = this.textSize;

        if (focused) {
            detailedTextSize = Math.round(textSize * detailedFocusedRatio);
        }

        BitmapDrawable countIcon = createPlainIcon(focused).drawable;
        Bitmap countBitmap = textRenderer.startBuilder()
                .setColor(color)
                .addLayer(countIcon)
                .addText(String.format("+ %s units", count), baseDimension, detailedTextSize)
                .setOrientation(GridLayout.VERTICAL)
                .render(selectedProvider);

        Icon icon = new Icon();
        icon.height = countBitmap.getHeight() / 4;
        icon.width = 0;
        icon.anchorX = textRenderer.scaleX;
        icon.anchorY = textRenderer.scaleY;
        icon.bitmap = countBitmap;
        icon.descriptor = toDescriptor(countBitmap);
        return icon;
    }
}
