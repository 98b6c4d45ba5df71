/*
 * Static view helpers: a tolerant number comparison, dp-to-pixel conversion, status bar color and
 * height, a recursive tag search, an icon toast builder, inline bold-tag and link styling with
 * spans, visibility toggles, and routing of favorite-save errors to Dialogs. The status bar color
 * methods cast the Context to Activity, so they need an Activity context. The two clickable-span
 * helpers draw their text the same way: semi-bold brand font, the black_alpha_87 color,
 * underlined.
 */
package com.belvelix.androidlib.presentation.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.google.android.material.button.MaterialButton;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.obdato.android.lib.R;
import com.obdato.designsystems.ui.utils.IgnoreWhitespaceMovementMethod;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewUtil {

    /**
     * Treats values within 0.001 as equal: 1.0 and 1.0005 give 0, while 1.0 and 1.002 give -1.
     */
    public static int compareDoubles(double first, double second) {
        if (Math.abs(first - second) < 0.001) {
            return 0;
        } else if (first < second) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * applyDimension gives dp times density as a float, which Math.round rounds half up: 3 dp at
     * density 2.625 is 7.875, so 8 px.
     */
    public static int dpToPx(Resources resources, int dp) {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                resources.getDisplayMetrics()
                )
        );
    }

    /**
     * The radius is half the minimum height with integer division, e.g. 48 gives 24; it reads the
     * minimum height, not the measured one, so a button with minimum height 0 keeps square
     * corners.
     */
    public static void makeButtonPill(MaterialButton materialButton) {
        if(materialButton == null) return;
        materialButton.setCornerRadius(materialButton.getMinimumHeight() / 2);
    }

    /**
     * Adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS as a side effect before reading the color; a
     * non-Activity context throws ClassCastException.
     */
    public static Integer getStatusBarColor(Context context) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window.getStatusBarColor();
    }

    /**
     * Reads the platform status_bar_height dimension; getIdentifier returns 0 when it is missing,
     * and then 24 dp is used instead, e.g. 72 px at density 3. A null context gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (context != null) {
            int statusBarHeight = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = Math.round(
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24,
                                context.getResources().getDisplayMetrics()
                        )
                );
            }
            return statusBarHeight;
        }
        return 0;
    }

    /**
     * Returns anything that is tagged with a string matching the given tag
     */
    public static List findViewsByTag(ViewGroup viewGroup, String tagName) {
        ArrayList returnViews = new ArrayList();

        if (viewGroup != null) {
            int viewGroupChildCount = viewGroup.getChildCount();

            for (int i = 0; i < viewGroupChildCount; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    List list = findViewsByTag((ViewGroup) child, tagName);
                    if (list != null) {
                        returnViews.addAll(list);
                    }
                }

                Object tag = child.getTag();
                if (tag != null && tag.equals(tagName)) {
                    returnViews.add(child);
                }
            }
        }
        return returnViews;
    }

    /**
     * The image keeps its layout default when drawable is null. The wrapper's own message stays
     * empty, so the text comes only from the inflated view, and the caller still has to call show.
     */
    public static Toast makeIconToast(Context context, int stringResId, Drawable drawable) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.toast_with_icon, null);
        if (drawable != null) {
            ((ImageView) toastView.findViewById(R.id.listing_detail_image_view)).setImageDrawable(drawable);
        }
        ((TextView) toastView.findViewById(R.id.text)).setText(stringResId);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastView);
        return toast;
    }

    /**
     * Each <b>...</b> pair becomes a CustomTypefaceSpan and both tags are removed: "a<b>bc</b>d"
     * becomes "abcd" with "bc" in the typeface. A null typeface returns the text with its tags,
     * and null or empty text returns an empty builder.
     */
    public static SpannableStringBuilder applyBoldTags(String text, Typeface typeface) {
        if (text == null || text.isEmpty()) {
            return new SpannableStringBuilder("");
        }

        if (typeface == null) {
            return new SpannableStringBuilder(text);
        }

        int boldStartTagIndex = text.indexOf("<b>");
        int boldEndTagIndex = text.indexOf("</b>");

        SpannableStringBuilder spannedText = new SpannableStringBuilder(text);

        // Stops at the first closing tag that is missing or comes before its opening tag, leaving
        // the rest as is: in "x</b>y<b>z</b>" nothing is styled.
        while (boldStartTagIndex != -1 && boldEndTagIndex != -1 && boldEndTagIndex > boldStartTagIndex) {
            try {
                // The span is set before the tags are cut so the builder shrinks it with the text;
                // in "a<b>bc</b>d" it first covers 1 to 6, and once "<b>" is removed it covers 1
                // to 3, just "bc".
                spannedText.setSpan(
                        new ViewUtil.CustomTypefaceSpan(typeface),
                        boldStartTagIndex,
                        boldEndTagIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannedText.replace(boldStartTagIndex, boldStartTagIndex + "<b>".length(), "");
                // the closing tag moved left by the length of the removed opening tag
                spannedText.replace(boldEndTagIndex - "<b>".length(), boldEndTagIndex + 1, "");

                // Both searches start where the removed closing tag was, which is the first
                // character after the processed pair.
                boldStartTagIndex = spannedText.toString().indexOf("<b>", boldEndTagIndex - "<b>".length());
                boldEndTagIndex = spannedText.toString().indexOf("</b>", boldEndTagIndex - "<b>".length());
            } catch (Exception e) {
                RealtorLog.e(e);
                break;
            }
        }
        return spannedText;
    }

    /**
     * Only NumberFormatException is caught, so unparsable text gives 0 while a null string still
     * throws NullPointerException from Float.parseFloat; a real 0 and a failed parse return the
     * same value.
     */
    public static float parseFloatSafe(String str) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException exception) {
            return 0f;
        }
    }

    /**
     * Resolves the color resource through ContextCompat; uses the same Activity cast and flag as
     * setStatusBarColor.
     */
    public static void setStatusBarColorRes(Context context, int colorRes) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setStatusBarColor(Context context, int color) {
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Returns true only when the array and every element are non-null; null elements are skipped
     * while the rest are still updated, and an empty array gives true.
     */
    public static boolean setVisibilityAll(int visibility, View... views) {
        if (views != null) {
            boolean returnAllNotNull = true;

            for (View view : views) {
                if (view != null) {
                    view.setVisibility(visibility);
                } else {
                    returnAllNotNull = false;
                }
            }

            return returnAllNotNull;
        }

        return false;
    }

    /**
     * Has no null checks: the array and each view in it must be non-null.
     */
    public static void setVisibleOrGone(boolean show, View... views) {
        for (View view : views) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Styles only the first case-sensitive "Learn More"; if it is absent the text comes back
     * unstyled. Clicks reach the listener only when the TextView showing it has a movement method
     * that dispatches ClickableSpan clicks.
     */
    public static SpannableStringBuilder createLearnMoreSpan(Context context, String constraintSubtext, View.OnClickListener learnMoreClickListener) {
        final SpannableStringBuilder spannable = new SpannableStringBuilder(constraintSubtext);
        final int startIndex = constraintSubtext.indexOf("Learn More");

        if (startIndex != -1)
            spannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            learnMoreClickListener.onClick(view);
                        }

                        @Override
                        public void updateDrawState(TextPaint textPaint) {
                            super.updateDrawState(textPaint);

                            Typeface brandFontTypeface = ResourcesCompat.getFont(context, R.font.galano_grotesque_semi_bold);
                            textPaint.setTypeface(brandFontTypeface);
                            textPaint.setColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                            textPaint.setUnderlineText(true);
                        }
                    },
                    startIndex,
                    startIndex + "Learn More".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Swaps each URLSpan for a styled ClickableSpan over the same range with the same flags, so a
     * click hands the URL to onClickListener instead of opening it. When text is already a
     * SpannableStringBuilder, valueOf returns that object, so the caller's text is changed in
     * place.
     */
    public static void setTextWithClickableLinks(Context context, TextView textView, CharSequence text, Consumer<String> onClickListener) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        URLSpan[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (final URLSpan span: spans) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);

                    Typeface brandFontTypeface = ResourcesCompat.getFont(context, R.font.galano_grotesque_semi_bold);
                    textPaint.setTypeface(brandFontTypeface);
                    textPaint.setColor(ContextCompat.getColor(context, R.color.black_alpha_87));
                    textPaint.setUnderlineText(true);
                }

                @Override
                public void onClick(View view) {
                    onClickListener.accept(span.getURL());
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            // Removed only after its start, end and flags were read for the replacement, since a
            // removed span reports -1 for them.
            builder.removeSpan(span);
        }
        textView.setText(builder);
        textView.setMovementMethod(IgnoreWhitespaceMovementMethod.INSTANCE);
    }

    /**
     * Sets the whole typeface for both drawing and measuring, so the measured width matches what
     * is drawn; it replaces the paint's typeface outright.
     */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setTypeface(this.typeface);
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            textPaint.setTypeface(this.typeface);
        }
    }

    /**
     * Two error types get their own messages and every other value gets the generic save failure;
     * a null type throws NullPointerException at the switch. Each dialog's button gets a new
     * EmptyOnClickListener.
     */
    public static void showFavoriteErrorDialog(Context context, FavoriteListingErrorType favoriteListingErrorType) {
        switch (favoriteListingErrorType) {
            case EXCEED_MAX_FAVORITE_LISTINGS:
                Dialogs.showAlertDialogResId(
                        context,
                        R.string.error,
                        R.string.failed_max_exceed_save,
                        new EmptyOnClickListener());
                break;
            case CONNECTION_ERROR:
                Dialogs.showAlertDialogResId(
                        context,
                        R.string.connection_error,
                        R.string.connection_error_message,
                        new EmptyOnClickListener());
                break;
            default:
                Dialogs.showAlertDialogResId(
                        context,
                        R.string.error,
                        R.string.failed_save_listing,
                        new EmptyOnClickListener());
                break;
        }
    }
}
