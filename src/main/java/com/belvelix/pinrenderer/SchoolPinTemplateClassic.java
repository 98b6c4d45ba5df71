/*
 * Draws the classic school map pins, colored by a school's rating: a plain pin, a white text pin
 * with a small rating-colored marker hung below it, and a round rating badge. The constructor
 * fills two string-keyed color tables, one for marker color and one for focused background,
 * covering ratings 1 to 10 and the special keys "-1" and "NR". The drawing methods look their
 * colors up in these tables, and the pin methods map a null rating to "NR". Each pin is built by
 * locking one injected renderer, setting colors and text on the builder and drawing into a bitmap.
 */
package com.belvelix.pinrenderer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class SchoolPinTemplateClassic extends PinTemplate {

    private final PinRenderer mTextPinRenderer;
    private final PinRenderer mFocusedTextPinRenderer;
    private final PinRenderer mSimplePinRenderer;
    private final PinRenderer mSimpleFocusedPinRenderer;
    private final PinRenderer mGreatRatingPinTextRenderer;
    private final PinRenderer mGreatRatingPinIconRenderer;
    int mPinBackgroundColor;
    private BitmapDrawable mSchoolIcon;
    int mGreatRatingSize, mGreatRatingTextSize;
    /**
     * Keys are rating strings, so an Integer rating goes through String.valueOf before lookup; a
     * key absent from the table yields null.
     */
    private Map<String, Integer> greatIconColorMap = new HashMap<>();
    private Map<String, Integer> greatTextBackgroundColorMap = new HashMap<>();


    public SchoolPinTemplateClassic(Context context,
                                    BitmapProvider newBitmapProvider,
                                    BitmapProvider poolBitmapProvider,
                                    PinRenderer simplePinRenderer,
                                    PinRenderer simpleFocusedPinRenderer,
                                    PinRenderer textPinRenderer,
                                    PinRenderer textFocusedPinRenderer,
                                    PinRenderer greatRatingPinTextRenderer,
                                    PinRenderer greatRatingPinIconRenderer
                                    ) {
        super(context, newBitmapProvider, poolBitmapProvider, R.dimen.map_pin_focused_ratio);
        mSchoolIcon = (BitmapDrawable) context.getResources().getDrawable(R.drawable.school_icon_18dp);
        mSchoolIcon.mutate();
        mSchoolIcon.setGravity(Gravity.CENTER);

        mTextPinRenderer = textPinRenderer;
        mFocusedTextPinRenderer = textFocusedPinRenderer;
        mSimplePinRenderer = simplePinRenderer;
        mSimpleFocusedPinRenderer = simpleFocusedPinRenderer;
        mGreatRatingPinTextRenderer = greatRatingPinTextRenderer;
        mGreatRatingPinIconRenderer = greatRatingPinIconRenderer;


        Resources resources = context.getResources();
        mPinBackgroundColor = resources.getColor(R.color.school);
        mGreatRatingSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_size);
        mGreatRatingTextSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_text_size);

        // Ratings are banded: 1 to 3 take the low colors, 4 to 7 the mid colors and 8 to 10 the
        // high ones, so rating 5 maps to the mid pair.
        for (int rating = 1; rating <= 10; rating++)  {
            int color;
            int backgroundColor;

            if (rating <= 3)  {
                color = resources.getColor(R.color.great_rating_low);
                backgroundColor = resources.getColor(R.color.great_rating_bg_low);
            } else if ((rating >=4) && (rating <= 7))   {
                color = resources.getColor(R.color.great_rating_mid);
                backgroundColor = resources.getColor(R.color.great_rating_bg_mid);
            } else    {
                color = resources.getColor(R.color.great_rating_high);
                backgroundColor = resources.getColor(R.color.great_rating_bg_high);
            }

            greatIconColorMap.put(String.valueOf(rating), color);
            greatTextBackgroundColorMap.put(String.valueOf(rating), backgroundColor);
        }

        // Besides 1 to 10, only "-1" and "NR" have entries; "NR" pairs its own marker color with
        // the regular pin background.
        greatIconColorMap.put("-1", resources.getColor(R.color.great_rating_dialog));
        greatTextBackgroundColorMap.put("-1", resources.getColor(R.color.great_rating_dialog));
        greatIconColorMap.put("NR", resources.getColor(R.color.great_rating_not_rated));
        greatTextBackgroundColorMap.put("NR", resources.getColor(R.color.school_pin_bg));
    }

    /**
     * Builds the round rating badge from a key such as "7" or "NR": the digits bold at 16dp and
     * then a 10dp "/10", or a bold two-line "Not Rated" at 11dp covering all 9 characters. The
     * stroke is the marker color for that key, so "7" gets a mid-band ring. The badge is drawn
     * from the new-bitmap provider and scaled by the focus ratio when focused.
     */
    public Drawable createGreatRatingTextDrawable(String greatRatingText, boolean focused)   {
        SpannableStringBuilder string = new SpannableStringBuilder();
        //use different formatting for NR string
        if (!"NR".equals(greatRatingText))  {
            string.append(greatRatingText + "/10");
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, greatRatingText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(16, true), 0, greatRatingText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //small size span for "/10" characters
            string.setSpan(new AbsoluteSizeSpan(10, true), greatRatingText.length(), (greatRatingText + "/10").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else  {
            string.append("Not\nRated");
            string.setSpan(new AbsoluteSizeSpan(11, true), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        PinRenderer.PinBuilder builder =
                mGreatRatingPinTextRenderer.lock()
                .setStrokeColor(greatIconColorMap.get(greatRatingText))
                .setPinColor(Color.WHITE)
                .setText(string, mContext.getResources().getColor(R.color.school_pin_text), focused ? mGreatRatingTextSize * mFocusedSizeRatio : mGreatRatingTextSize,  0, Gravity.CENTER)
                .setSizeMultiplier(focused ? mFocusedSizeRatio : 1)
                .setSize(mGreatRatingSize, mGreatRatingSize);
        Bitmap bitmap = builder.draw(mNewBitmapProvider);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    /**
     * Draws a plain pin filled with the marker color for the rating, or the "NR" color when the
     * rating is null, into a pooled bitmap that the returned Icon carries as pooledBitmap. The
     * caption sits below the bitmap's full height.
     */
    protected Icon createSimpleIcon(boolean focused, Integer greatRating) {
        Icon result;
        PinRenderer pinRenderer = focused ? mSimpleFocusedPinRenderer : mSimplePinRenderer;

        PinRenderer.PinBuilder pinBuilder = pinRenderer.lock()
                .setPinColor(greatIconColorMap.get(greatRating == null ? "NR" : String.valueOf(greatRating)));

        Bitmap bitmap = pinBuilder.draw(mPoolBitmapProvider);

        result = new Icon();
        result.captionOffsetY = bitmap.getHeight();
        result.captionOffsetX = 0;
        result.anchorU = mSimplePinRenderer.anchorU;
        result.anchorV = mSimplePinRenderer.anchorV;
        result.pooledBitmap = bitmap;
        result.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

        return result;
    }

    /**
     * Draws a text pin with its label and the rating-colored marker as the drop drawable. The fill
     * is the rating's background color when focused and white otherwise. The focused text size
     * uses the detailed ratio, rounded, so 12 px at 1.25 becomes 15.
     */
    public Icon createTextIcon(String text, boolean focused, Integer greatRating) {
        Icon result;
        int textSize;
        PinRenderer pinRenderer;
        if (focused) {
            textSize = Math.round(mPinTextSize * mDetailedFocusedSizeRatio);
            pinRenderer = mFocusedTextPinRenderer;
        } else {
            textSize = mPinTextSize;
            pinRenderer = mTextPinRenderer;
        }
        // Both lookups unbox into int, so the rating must be null, -1 or 1 to 10; any other value
        // finds no entry, and unboxing that null throws NullPointerException.
        int greatBackgroundColor = greatTextBackgroundColorMap.get(greatRating == null ? "NR" : String.valueOf(greatRating));
        int greatIconColor = greatIconColorMap.get(greatRating == null ? "NR" : String.valueOf(greatRating));

        //create icon drawable
        PinRenderer.PinBuilder iconBuilder = mGreatRatingPinIconRenderer.lock().setPinColor(greatIconColor);
        Bitmap iconBitmap = iconBuilder.draw(mPoolBitmapProvider);
        BitmapDrawable greatRatingIconDrawable = new BitmapDrawable(mContext.getResources(), iconBitmap);
        greatRatingIconDrawable.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        PinRenderer.PinBuilder builder = pinRenderer.lock()
                .setText(text, mContext.getResources().getColor(R.color.school_pin_text), textSize, 1, Gravity.CENTER_VERTICAL)
                .setPinColor(focused ? greatBackgroundColor : Color.WHITE)
                .setPinDropDrawable(greatRatingIconDrawable);

        // The marker bitmap is read during this draw, so returning it to the pool has to wait
        // until afterwards.
        Bitmap bitmap = builder.draw(mPoolBitmapProvider);

        // the icon bitmap has been drawn into the pin, return it to the pool
        mPoolBitmapProvider.recycleBitmap(iconBitmap);

        result = new Icon();
        result.captionOffsetY = bitmap.getHeight();
        // The caption is shifted by the anchor's share of the width, so a 120 px pin with anchorU
        // 0.5 gives 60.
        result.captionOffsetX = (int) (bitmap.getWidth() * mTextPinRenderer.anchorU);
        result.anchorU = mTextPinRenderer.anchorU;
        result.anchorV = mTextPinRenderer.anchorV;
        result.pooledBitmap = bitmap;
        result.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return result;
    }

    /**
     * Builds a fresh pooled icon on every call; nothing is cached per rating or focus state.
     */
    public Icon getSimpleIcon(boolean focused, Integer greatRating) {
        Icon result;
        result =  createSimpleIcon(focused, greatRating);
        return result;
    }
}
