/*
 * Builds the icons for one property status from six injected renderers. Four kinds of symbol pin,
 * each in a focused and an unfocused form, are rendered once on first request with pinProvider and
 * then reused. Text and count pins are rendered afresh on every call with textRenderer and
 * selectedProvider. Each icon carries a bitmap or a BitmapDrawable, a Maps descriptor, and anchor
 * values taken from the scale ratios of the renderer that drew it.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.obdato.android.lib.R;

/**
 * Property pin templates for the different property states: for sale, for rent, sold.
 */
public class PropertyPinTemplate extends PinTemplate {
    // The status tab drawable shown in a text pin
    protected BitmapDrawable statusDrawable;

    // The renderers for the entire pin
    PinRenderer textRenderer;
    PinRenderer plainRenderer;
    PinRenderer detailRenderer;
    PinRenderer compactRenderer;
    PinRenderer rentRenderer;
    PinRenderer focusRenderer;

    /**
     * selectedColor is the focused background of text pins and the unfocused fill of symbol pins.
     * focusedDimension is passed to setColor as the focused fill of symbol pins.
     */
    int selectedColor, focusedDimension, baseDimension;

    // the pins to reuse for the renderers above.
    protected Icon plainIcon;
    protected Icon plainFocusedIcon;
    protected Icon secondaryIcon;
    protected Icon secondaryFocusedIcon;
    protected Icon tertiaryIcon;
    protected Icon tertiaryFocusedIcon;
    protected Icon quaternaryIcon;
    protected Icon quaternaryFocusedIcon;

    protected BitmapDrawable plusDrawable;

    public PropertyPinTemplate(Context context, BitmapProvider pinProvider, BitmapProvider selectedProvider,
                               PinRenderer plainRenderer,
                               PinRenderer detailRenderer,
                               PinRenderer compactRenderer,
                               PinRenderer rentRenderer,
                               PinRenderer focusRenderer,
                               PinRenderer textRenderer,
                               int selectedColor,
                               int focusedDimension,
                               int unfocusedDimension){
        super(context, pinProvider, selectedProvider);
        this.textRenderer = textRenderer;
        this.plainRenderer = plainRenderer;
        this.detailRenderer = detailRenderer;
        this.compactRenderer = compactRenderer;
        this.rentRenderer = rentRenderer;
        this.focusRenderer = focusRenderer;

        this.selectedColor = selectedColor;
        this.focusedDimension = focusedDimension;
        this.baseDimension = unfocusedDimension;

        this.plusDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_plus);
        assert plusDrawable != null;
        // Mutated before setting gravity, so the change stays on this copy rather than on every
        // drawable loaded from the same resource.
        plusDrawable = (BitmapDrawable) plusDrawable.mutate();
        plusDrawable.setGravity(Gravity.CENTER);
    }

    /**
     * statusDrawable is null until this runs. Any type other than for_sale or for_rent gets the
     * sold tab, which is mutated and anchored to the bottom center.
     */
    public PropertyPinTemplate setStatusIcon(String type) {
        switch (type) {
            case "for_sale":
                statusDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.tab_icon_sale);
                break;
            case "for_rent":
                statusDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.tab_icon_rent);
                break;
            default:
                statusDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.tab_icon_sold);
                break;
        }
        statusDrawable = (BitmapDrawable) statusDrawable.mutate();
        statusDrawable.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return this;
    }

    /**
     * Built on first request and reused afterwards. The focused and unfocused pins are cached
     * separately, and nothing here clears the cache, so later changes to colors or ratios don't
     * reach pins already built.
     */
    public Icon getPlainIcon(boolean focused) {
        Icon icon;
        if (focused) {
            if (plainFocusedIcon == null) {
                plainFocusedIcon = createPlainIcon(true);
            }
            icon = plainFocusedIcon;
        } else {
            if (plainIcon == null) {
                plainIcon = createPlainIcon(false);
            }
            icon = plainIcon;
        }
        return icon;
    }

    /**
     * Same caching as getPlainIcon, drawn by detailRenderer.
     */
    public Icon getSecondaryIcon(boolean focused) {
        Icon icon;
        if (focused) {
            if (secondaryFocusedIcon == null) {
                secondaryFocusedIcon = createSecondaryIcon(true);
            }
            icon = secondaryFocusedIcon;
        } else {
            if (secondaryIcon == null) {
                secondaryIcon = createSecondaryIcon(false);
            }
            icon = secondaryIcon;
        }
        return icon;
    }

    /**
     * Same caching as getPlainIcon, drawn by compactRenderer.
     */
    public Icon getTertiaryIcon(boolean focused) {
        Icon icon;
        if (focused) {
            if (tertiaryFocusedIcon == null) {
                tertiaryFocusedIcon = createTertiaryIcon(true);
            }
            icon = tertiaryFocusedIcon;
        } else {
            if (tertiaryIcon == null) {
                tertiaryIcon = createTertiaryIcon(false);
            }
            icon = tertiaryIcon;
        }
        return icon;
    }

    /**
     * Same caching as getPlainIcon, drawn by rentRenderer.
     */
    public Icon getQuaternaryIcon(boolean focused) {
        Icon icon;
        if (focused) {
            if (quaternaryFocusedIcon == null) {
                quaternaryFocusedIcon = createQuaternaryIcon(true);
            }
            icon = quaternaryFocusedIcon;
        } else {
            if (quaternaryIcon == null) {
                quaternaryIcon = createQuaternaryIcon(false);
            }
            icon = quaternaryIcon;
        }
        return icon;
    }

    /**
     * Creates the text icon according to the status.
     */
    public Icon createTextIcon(String text, boolean isFocused, Drawable layer) {
        // Focused text pins use selectedColor with white text and enlarge the text. A textSize of
        // 30 with detailedFocusedRatio 1.2 gives round(36.0) = 36.
        int backgroudColor = isFocused ? selectedColor : Color.WHITE;
        int size = isFocused ? Math.round(textSize * detailedFocusedRatio) : textSize;
        int textColor = isFocused ? Color.WHITE : Color.BLACK;

        // The status tab goes into the content slot first. Because addText always adds a layer,
        // render then replaces that slot with the text and the optional badge.
        Bitmap bitmap = textRenderer.startBuilder()
                .setColor(backgroudColor)
                .setContent(statusDrawable)
                .addText(text, textColor, size)
                .addLayer(layer)
                .render(selectedProvider);

        Icon icon = new Icon();
        // The anchor offset sits on the bottom edge, scaleX of the way across: a 120-pixel-wide
        // pin with scaleX 0.5 has anchorOffsetX 60.
        icon.anchorOffsetY = bitmap.getHeight();
        icon.anchorOffsetX = (int) (bitmap.getWidth() * textRenderer.scaleX);

        icon.anchorU = textRenderer.scaleX;
        icon.anchorV = textRenderer.scaleY;

        // Text pins keep the raw bitmap on the icon, while symbol pins keep a BitmapDrawable
        // instead.
        icon.bitmap = bitmap;
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    public Icon createCountIcon(boolean isFocused, int count) {
        // Same layout as createTextIcon, with no badge and the label "<count> units", such as "3
        // units".
        int backgroudColor = isFocused ? selectedColor : Color.WHITE;
        int size = isFocused ? Math.round(textSize * detailedFocusedRatio) : textSize;
        int textColor = isFocused ? Color.WHITE : Color.BLACK;

        Bitmap bitmap = textRenderer.startBuilder()
                .setColor(backgroudColor)
                .setContent(statusDrawable)
                .addText(String.format("%s units", count), textColor, size)
                .render(selectedProvider);

        Icon icon = new Icon();
        icon.anchorOffsetY = bitmap.getHeight();
        icon.anchorOffsetX = (int) (bitmap.getWidth() * textRenderer.scaleX);

        icon.anchorU = textRenderer.scaleX;
        icon.anchorV = textRenderer.scaleY;

        icon.bitmap = bitmap;
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    protected Icon createPlainIcon(boolean isFocused) {
        // Focused pins are scaled by focusedRatio, and unfocused ones by 1, which keeps the
        // rendered size.
        int fillColor = isFocused ? focusedDimension : selectedColor;
        Bitmap bitmap = plainRenderer.startBuilder()
                .setColor(fillColor)
                .setScale(isFocused ? focusedRatio : 1.f)
                .render(pinProvider);

        Icon icon = new Icon();
        // The anchor offset is the vertical middle of the left edge. The drawable is centered
        // within whatever bounds it is given.
        icon.anchorOffsetX = 0;
        icon.anchorOffsetY = bitmap.getHeight() / 2;

        icon.anchorU = plainRenderer.scaleX;
        icon.anchorV = plainRenderer.scaleY;

        icon.descriptor = toDescriptor(bitmap);
        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);
        icon.drawable.setGravity(Gravity.CENTER);
        return icon;
    }

    protected Icon createTertiaryIcon(boolean isFocused) {
        int fillColor = isFocused ? focusedDimension : selectedColor;
        Bitmap bitmap = compactRenderer.startBuilder()
                .setColor(fillColor)
                .setScale(isFocused ? focusedRatio : 1.f)
                .render(pinProvider);

        Icon icon = new Icon();
        icon.anchorOffsetX = 0;
        icon.anchorOffsetY = bitmap.getHeight() / 2;

        icon.anchorU = compactRenderer.scaleX;
        icon.anchorV = compactRenderer.scaleY;

        // Unlike the plain and secondary pins, this drawable keeps the default gravity.
        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    protected Icon createQuaternaryIcon(boolean isFocused) {
        int fillColor = isFocused ? focusedDimension : selectedColor;
        Bitmap bitmap = rentRenderer.startBuilder()
                .setColor(fillColor)
                .setScale(isFocused ? focusedRatio : 1.f)
                .render(pinProvider);

        Icon icon = new Icon();
        icon.anchorOffsetX = 0;
        icon.anchorOffsetY = bitmap.getHeight() / 2;

        icon.anchorU = rentRenderer.scaleX;
        icon.anchorV = rentRenderer.scaleY;

        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    protected Icon createSecondaryIcon(boolean isFocused) {
        int fillColor = isFocused ? focusedDimension : selectedColor;
        Bitmap bitmap = detailRenderer.startBuilder()
                .setColor(fillColor)
                .setScale(isFocused ? focusedRatio : 1.f)
                .render(pinProvider);

        Icon icon = new Icon();
        icon.anchorOffsetX = 0;
        icon.anchorOffsetY = bitmap.getHeight() / 2;

        icon.anchorU = detailRenderer.scaleX;
        icon.anchorV = detailRenderer.scaleY;

        icon.descriptor = toDescriptor(bitmap);
        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);
        icon.drawable.setGravity(Gravity.CENTER);
        return icon;
    }
}
