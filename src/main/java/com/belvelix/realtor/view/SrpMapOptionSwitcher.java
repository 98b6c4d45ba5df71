/*
 * A settings row that pairs an icon and title with a switch, plus an optional "new" tag and info
 * icon. It inflates its own layout into itself and reads the initial title, icon, icon visibility,
 * title alignment and checked state from XML attributes. A tap anywhere on the row toggles the
 * switch. The inner switch holds the only checked state: isChecked, setChecked, the row tap and
 * the accessibility hooks all read or write it.
 */
package com.belvelix.realtor.view;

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

    public SrpMapOptionSwitcher(final Context context) {
        super(context);
        this.init(context, null);
    }

    public SrpMapOptionSwitcher(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public SrpMapOptionSwitcher(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private int type = 0;
    private void init(final Context context, final AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated children hang directly under this layout, so the
        // findViewById calls below find them; they must be looked up before any setter runs.
        inflater.inflate(R.layout.view_map_switcher, this, true);

        this.mIcon = findViewById(R.id.map_switcher_icon);
        this.mTitleView = findViewById(R.id.map_switcher_title);
        this.mSwitch = findViewById(R.id.map_switcher_switch);
        this.mTagNew = findViewById(R.id.map_switcher_label);
        this.mTradeMarkIcon = findViewById(R.id.map_switcher_icon_trademark);
        this.mInfoIcon = findViewById(R.id.map_switcher_info);
        // attrs is null from the one-argument constructor, and every read then falls back. A
        // missing title or icon keeps the layout's own, icon visibility defaults to true, and left
        // alignment and checked default to false.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher);
        final String title = typedArray.getString(R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher_srpTitle);
        if (title != null) {
            setTitle(title);
        }
        final Drawable icon = typedArray.getDrawable(R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher_srpIcon);
        if (icon != null) {
            setIcon(icon);
        }
        final boolean iconVisible = typedArray.getBoolean(R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher_srpIconVisible, true);
        mIcon.setVisibility(iconVisible ? View.VISIBLE : GONE);
        if (typedArray.getBoolean(R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher_srpTitleAlignLeft, false)) {

            // The cast needs the title's parent to supply margin layout params; when the attribute
            // is false the layout's margin is left alone.
            final MarginLayoutParams marginParams = (MarginLayoutParams) mTitleView.getLayoutParams();
            marginParams.leftMargin = 0;
            mTitleView.setLayoutParams(marginParams);
        }

        final boolean checked = typedArray.getBoolean(R.styleable.com_belvelix_realtor_view_SrpMapOptionSwitcher_srpChecked, false);
        mSwitch.setChecked(checked);
        // The new tag always starts hidden whatever the XML says; callers reveal it with
        // updateTagNew(true).
        updateTagNew(false);

        // Recycled after the last read; the array must not be touched after this.
        typedArray.recycle();

        // The tap goes through mSwitch.setChecked, so a listener set with
        // setOnCheckedChangeListener fires for row taps just as for taps on the switch itself.
        setOnClickListener(v -> mSwitch.setChecked(!isChecked()));
    }
    private SwitchCompat mSwitch;
    private ImageView mInfoIcon;
    private ImageView mIcon;
    private ImageView mTradeMarkIcon;
    private TextView mTagNew;
    private TextView mTitleView;
    public ImageView getInfoIcon() {
        return mInfoIcon;
    }
    public boolean isChecked() {
        return mSwitch.isChecked();
    }
    /**
     * The row, not the switch, takes the click, so the row's own events carry the switch state.
     */
    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        event.setChecked(isChecked());
        super.onInitializeAccessibilityEvent(event);
    }
    /**
     * Marks the whole row as a checkable node so accessibility services treat it as one toggle.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        info.setChecked(isChecked());
        info.setCheckable(true);
        super.onInitializeAccessibilityNodeInfo(info);
    }
    public void setChecked(final boolean checked) {
        // Only forwards a real change, so setting the current value does nothing and notifies no
        // listener.
        if (isChecked() != checked) {
            mSwitch.setChecked(checked);
        }
    }
    public void setIcon(final Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }
    /**
     * Showing the info icon is tied to attaching its listener; nothing in this class hides it
     * again.
     */
    public void setOnInfoClickListener(@NonNull final OnClickListener infoListener) {
        mInfoIcon.setVisibility(VISIBLE);
        mInfoIcon.setOnClickListener(infoListener);
    }
    public void setTitle(final String title) {
        mTitleView.setText(title);
    }
    /**
     * GONE rather than INVISIBLE, so a hidden tag takes no space in the row.
     */
    public void updateTagNew(final boolean isNew) {
        if (isNew) {
            mTagNew.setVisibility(VISIBLE);
        } else {
            mTagNew.setVisibility(GONE);
        }
    }
}
