/*
 * Builds a compound menu row by inflating a fixed layout into this RelativeLayout, caching its
 * icon and title views, and then applying the XML attributes through the same public setters that
 * callers use later. setIconVisible keeps the icon and a second view, found by a raw id, in
 * opposite visibility. setIcon and setImageAvatar both call it, so showing an icon always hides
 * that other view. Avatars come from RxImageLoader, which passes each loaded bitmap through
 * circleTransform and shows a default round drawable if loading fails.
 */
package com.belvelix.realtor.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelix.androidlib.util.BitmapUtilKt;
import com.belvelix.realtor.R;
import com.belvelix.realtor.R_2;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;

public class MenuItem extends RelativeLayout {
    /**
     * Maps the integer scale-type attribute to a ScaleType by position, so value 6 selects
     * CENTER_CROP; the order of this table is what gives each attribute value its meaning.
     */
    private static final ImageView.ScaleType[] sRealtorScaleTypes = new ImageView.ScaleType[]{
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };

    private View mMenuItemLayout;
    ImageView mIcon;
    TextView mTitleView;
    TextView mTitleDecorView;
    TextView mAgentSubTitleView;
    TextView mAgentTitleView;

    public MenuItem(Context context,
                    AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root's own layout attributes are not applied, and
        // addView then attaches it with default parameters.
        mMenuItemLayout = layoutInflater.inflate(R.layout.menu_item, null);
        addView(mMenuItemLayout);

        // These lookups search this view's children, so they only work after addView has attached
        // the inflated layout.
        mIcon = (ImageView) findViewById(R.id.menu_item_icon);
        mTitleView = (TextView) findViewById(R.id.menu_item_title);
        mTitleDecorView = (TextView) findViewById(R.id.menu_item_title_decor);
        mAgentSubTitleView = (TextView) findViewById(R.id.menu_agent_sub_title);
        mAgentTitleView = (TextView) findViewById(R.id.menu_agent_title);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R_2.styleable.com_belvelix_realtor_menu_MenuItem);

        // Attributes are read by position in the styleable array, so each index here must stay in
        // step with that array's order.
        String title = typedArray.getString(6);
        if (title != null) {
            setTitle(title);
        }
        // Passed through even when null, because setTitleDecorText treats null as a request to
        // hide the decor view.
        setTitleDecorText(typedArray.getString(7));

        String subTitle = typedArray.getString(0);
        if (subTitle != null) {
            setAgentSubTitle(subTitle);
        }

        String agentTitle = typedArray.getString(1);
        if (agentTitle != null) {
            setAgentTitle(agentTitle);
        }

        String emptyTitle = typedArray.getString(3);
        if (emptyTitle != null) {
            setEmptyTitle(emptyTitle);
        }

        // Without an icon attribute the icon is hidden and the alternate view is shown, rather
        // than leaving an empty ImageView.
        Drawable icon = typedArray.getDrawable(4);
        if (icon != null) {
            setIcon(icon);
        } else {
            setIconVisible(false);
        }

        // A result of -1 means the attribute is absent; that case and any value past the table
        // leave the ImageView's scale type as the layout set it.
        int scaleTypeEnum = typedArray.getInt(5, -1);
        if (scaleTypeEnum >= 0 && scaleTypeEnum < sRealtorScaleTypes.length) {
            setScaleType(sRealtorScaleTypes[scaleTypeEnum]);
        }
        // Recycled last because a TypedArray must not be read after recycle.
        typedArray.recycle();
    }

    public void setAgentSubTitle(CharSequence title) {
        mAgentSubTitleView.setText(title);
    }

    public void setAgentTitle (CharSequence title) {
        mAgentTitleView.setText(title);
    }

    /**
     * Looks the view up on every call instead of caching it like the other views.
     */
    public void setEmptyTitle(CharSequence title) {
        TextView emptyView = (TextView) mMenuItemLayout.findViewById(R.id.menu_item_empty_title);
        emptyView.setText(title);
    }

    public void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        setIconVisible(true);
    }

    /**
     * Converts dp to pixels with the display density, so 40 dp at density 2.0 becomes 80 px. It
     * also forces CENTER_CROP, overriding any scale type set earlier, and writes the size into the
     * icon's existing layout params in place.
     */
    public void setIconSize(int iconSizeDp) {
        int iconSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSizeDp,
                getResources().getDisplayMetrics()));
        mIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIcon.getLayoutParams().height = iconSize;
        mIcon.getLayoutParams().width = iconSize;
    }

    public void setIconVisible (boolean iconVisible) {
        mIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
        // The icon and this view always end up with opposite visibility, using GONE rather than
        // INVISIBLE so the hidden one takes no space.
        View emptyView = mMenuItemLayout.findViewById(2131363191);
        emptyView.setVisibility(iconVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Each loaded bitmap is replaced by circleTransform's output before it reaches mIcon; on
     * failure the default round profile drawable is set instead.
     */
    public void setImageAvatar(String avatarUrl) {
        RxImageLoader
                .load(avatarUrl)
                .with(getContext())
                .onBitmapCreated(avatarBitmap -> circleTransform(avatarBitmap))
                .onFailure(throwable -> mIcon.setImageDrawable(getResources().getDrawable(R.drawable.default_profile_round)))
                .into(mIcon, false, true);
        // The icon is shown at once, whichever way the load ends.
        setIconVisible(true);
    }

    // Crops the loaded avatar into a circle of at least 128px.
    private static Bitmap circleTransform(Bitmap avatarBitmap) {
        // Each side is raised to at least 128 before the shorter one is taken, so 200x300 gives a
        // 200 px square and 100x80 gives 128 px. circleCropBitmap receives the clamped width and
        // height, not the square size.
        int bitmapWidth = Math.max(128, avatarBitmap.getWidth());
        int bitmapHeight = Math.max(128, avatarBitmap.getHeight());
        final int avatarSize = Math.min(bitmapWidth, bitmapHeight);
        final Bitmap roundedBitmap =
                Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);

        BitmapUtilKt.circleCropBitmap(canvas, avatarBitmap, bitmapWidth, bitmapHeight);
        return roundedBitmap;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mIcon.setScaleType(scaleType);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /**
     * Only null hides the decor view; an empty string still leaves it visible with no text.
     */
    public void setTitleDecorText(CharSequence titleDecorText) {
        if (titleDecorText == null) {
            mTitleDecorView.setVisibility(View.GONE);
        } else {
            mTitleDecorView.setText(titleDecorText);
            mTitleDecorView.setVisibility(View.VISIBLE);
        }
    }
}
