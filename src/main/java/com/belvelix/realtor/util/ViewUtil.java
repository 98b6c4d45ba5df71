/*
 * Static helpers for building and adjusting views: unit conversion, listing icons and badges,
 * tag-based view lookup and visibility, icon toasts, and error dialogs for favorites and login.
 * The lookup helper feeds the tag overload of setVisibility. The error helpers map each error type
 * to a title and message pair shown through Dialogs. A nested URLSpan variant drops the underline
 * and sends clicks to its own listener.
 */
package com.belvelix.realtor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.javalib.model.domain.enums.ErrorCodeEnum;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.model.responses.FavoriteListingResponse;
import com.belvelix.javalib.model.responses.LogInSignUpResponse;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SavedListings;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {
    /**
     * Rounds to the nearest pixel, so 3 dip at density 1.5 gives 4.5 and then 5 px.
     */
    public static int convertDipToPx(Resources res, int size) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, res.getDisplayMetrics()));
    }

    /**
     * A favorite gets the filled primary icon even when not savable, a savable non-favorite gets
     * the outline icon, and anything else gets null, meaning no icon.
     */
    public static Drawable getSavedListingsDrawable(RealtyEntity realtyEntity, Context context) {
        boolean isFavoriteListing = SavedListings.getInstance().isFavorite(realtyEntity.getPropertyIndex());
        boolean isSaveable = false;
        // A NullPointerException from isSavable is swallowed, leaving the listing treated as not
        // savable.
        try {
            isSaveable = realtyEntity.isSavable();
        }
        catch (NullPointerException e) {
            // isSavable may throw NullPointerException; treat as not saveable
        }

        if (isFavoriteListing || isSaveable) {
            if (isFavoriteListing) {
                return Font.getFontIconDrawable(context, MaterialIcons.md_favorite, R.color.primary);
            }
            else {
                return Font.getFontIconDrawable(context, MaterialIcons.md_favorite_border, R.color.icon);
            }
        }

        return null;
    }

    /**
     * Pending outranks new, which outranks recently sold, so a pending new listing shows the
     * pending badge; 0 means no badge.
     */
    public static int getSmallListingBadgeDrawableId(RealtyEntity realtyEntity) {
        if (realtyEntity.is_pending) {
            return R.drawable.badge_pending;
        }
        else if (realtyEntity.is_new_listing) {
            return R.drawable.new_badge;
        }
        else if (realtyEntity.prop_status == PropertyStatus.recently_sold) {
            return R.drawable.badge_sold_sm;
        }
        else {
            return 0;
        }
    }

    /**
     * Searches depth first and only below the root, never the root itself. Descendants of a
     * matching group are added before the group, because recursion happens before its own tag
     * check. A null root gives an empty list.
     */
    public static List<View> getViewsByTag(ViewGroup root, String tagToFind) {
        List<View> views = new ArrayList<View>();
        if (root == null) {
            return views;
        }

        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                List<View> childViews = getViewsByTag((ViewGroup) child, tagToFind);
                if (childViews != null) {
                    views.addAll(childViews);
                }
            }

            final Object tagObject = child.getTag();
            // Tags are compared with equals on the tag object, so only tags equal to the given
            // string match.
            if (tagObject != null && tagObject.equals(tagToFind)) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * Builds a centered toast around an icon layout and returns it without showing it; the caller
     * must call show(). With a null drawable, the image view keeps whatever the layout gives it.
     */
    public static Toast makeIconToast(Context context, int messageId, Drawable iconDrawable) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastWithIconLayout = inflater.inflate(R.layout.toast_with_icon, null);

        if (iconDrawable != null) {
            ImageView image = toastWithIconLayout.findViewById(R.id.listing_detail_image_view);
            image.setImageDrawable(iconDrawable);
        }

        TextView message = toastWithIconLayout.findViewById(R.id.text);
        message.setText(messageId);

        // This Toast is the androidlib class imported above, not android.widget.Toast, which is
        // why it can take a custom view this way.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastWithIconLayout);
        return toast;
    }

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable background) {
        // setBackground only exists from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }

    public static void setText(View view, int fieldId, String text) {
        // The view must contain a TextView with fieldId; if it does not, findViewById returns null
        // and setText throws.
        TextView field = view.findViewById(fieldId);
        field.setText(text);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    public static void setVisibility(boolean shouldShow, View... views) {
        for (View view : views) {
            view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies the change to every tagged descendant; a null root or no match changes nothing.
     */
    public static void setVisibility(boolean shouldShow, ViewGroup root, String tagToFind) {
        setVisibility(shouldShow, getViewsByTag(root, tagToFind));
    }

    public static void setVisibility(boolean shouldShow, List<View> views) {
        for (View view : views) {
            view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * DUPLICATE_FAVORITE_LISTING and UNKNOWN share the generic save-failure text, while connection
     * and limit errors have their own dialogs.
     */
    public static void showFavoriteListingErrorMessage(Context context, FavoriteListingResponse.FavoriteListingErrorType errorType) {
        switch (errorType) {
            case CONNECTION_ERROR:
                Dialogs.showModalAlert(context, R.string.connection_error, R.string.connection_error_message,
                        new EmptyOnClickListener());
                break;
            case EXCEED_MAX_FAVORITE_LISTINGS:
                Dialogs.showModalAlert(context, R.string.error, R.string.failed_max_exceed_save, new
                        EmptyOnClickListener());
                break;
            case DUPLICATE_FAVORITE_LISTING:
            case UNKNOWN:
                Dialogs.showModalAlert(context, R.string.error, R.string.failed_save_listing, new
                        EmptyOnClickListener());
                break;
            // Any other error type shows nothing.
            default:
                // other error types are not shown to users
                break;
        }
    }

    /**
     * Each branch compares a LogInErrorType constant with errorCode using equals, and a code
     * matching none of them shows nothing. Member-not-found and wrong credentials share one
     * message.
     */
    public static void showLoginErrorMessage(
            Context context,
            ErrorCodeEnum errorCode,
            DialogInterface.OnClickListener onClickListener) {
        if (LogInSignUpResponse.LogInErrorType.MEMBER_NOT_FOUND.equals(errorCode)
                || LogInSignUpResponse.LogInErrorType.INVALID_USER_OR_PASSWORD.equals(errorCode)) {
            // Without a listener there is nothing to attach to a forgot-password option, so the
            // plain modal alert is shown.
            if (onClickListener == null) {
                Dialogs.showModalAlert(context, R.string.error, R.string.email_or_password_incorrect, null);
            }
            else {
                // Both labels are read from resources and upper-cased before being passed to the
                // builder, along with the caller's listener.
                String forgotPassword = context.getResources().getString(R.string.forgot_your_password).toUpperCase();
                String cancel = context.getResources().getString(R.string.cancel).toUpperCase();
                final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.c(R.string.error);
                alertBuilder.b(R.string.email_or_password_incorrect);
                alertBuilder.b(forgotPassword, onClickListener);
                alertBuilder.a(cancel, null);
                alertBuilder.a(false);
                final AlertDialog alert = alertBuilder.a();
                // The button color is set in the show listener, so it is applied when the dialog
                // is shown rather than while it is being built.
                alert.setOnShowListener(dialogInterface -> {
                    int color = context.getResources().getColor(R.color.primary);
                    alert.b(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                });
                alert.show();
            }
        }
        else if (LogInSignUpResponse.LogInErrorType.ACCOUNT_MERGING_EXCEEDS_MAX_SAVED_RESOURCES.equals(errorCode)) {
            Dialogs.showModalAlert(context, R.string.guest_account_merging_saved_resource_exceeding_limit_error_title,
                    R.string.guest_account_merging_saved_resource_exceeding_limit_error_message,
                    null);
        }
        else if (LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR.equals(errorCode)) {
            Dialogs.showModalAlert(context,
                    R.string.connection_error,
                    R.string.connection_error_message,
                    null);
        }
        else if (LogInSignUpResponse.LogInErrorType.UNKNOWN.equals(errorCode)) {
            Dialogs.showModalAlert(context,
                    R.string.server_error,
                    R.string.server_error_message,
                    null);
        }

    }


    /**
     * A URLSpan that draws without an underline and sends clicks to its own listener instead of
     * opening the URL. With no listener set, a click does nothing.
     */
    public static class URLSpanNoUnderline extends URLSpan {
        View.OnClickListener listener;

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                // The listener gets a throwaway TextView holding the URL, not the clicked widget,
                // so it reads the link target with getText.
                TextView fakeView = new TextView(widget.getContext());
                fakeView.setText(getURL()); //set our view data source
                listener.onClick(fakeView); //call the click listener and return
            }
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps the rest of URLSpan's styling, such as the link color, and removes only the
         * underline.
         */
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
