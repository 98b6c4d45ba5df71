/*
 * Static helpers for Android view work: converting drawables to sized bitmaps, drawing nine-patch
 * or plain bitmaps, reading bar and toolbar heights, switching visibility of view groups or tagged
 * descendants, and building styled or clickable spannable text. The methods are independent of
 * each other apart from a few internal calls: the tag-based setVisibility uses getViewsByTag, and
 * the drawable overloads of drawableToBitmap and drawBitmap delegate to their sibling methods. No
 * state is shared; the private constructor keeps the class from being instantiated. The remaining
 * methods show error dialogs for listing-save and login failures through the shared Dialogs
 * helper.
 */
package com.belvelix.androidlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.google.android.material.button.MaterialButton;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.model.responses.LogInErrorType;
import com.obdato.android.lib.R;
import com.obdato.designsystems.ui.utils.IgnoreWhitespaceMovementMethod;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {

    /**
     * Span that applies one typeface to the text it covers, in both the draw pass and the measure
     * pass.
     */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setTypeface(typeface);
        }

        /**
         * Setting the typeface here as well as in updateDrawState keeps the measured widths equal
         * to the drawn glyphs, so the layout does not clip or leave gaps around the styled run.
         */
        @Override
        public void updateMeasureState(@NonNull TextPaint p) {
            p.setTypeface(typeface);
        }
    }

    /**
     * A URL span whose text is drawn without an underline.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        /**
         * Because super is not called, the ClickableSpan defaults are skipped, so the link color
         * is not applied either; the text keeps the paint's normal color and only the underline is
         * turned off.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    private ViewUtil() {
    }

    /**
     * Returns null unless the context is non-null, both sizes are positive and the resource id is
     * non-zero; otherwise it loads the drawable with no theme and hands it to the overload below.
     */
    public static Bitmap drawableToBitmap(Context context, int width, int height, int drawableRes) {
        Bitmap bitmap = null;
        if (context != null && width > 0 && height > 0 && drawableRes != 0) {
            bitmap = drawableToBitmap(width, height, context.getResources().getDrawable(drawableRes, null));
        }

        return bitmap;
    }

    /**
     * A BitmapDrawable is scaled by matrix into a new bitmap of the requested size; any other
     * drawable is rendered onto a fresh ARGB_8888 canvas stretched to that size. Any exception is
     * logged and the last assigned bitmap, which may be null, is returned.
     */
    public static Bitmap drawableToBitmap(int width, int height, Drawable drawable) {
        Bitmap bitmap = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null
                        && bitmap.getHeight() > 0) {
                    Matrix matrix = new Matrix();
                    // The scale factors map the source size onto the target, e.g. a 50x50 source
                    // asked for at 100x200 gives 2.0 and 4.0.
                    final float scaleWidth = width * (1.0F / bitmap.getWidth());
                    final float scaleHeight = height * (1.0F / bitmap.getHeight());
                    matrix.postScale(scaleWidth, scaleHeight);
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }

            // Reached for non-bitmap drawables and for bitmap drawables whose bitmap is null or
            // has zero height.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds span the whole canvas, so the drawable is stretched to exactly width by
            // height.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            RealtorLog.e(e);
        }

        return bitmap;
    }

    /**
     * Treats values closer than 0.001 as equal, e.g. (1.0, 1.0005) gives 0 while (1.0, 1.002)
     * gives -1.
     */
    public static int compareFloat(double d, double e) {
        if (Math.abs(d - e) < 0.001)
            return 0;
        if (d < e)
            return -1;
        return 1;
    }

    /**
     * converts dip to pixel depending on the density
     *
     * @param res
     * @param dip density pixel
     * @return pixel
     */
    public static int convertDipToPx(Resources res, int dip) {
        // The dip value is multiplied by the display density and rounded, e.g. 16 dip at density
        // 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, res.getDisplayMetrics()));
    }

    /**
     * Gives the button a pill shape by setting the corner radius to half its minimum height; a
     * null button is ignored.
     */
    public static void createRoundedMaterialButton(MaterialButton button) {
        if (button == null) {
            return;
        }
        // Integer division, so a minimum height of 49 gives a radius of 24.
        button.setCornerRadius(button.getMinimumHeight() / 2);
    }

    /**
     * Draws the bitmap stretched into dest when it carries a valid nine-patch chunk; otherwise, or
     * if the check throws, it is drawn unscaled with its top-left corner at dest's top-left.
     */
    public static void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap, Rect dest) {
        try {
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                drawNinePath(canvas, bitmap, dest);
                return;
            }
        } catch (Exception e) {
            // fall back to drawing the plain bitmap
        }
        canvas.drawBitmap(bitmap, dest.left, dest.top, paint);
    }

    /**
     * Builds a NinePatch from the bitmap's own chunk and draws it stretched to fill dest.
     */
    public static void drawNinePath(Canvas canvas, Bitmap bitmap, Rect dest) {
        NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk());
        NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        patch.draw(canvas, dest);
    }

    /**
     * Reads the theme's actionBarSize and truncates it to whole pixels, returning 0 when the
     * attribute is absent.
     */
    public static int getActionBarHeight(Context activity) {
        TypedArray styledAttributes = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = (int) styledAttributes.getDimension(0, 0);
        // The TypedArray is recycled after reading, handing it back to the platform for reuse.
        styledAttributes.recycle();

        return actionBarHeight;
    }

    /**
     * The context must be an Activity, since its window is reached by a cast; the flag is added
     * before the current status bar color is read.
     */
    public static Integer getStatusBarColor(Context context) {
        // Getting the top bar color
        Window window = ((Activity) context).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window.getStatusBarColor();
    }

    /**
     * A null context gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (context != null) {
            // Looks up the platform's own status_bar_height dimension; an id of 0 means it was not
            // found.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                // Fallback of 24 dip, e.g. 72 px at density 3.0.
                result = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, context.getResources().getDisplayMetrics()));
            }
        }

        return result;
    }

    /**
     * Resolves actionBarSize and converts it with rounding to pixels, unlike getActionBarHeight,
     * which truncates; returns 0 when the theme does not define the attribute.
     */
    public static int getToolbarHeight(Context context) {
        final TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return 0;
    }

    /**
     * true maps to VISIBLE and false to GONE, so hidden views give up their layout space rather
     * than leaving a blank area.
     */
    public static void setVisibility(boolean visible, View... views) {
        for (View v : views) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the visibility to every descendant of viewGroup whose tag equals the given string.
     */
    public static void setVisibility(boolean visible, ViewGroup viewGroup, String tag) {
        setVisibility(visible, getViewsByTag(viewGroup, tag));
    }

    public static void setVisibility(boolean visible, List<View> views) {
        for (View v : views) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Walks the hierarchy depth-first: for each child, matching descendants are collected before
     * the child itself is checked. The root's own tag is never tested, and a null root yields an
     * empty list.
     */
    public static List<View> getViewsByTag(ViewGroup root, String tag) {
        final List<View> views = new ArrayList<>();
        if (root != null) {
            final int childCount = root.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = root.getChildAt(i);
                if (child instanceof ViewGroup) {
                    final List<View> attachedViews = getViewsByTag((ViewGroup) child, tag);
                    if (attachedViews != null) {
                        views.addAll(attachedViews);
                    }
                }

                // Tags are compared with equals on the tag object, so only a tag equal to the
                // given string matches.
                final Object tagObj = child.getTag();
                if (tagObj != null && tagObj.equals(tag)) {
                    views.add(child);
                }
            }
        }

        return views;
    }

    /**
     * Builds a centered toast from a layout with an icon and a message; the icon is set only when
     * drawable is non-null. The caller must call show() on the result.
     */
    public static Toast makeIconToast(Context c, int toastMessageId, Drawable drawable) {
        final LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the toast holds the view itself.
        final View layout = inflater.inflate(R.layout.toast_with_icon, null);

        if (drawable != null) {
            ((ImageView) layout.findViewById(R.id.listing_detail_image_view)).setImageDrawable(drawable);
        }

        final TextView toastTextView4 = layout.findViewById(R.id.text);
        toastTextView4.setText(toastMessageId);

        final Toast toast = new Toast(c);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);

        return toast;
    }

    /**
     * Returns the text's bounding box relative to a drawing origin on the baseline, so top is
     * usually negative for glyphs above it.
     */
    public static Rect measureText(String text, Paint paint) {
        Rect textBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBound);
        return textBound;
    }

    /**
     * Removes <b> and </b> pairs and puts the typeface on the text between them. An empty or null
     * string yields an empty builder, and a null typeface leaves the tags in the text unstyled.
     */
    public static SpannableStringBuilder replaceBoldTagsWithTypeface(String string, Typeface typeface) {
        SpannableStringBuilder result;
        if (string == null || string.isEmpty()) {
            result = new SpannableStringBuilder("");
        } else if (typeface == null) {
            result = new SpannableStringBuilder(string);
        } else {

            // Only pairs where the closing tag comes after the opening tag are handled; the loop
            // stops at the first pair that breaks that order.
            int start = string.indexOf("<b>");
            int end = string.indexOf("</b>");

            result = new SpannableStringBuilder(string);
            while (start != -1 && end != -1 && end > start) {
                try {
                    // The span is set over the tagged range before the tags are removed, and the
                    // builder moves its ends as the text shrinks.
                    result.setSpan(new CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // For "a<b>bc</b>d", start is 1 and end is 6; removing the three characters of
                    // the opening tag gives "abc</b>d".
                    result.replace(start, start + 3, "");
                    // The opening tag's three characters are gone, so the closing tag now starts
                    // at end-3 (3 in the example) and spans four characters up to end+1, leaving
                    // "abcd".
                    result.replace(end - 3, end + 1, "");
                    // The next search resumes right after the styled text just handled, which now
                    // ends at end-3.
                    start = result.toString().indexOf("<b>", end - 3);
                    end = result.toString().indexOf("</b>", end - 3);
                } catch (Exception e) {
                    RealtorLog.e(e);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Text that cannot be parsed as a float, such as "abc", yields 0, which callers cannot tell
     * apart from a parsed "0".
     */
    public static float safeParseFloat(String s) {
        float num;
        try {
            num = Float.parseFloat(s);
        } catch (NumberFormatException nfe) {
            num = 0;
        }

        return num;
    }

    /**
     * The context must be an Activity; resourceColor is a color resource id, resolved through
     * ContextCompat before it is applied.
     */
    public static void setStatusBarColor(Context context, int resourceColor) {
        // Setting the top bar color from a color resource
        Window window = ((Activity) context).getWindow();

        // let the window draw the system bar background:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        int statusBarColor = ContextCompat.getColor(context, resourceColor);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * Same as setStatusBarColor, but takes an already resolved ARGB color instead of a resource
     * id.
     */
    public static void setStatusBarColorByColorValue(Context context, int color) {
        // Setting the top bar color from a color value
        Window window = ((Activity) context).getWindow();

        // let the window draw the system bar background:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * The view with resId must exist under viewFrame and be a TextView.
     */
    public static void setText(View viewFrame, int resId, String text) {
        TextView valueTextView = viewFrame.findViewById(resId);
        valueTextView.setText(text);
    }

    /**
     * Returns true only when the array is non-null and each element is non-null; null elements are
     * skipped while the others are still updated. An empty array gives true and a null array gives
     * false.
     */
    public static boolean setViewVisibilities(int visiblity, View... views) {
        boolean result = false;
        if (views != null) {
            result = true;
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(visiblity);
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Only the first case-sensitive "Learn More" in content becomes clickable; if it is absent the
     * text is returned without spans. The TextView showing the result needs a movement method for
     * the click to reach the listener.
     */
    public static SpannableStringBuilder setupLearnMoreText(final Context context, String content, final View.OnClickListener onClickListener) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        final String learnMoreLinkText = "Learn More";
        final int start = content.indexOf(learnMoreLinkText);
        if (start != -1) {
            spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            onClickListener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setTypeface(ResourcesCompat.getFont(context,
                                            R.font.galano_grotesque_semi_bold));
                            ds.setColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                            ds.setUnderlineText(true);
                        }},
                    start, start + learnMoreLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Replaces each URLSpan in the text with a styled ClickableSpan over the same range, so a tap
     * passes the URL to consumer instead of using the default link handling.
     */
    public static void setupUrlSpans(Context context, TextView textView, CharSequence sequence, Consumer<String> consumer) {
        // If sequence is already a SpannableStringBuilder, valueOf returns that same object, so it
        // is changed in place.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(sequence);

        URLSpan[] urls = ssb.getSpans(0, ssb.length(), URLSpan.class);

        for (URLSpan urlSpan : urls) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(ResourcesCompat.getFont(context, R.font.galano_grotesque_semi_bold));
                    ds.setColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    consumer.accept(urlSpan.getURL());
                }
            };

            // The original span's start, end and flags are copied so the new span behaves the same
            // as the text is edited.
            ssb.setSpan(clickableSpan,
                    ssb.getSpanStart(urlSpan),
                    ssb.getSpanEnd(urlSpan),
                    ssb.getSpanFlags(urlSpan));

            // The URLSpan is removed so a tap does not also run its own link action.
            ssb.removeSpan(urlSpan);
        }

        textView.setText(ssb);
        // Without a movement method the TextView would not pass taps to the clickable spans.
        textView.setMovementMethod(IgnoreWhitespaceMovementMethod.INSTANCE);
    }

    /**
     * errorType must not be null, because a switch on a null enum throws NullPointerException;
     * values other than the two listed get the generic save-failure message.
     */
    public static void showFavoriteListingErrorMessage(Context context,
                                                       FavoriteListingErrorType errorType) {
        switch (errorType) {
            case EXCEED_MAX_FAVORITE_LISTINGS:
                Dialogs.showModalAlert(context, R.string.error,
                        R.string.failed_max_exceed_save, new EmptyOnClickListener());
                break;
            case CONNECTION_ERROR:
                Dialogs.showModalAlert(context, R.string.connection_error,
                        R.string.connection_error_message, new EmptyOnClickListener());
                break;
            default:
                Dialogs.showModalAlert(context, R.string.error,
                        R.string.failed_save_listing, new EmptyOnClickListener());
        }
    }

    /**
     * Show the login error message.
     *
     * @param context       calling context
     * @param errorCode     the login error
     * @param retryListener the listener to request the user to forget password and try again,
     *                      null if not wanting to show the forgot password/cancel dialog
     */
    public static void showLoginErrorMessage(Context context, ErrorCodeEnum errorCode, DialogInterface.OnClickListener retryListener) {

        // Error codes that match none of these branches show no dialog at all.
        if (LogInErrorType.MEMBER_NOT_FOUND.equals(errorCode) ||
                LogInErrorType.INVALID_USER_OR_PASSWORD.equals(errorCode)) {
            // With no retry listener, a plain alert is shown; otherwise the dialog offers a
            // forgot-password button.
            if (retryListener == null) {
                Dialogs.showModalAlert(context, R.string.error,
                        R.string.email_or_password_incorrect, null);
            } else {
                String retryText = context.getResources().getString(R.string.forgot_your_password).toUpperCase();
                String cancelText = context.getResources().getString(R.string.cancel).toUpperCase();
                // Not cancelable, so the user must pick one of the two buttons; the cancel button
                // has no listener and only dismisses the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.error)
                        .setMessage(R.string.email_or_password_incorrect)
                        .setPositiveButton(retryText, retryListener)
                        .setNegativeButton(cancelText, null)
                        .setCancelable(false)
                        .create();

                // The positive button is recolored in the show listener because the dialog's
                // buttons are only available once it is shown.
                alertDialog.setOnShowListener(dialog -> {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setTextColor(context.getResources().getColor(R.color.primary));
                });

                alertDialog.show();
            }
        } else if (LogInErrorType.ACCOUNT_MERGING_EXCEEDS_MAX_SAVED_RESOURCES.equals(errorCode)) {
            Dialogs.showModalAlert(context, R.string.guest_account_merging_saved_resource_exceeding_limit_error_title,
                    R.string.guest_account_merging_saved_resource_exceeding_limit_error_message, null);
        } else if (LogInErrorType.CONNECTION_ERROR.equals(errorCode)) {
            Dialogs.showModalAlert(context, R.string.connection_error,
                    R.string.connection_error_message, null);
        } else if (LogInErrorType.UNKNOWN.equals(errorCode)) {
            Dialogs.showModalAlert(context, R.string.server_error,
                    R.string.server_error_message, null);
        }
    }

    /**
     * True only for a non-null, non-recycled bitmap with positive width and height.
     */
    public static boolean verifyBitmap(Bitmap bm) {
        return bm != null && !bm.isRecycled() && bm.getWidth() > 0 && bm.getHeight() > 0;
    }
}
