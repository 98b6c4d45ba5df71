/*
 * A settings row for the search-results map options: an icon, a title, an optional "new" tag, an
 * info icon and a switch. init inflates the row layout into this view, then applies the styled XML
 * attributes for title, icon, icon visibility, title margin and initial checked state. Tapping
 * anywhere on the row toggles the switch. Checked state is read from the switch and reported to
 * accessibility services, so the whole row reads as one checkable control.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.belvelix.realtor.R;

public class SrpMapOptionSwitcher extends RelativeLayout {

    private TextView mTitleView;
    private SwitchCompat mSwitch;
    private TextView mTagNew;
    private ImageView mIcon;
    private ImageView mTradeMarkIcon;
    private ImageView mInfoIcon;
    private int type = 0;

    public SrpMapOptionSwitcher(Context context) {
        super(context);
        init(context, null);
    }

    public SrpMapOptionSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SrpMapOptionSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Every constructor runs this, so all view fields are set before any public setter can be
     * used. The attrs argument is null for code-created rows, and the defaults below then apply.
     */
    private void init(final Context context, final AttributeSet attrs) {
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.map_options_side_nav_switcher_row_uplift, this, true);

        mIcon = (ImageView) findViewById(R.id.iv_switch_icon);
        mTitleView = (TextView) findViewById(R.id.iv_switch_title);
        mSwitch = (SwitchCompat) findViewById(R.id.iv_switcher);
        mTagNew = (TextView) findViewById(R.id.tag_new);
        mTradeMarkIcon = (ImageView) findViewById(R.id.iv_tm_icon);
        mInfoIcon = (ImageView) findViewById(R.id.iv_info_icon);

        // The styleable is read by raw index rather than by generated constant, so these numbers
        // must match the attribute order declared for this styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher);

        final String title = a.getString(5);
        if (title != null) {
            setTitle(title);
        }

        final Drawable drawable = a.getDrawable(2);
        if (drawable != null) {
            setIcon(drawable);
        }

        final boolean showIcon = a.getBoolean(3, true);
        mIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);

        // Despite the name, a true value removes the title's left margin (sets it to 0).
        final boolean hasMarginForTitle = a.getBoolean(4, false);
        if (hasMarginForTitle) {
            final MarginLayoutParams params = (MarginLayoutParams) mTitleView.getLayoutParams();
            params.leftMargin = 0;
            mTitleView.setLayoutParams(params);
        }

        final boolean isChecked = a.getBoolean(1, false);
        mSwitch.setChecked(isChecked);

        // The "new" tag starts hidden; callers show it with updateTagNew(true).
        updateTagNew(false);

        // Releases the typed array. It must not be read after this point.
        a.recycle();

        // A tap on the row flips the switch, which in turn fires any listener set through
        // setOnCheckedChangeListener.
        setOnClickListener(v -> {
            mSwitch.setChecked(!mSwitch.isChecked());
        });
    }

    public ImageView getInfoIcon() {
        return mInfoIcon;
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    /**
     * The event is marked with the switch state so spoken feedback reflects the toggle, not the
     * row container.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        event.setChecked(isChecked());
        super.onInitializeAccessibilityEvent(event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        info.setChecked(isChecked());
        info.setCheckable(true);
        super.onInitializeAccessibilityNodeInfo(info);
    }

    /**
     * Skips the call when the state already matches, so an attached change listener fires only on
     * a real change.
     */
    public void setChecked(boolean checked) {
        if (isChecked() != checked) {
            mSwitch.setChecked(checked);
        }
    }

    public void setIcon(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * The info icon stays hidden unless a listener is given, and it remains visible afterwards.
     */
    public void setOnInfoClickListener(@NonNull final OnClickListener onClickListener) {
        mInfoIcon.setVisibility(View.VISIBLE);
        mInfoIcon.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void updateTagNew(boolean enable) {
        if (enable) {
            mTagNew.setVisibility(View.VISIBLE);
        } else {
            mTagNew.setVisibility(View.GONE);
        }
    }
}
