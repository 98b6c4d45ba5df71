/*
 * Builds the map pin icons and rating badge drawables for schools, with each fill colour chosen by
 * a rating key. The constructor loads resources and fills ratingColors with string keys "1" to
 * "10", "-1" and "NR". buildRatingIcon colours a pin bitmap from pinProvider. buildLabeledIcon
 * draws a text label plus a plain rating badge from createLabelDrawable, and
 * createScaledLabelDrawable draws the rating text onto a square badge. A null rating always
 * becomes the "NR" key, and ratings outside 1 to 10 other than -1 have no entry in the map.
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

import java.util.HashMap;
import java.util.Map;

public class SchoolPinTemplate extends PinTemplate {

    private final PinRenderer schoolRenderer;
    private final PinRenderer ratingRenderer;
    private final PinRenderer selectedRatingRenderer;
    private final PinRenderer labelRenderer;
    private final PinRenderer plainRenderer;
    /**
     * Keys are strings, so Integer ratings go through String.valueOf before lookup; for example
     * rating 5 becomes "5" and gets the mid colour, while label methods look up their label string
     * as given.
     */
    private Map<String, Integer> ratingColors = new HashMap<String, Integer>();
    private BitmapDrawable schoolIcon;
    int schoolColor;
    int greatRatingSize;
    int greatRatingTextSize;

    public SchoolPinTemplate(
        Context context, BitmapProvider selectedProvider, BitmapProvider pinProvider,
        PinRenderer ratingRenderer, PinRenderer selectedRatingRenderer, PinRenderer schoolRenderer,
        PinRenderer labelRenderer, PinRenderer plainRenderer
    ) {
        super(context, selectedProvider, pinProvider);

        schoolIcon =
            (BitmapDrawable) context.getResources().getDrawable(R.drawable.school_icon_18dp);
        assert schoolIcon != null;
        // mutate gives this drawable its own state, so setting its gravity does not change other
        // drawables loaded from the same resource.
        schoolIcon = (BitmapDrawable) schoolIcon.mutate();
        schoolIcon.setGravity(Gravity.CENTER);

        this.schoolRenderer = schoolRenderer;
        this.ratingRenderer = ratingRenderer;
        this.selectedRatingRenderer = selectedRatingRenderer;
        this.labelRenderer = labelRenderer;
        this.plainRenderer = plainRenderer;

        Resources resources = context.getResources();
        schoolColor = resources.getColor(R.color.school);
        // Pixel width and height of the square badge drawn by createScaledLabelDrawable.
        greatRatingSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_size);
        greatRatingTextSize =
            resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_text_size);

        // ratings 1-3 are low, 4-7 mid, 8-10 high
        for (int i = 1; i <= 10; i++) {
            int color;
            if (i <= 3) {
                color = resources.getColor(R.color.great_rating_low);
            } else if (i <= 7) {
                color = resources.getColor(R.color.great_rating_mid);
            } else {
                color = resources.getColor(R.color.great_rating_high);
            }
            // Stored under the string form of i, so i = 4 is stored as "4" with the mid colour and
            // i = 8 as "8" with the high colour.
            ratingColors.put(String.valueOf(i), color);
        }
        // "-1" is the pending rating, and "NR" is the key that null ratings map to in the build
        // methods.
        ratingColors.put("-1", resources.getColor(R.color.great_rating_pending));
        ratingColors.put("NR", resources.getColor(R.color.great_rating_not_rated));

    }

    /**
     * Delegates to the protected buildRatingIcon, so a subclass that overrides it changes what
     * this returns.
     */
    public Icon getRatingIcon(boolean selected, Integer rating) {
        return buildRatingIcon(selected, rating);
    }

    protected Icon buildRatingIcon(boolean selected, Integer rating) {
        // The selected state only switches renderer; both render onto the bitmap from pinProvider
        // with the rating's colour.
        PinRenderer renderer = selected ? selectedRatingRenderer : ratingRenderer;
        Bitmap bitmap = renderer.startBuilder()
            .setColor(ratingColors.get((rating == null) ? "NR" : String.valueOf(rating)))
            .render(pinProvider);
        Icon icon = new Icon();
        icon.height = bitmap.getHeight();
        // Rating pins have no horizontal offset and expose a drawable, unlike labeled icons, which
        // set an offset and a raw bitmap.
        icon.offsetX = 0;
        icon.scaleX = renderer.scaleX;
        icon.scaleY = renderer.scaleY;
        icon.drawable = new BitmapDrawable(context.getResources(), bitmap);
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    public Icon buildLabeledIcon(String label, boolean selected, Integer rating) {
        // Works on a local copy, so the inherited textSize is not changed; for example, with
        // textSize 20 and a detailedFocusedRatio of 1.5, a selected label uses 30.
        int textSize = this.textSize;
        if (selected) {
            textSize = Math.round(textSize * detailedFocusedRatio);
        }
        // The badge inside the label is the untexted coloured shape from createLabelDrawable,
        // pinned to the bottom centre of the content area.
        BitmapDrawable drawable =
            (BitmapDrawable) createLabelDrawable((rating == null) ? "NR" : String.valueOf(rating));
        drawable.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        Bitmap bitmap = schoolRenderer.startBuilder()
            .addStyledText(label, Color.BLACK, textSize, Typeface.NORMAL, Gravity.CENTER_VERTICAL)
            .setContent(drawable)
            .render(selectedProvider);
        Icon icon = new Icon();
        icon.height = bitmap.getHeight();
        // Offset equals the full bitmap width scaled by scaleX, so a 100 px wide bitmap with
        // scaleX 0.5 gives an offset of 50.
        icon.offsetX = (int) (bitmap.getWidth() * schoolRenderer.scaleX);
        icon.scaleX = schoolRenderer.scaleX;
        icon.scaleY = schoolRenderer.scaleY;
        icon.bitmap = bitmap;
        icon.descriptor = toDescriptor(bitmap);
        return icon;
    }

    public Drawable createScaledLabelDrawable(String label, boolean focused) {
        // The label serves as both the colour key and the drawn text, so it only gets a colour
        // when it matches a key such as "7" or "NR".
        PinRenderer.PinBuilder builder = labelRenderer.startBuilder()
            .setColor(ratingColors.get(label));
        // Focus enlarges both the text and the render scale by focusedRatio, while the badge size
        // stays greatRatingSize square.
        float textSize = focused ? greatRatingTextSize * focusedRatio : greatRatingTextSize;
        Bitmap bitmap = builder.addStyledText(label, Color.WHITE, textSize, Typeface.BOLD, Gravity.CENTER)
            .setScale(focused ? focusedRatio : 1)
            .setSize(greatRatingSize, greatRatingSize)
            .render(selectedProvider);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    public Drawable createLabelDrawable(String label) {
        // Only a colour is set, with no text, so this gives the bare badge that buildLabeledIcon
        // embeds.
        Bitmap bitmap = plainRenderer.startBuilder()
            .setColor(ratingColors.get(label))
            .render(selectedProvider);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }
}
