/*
 * Draws the classic school-district map pins in three forms: a plain colored pin, a white text pin
 * with a small district-colored marker hung below it, and a round rating badge. Each form is built
 * by locking one injected renderer, setting colors, text and size on the returned builder, and
 * drawing into a bitmap from either the new-bitmap provider or the shared pool. Plain pins are
 * drawn once per focus state and reused, while text pins and badges are redrawn on every call.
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

@Deprecated
public class DistrictPinTemplateClassic extends PinTemplate {

    private final PinRenderer mTextPinRenderer;
    private final PinRenderer mFocusedTextPinRenderer;
    private final PinRenderer mSimplePinRenderer;
    private final PinRenderer mSimpleFocusedPinRenderer;
    private final PinRenderer mGreatRatingPinTextRenderer;
    private final PinRenderer mGreatRatingPinIconRenderer;
    private final int mPinColor;
    private final int mGreatRatingSize;
    private final int mGreatRatingTextSize;
    private BitmapDrawable mDistrictIcon;
    /**
     * Caches for the plain pin in its unfocused and focused forms; each is null until
     * getSimpleIcon first asks for that form.
     */
    private Icon mSimpleIcon;
    private Icon mFocusedSimpleIcon;

    public DistrictPinTemplateClassic(Context context,
                                      BitmapProvider newBitmapProvider,
                                      BitmapProvider poolBitmapProvider,
                                      PinRenderer simplePinRenderer,
                                      PinRenderer simpleFocusedPinRenderer,
                                      PinRenderer textPinRenderer,
                                      PinRenderer focusedTextPinRenderer,
                                      PinRenderer greatRatingTextPinRenderer,
                                      PinRenderer greatRatingPinIconRenderer
                                      ) {

        super(context, newBitmapProvider, poolBitmapProvider, R.dimen.map_pin_focused_ratio);
        // mutate() gives this drawable its own state, so setting its gravity does not change other
        // drawables loaded from the same resource.
        mDistrictIcon = (BitmapDrawable) context.getResources().getDrawable(R.drawable.district_icon_10dp);
        mDistrictIcon = (BitmapDrawable) mDistrictIcon.mutate();
        mDistrictIcon.setGravity(Gravity.CENTER);

        mTextPinRenderer = textPinRenderer;
        mFocusedTextPinRenderer = focusedTextPinRenderer;
        mSimplePinRenderer = simplePinRenderer;
        mSimpleFocusedPinRenderer = simpleFocusedPinRenderer;
        mGreatRatingPinTextRenderer = greatRatingTextPinRenderer;
        mGreatRatingPinIconRenderer = greatRatingPinIconRenderer;

        Resources resources = context.getResources();
        // The district color is read once and reused as the plain pin's fill, the badge stroke and
        // the marker's fill.
        mPinColor = resources.getColor(R.color.school_district);
        mGreatRatingSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_size);
        mGreatRatingTextSize = resources.getDimensionPixelSize(R.dimen.map_pin_great_rating_text_size);
    }

    /**
     * Draws the plain district-colored pin into a bitmap from the new-bitmap provider, not the
     * pool, and stores it as a drawable with pooledBitmap left unset. The caption offset puts the
     * label directly below the bitmap's full height.
     */
    private Icon createSimpleIcon(boolean focused) {
        Icon result;

        PinRenderer.PinBuilder pinBuilder = (focused ? mSimpleFocusedPinRenderer : mSimplePinRenderer).lock()
                .setPinColor(mPinColor);

         Bitmap bitmap = pinBuilder.draw(mNewBitmapProvider);

        result = new Icon();
        result.captionOffsetX = 0;
        result.captionOffsetY = bitmap.getHeight();
        result.anchorU = mSimplePinRenderer.anchorU;
        result.anchorV = mSimplePinRenderer.anchorV;
        result.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        result.bitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
        return result;
    }

    /**
     * Builds the round rating badge: the rating digits bold at 16dp followed by a smaller 10dp
     * "/10", or a bold two-line "Not Rated" at 11dp for "NR". For "7" the string is "7/10", with
     * the large span covering index 0 to 1 and the small one 1 to 4. The badge is white with a
     * district-colored stroke and is scaled by the focus ratio when focused.
     */
    public Drawable createGreatRatingDrawable(String greatRatingText, boolean focused) {
        SpannableStringBuilder string = new SpannableStringBuilder();
        //use different formatting for NR string
        if (!"NR".equals(greatRatingText)) {
            string.append(greatRatingText + "/10");
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, greatRatingText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(16, true), 0, greatRatingText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //small size span for "/10" characters
            string.setSpan(new AbsoluteSizeSpan(10, true), greatRatingText.length(), (greatRatingText + "/10").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            string.append("Not\nRated");
            // Index 9 is the full length of "Not\nRated", so both spans cover the whole text.
            string.setSpan(new AbsoluteSizeSpan(11, true), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        PinRenderer.PinBuilder builder = mGreatRatingPinTextRenderer.lock()
                .setStrokeColor(mPinColor)
                .setPinColor(Color.WHITE)
                .setText(string, mContext.getResources().getColor(R.color.school_pin_text), focused ? mGreatRatingTextSize * mFocusedSizeRatio : mGreatRatingTextSize, 0, Gravity.CENTER)
                .setSizeMultiplier(focused ? mFocusedSizeRatio : 1)
                .setSize(mGreatRatingSize, mGreatRatingSize);
        Bitmap bitmap = builder.draw(mNewBitmapProvider);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    /**
     * Draws the small district-colored marker into a pooled bitmap; createTextIcon hands that
     * bitmap back to the pool after use.
     */
    public Drawable createGreatRatingIconDrawable() {
        PinRenderer.PinBuilder builder = mGreatRatingPinIconRenderer.lock()
                .setPinColor(mPinColor);
        Bitmap bitmap = builder.draw(mPoolBitmapProvider);
        BitmapDrawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }

    /**
     * Draws the white text pin, or a pin filled with the pin background color when focused, with
     * the district marker attached as its drop drawable. The resulting pin bitmap is pooled and
     * carried on the icon as pooledBitmap.
     */
    public Icon createTextIcon(String text, boolean focused, Integer greatRating) {
        Icon result;
        int textSize;
        PinRenderer pinRenderer;
        if (focused) {
            // The focused text size is the base size times the detailed ratio, rounded, so 12 px
            // at 1.25 becomes 15.
            textSize = Math.round(mPinTextSize * mDetailedFocusedSizeRatio);
            pinRenderer = mFocusedTextPinRenderer;
        } else {
            textSize = mPinTextSize;
            pinRenderer = mTextPinRenderer;
        }

        BitmapDrawable greatRatingIconDrawable = (BitmapDrawable) createGreatRatingIconDrawable();
        greatRatingIconDrawable.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        PinRenderer.PinBuilder builder = pinRenderer.lock()
                .setText(text, mContext.getResources().getColor(R.color.school_pin_text), textSize, 1, Gravity.CENTER_VERTICAL)
                .setPinColor(focused ? mContext.getResources().getColor(R.color.school_pin_bg) : Color.WHITE)
                .setPinDropDrawable(greatRatingIconDrawable);

        Bitmap bitmap = builder.draw(mPoolBitmapProvider);
        // The marker bitmap is read while the pin is drawn, so it can go back to the pool only
        // after the draw above.
        mPoolBitmapProvider.recycleBitmap(greatRatingIconDrawable.getBitmap());

        result = new Icon();
        result.captionOffsetY = bitmap.getHeight();
        result.captionOffsetX = (int) (bitmap.getWidth() * mTextPinRenderer.anchorU);
        result.anchorU = mTextPinRenderer.anchorU;
        result.anchorV = mTextPinRenderer.anchorV;
        result.pooledBitmap = bitmap;
        result.bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return result;
    }

    /**
     * Returns the cached plain pin for the requested focus state and draws it only on first use,
     * so every later call shares the same Icon object.
     */
    public Icon getSimpleIcon(boolean focused) {
        Icon result;
        if (focused) {
            if (null == mFocusedSimpleIcon) {
                mFocusedSimpleIcon = createSimpleIcon(true);
            }
            result = mFocusedSimpleIcon;
        } else {
            if (null == mSimpleIcon) {
                mSimpleIcon = createSimpleIcon(false);
            }
            result = mSimpleIcon;
        }
        return result;
    }
}
