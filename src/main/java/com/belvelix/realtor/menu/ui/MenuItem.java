/*
 * A compound view that inflates the menu_item layout into itself and keeps references to its icon
 * and text children. The constructor reads the custom XML attributes by position and passes each
 * one to the matching setter. Icon visibility is always paired with a filler view, so exactly one
 * of the two is shown. setImageAvatar loads a remote image asynchronously, makes it square before
 * drawing it and falls back to a placeholder on error.
 */
package com.belvelix.realtor.menu.ui;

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
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;

public class MenuItem extends RelativeLayout {
    /**
     * The XML scale attribute is used as an index into this array; for example, 6 selects
     * CENTER_CROP. Values outside 0 to 7 are ignored.
     */
    private static final ImageView.ScaleType[] sRealtorScaleTypes = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE,
    };

    ImageView mIcon;
    TextView mTitleView;
    TextView mTitleDecorView;
    TextView mAgentSubTitleView;
    TextView mAgentTitleView;
    private View mMenuItemLayout;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root skips this parent's layout params; the result is then added
        // as the only child, so the lookups below search it.
        mMenuItemLayout = inflater.inflate(R.layout.menu_item, null);
        addView(mMenuItemLayout);

        // Get id's of all usefull views
        mIcon = (ImageView) findViewById(R.id.menu_item_icon);
        mTitleView = (TextView) findViewById(R.id.menu_item_title);
        mTitleDecorView = (TextView) findViewById(R.id.menu_item_title_decor);
        mAgentSubTitleView = findViewById(R.id.menu_item_agent_subtitle);
        mAgentTitleView = findViewById(R.id.menu_item_agent_title);

        // Attributes are read by their position in the styleable array, so these indices must stay
        // in the same order as that declaration.
        TypedArray styled = context.obtainStyledAttributes(attrs,
                R.styleable.com_belvelix_realtor_menu_MenuItem);

        // Process attributes from xml
        String agentSubTitle = styled.getString(0);
        if (agentSubTitle != null) {
            setAgentSubTitle(agentSubTitle);
        }

        String title = styled.getString(6);
        if (title != null) {
            setTitle(title);
        }

        String agentTitle = styled.getString(1);
        if (agentTitle != null) {
            setAgentTitle(agentTitle);
        }

        String emptyTitle = styled.getString(3);
        if (emptyTitle != null) {
            setEmptyTitle(emptyTitle);
        }

        String titleDecorText = styled.getString(7);
        // This is set even when the attribute is missing, because a null value hides the decor
        // view.
        setTitleDecorText(titleDecorText);

        Drawable icon = styled.getDrawable(4);
        if (icon != null) {
            setIcon(icon);
        } else {
            // With no icon, the icon is hidden and the filler view takes its place.
            setIconVisible(false);
        }

        // A default of -1 means the scale type is left unchanged when the attribute is absent.
        int scaleIndex = styled.getInt(5, -1);
        if (scaleIndex >= 0 && scaleIndex < sRealtorScaleTypes.length) {
            setScaleType(sRealtorScaleTypes[scaleIndex]);
        }

        // The TypedArray is released only after every attribute has been read; it must not be used
        // after this call.
        styled.recycle();
    }

    public void setAgentSubTitle(final CharSequence text) {
        mAgentSubTitleView.setText(text);
    }

    public void setAgentTitle(final CharSequence text) {
        mAgentTitleView.setText(text);
    }

    public void setEmptyTitle(final CharSequence text) {
        ((TextView) mMenuItemLayout.findViewById(R.id.menu_item_empty_title)).setText(text);
    }

    public void setIcon(final Drawable icon) {
        mIcon.setImageDrawable(icon);
        setIconVisible(true);
    }

    public void setIconSize(final int sizeDips) {
        // Convert iconDimen to pixels and resize the icon
        int pixelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDips, getResources()
                .getDisplayMetrics());

        mIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIcon.getLayoutParams().height = pixelSize;
        mIcon.getLayoutParams().width = pixelSize;
    }

    public void setIconVisible(final boolean visible) {
        mIcon.setVisibility(visible ? VISIBLE : GONE);
        mMenuItemLayout.findViewById(R.id.menu_item_no_icon_filler).setVisibility(visible ? GONE :
                VISIBLE);
    }

    /**
     * @param imageUrl image URL to load and circle crop for display
     */
    public void setImageAvatar(final String imageUrl) {
        // The image loads asynchronously, and the transform below runs on each loaded bitmap
        // before it is placed into mIcon.
        RxImageLoader.load(imageUrl)
                .with(getContext())
                .transform((Bitmap bitmap) -> {
                    final int minSize = 128;
                    // Each side is raised to at least 128 before the smaller side sets the square
                    // size. For example, a 300x200 bitmap gives a 200x200 output, and a 100x80
                    // bitmap gives 128x128.
                    final int srcWidth = Math.max(minSize, bitmap.getWidth());
                    final int srcHeight = Math.max(minSize, bitmap.getHeight());
                    final int crop = Math.min(srcWidth, srcHeight);

                    final Bitmap output = Bitmap.createBitmap(crop, crop, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);
                    BitmapUtilKt.circleCropBitmap(canvas, bitmap, srcWidth, srcHeight);
                    return output;
                })
                .onError((throwable) -> {
                    // If the load fails, the icon shows the assigned-agent placeholder image.
                    mIcon.setImageDrawable(getResources().getDrawable(R.drawable.assigned_agent_placeholder_image));
                })
                .into(mIcon, false, true);
        // The icon is shown right away, before the asynchronous load finishes.
        setIconVisible(true);
    }

    public void setScaleType(final ImageView.ScaleType scaleType) {
        mIcon.setScaleType(scaleType);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleDecorText(final CharSequence titleDecor) {
        // A null decor removes the view from layout, while any other value shows it with the given
        // text.
        if (titleDecor == null) {
            mTitleDecorView.setVisibility(View.GONE);
        } else {
            mTitleDecorView.setText(titleDecor);
            mTitleDecorView.setVisibility(View.VISIBLE);
        }
    }
}
