/*
 * A toggle button that paints one of two icons, chosen by isChecked() on each draw, just left of
 * its centred text. init resolves both icons from the leftCheckedDrawable and
 * leftUncheckedDrawable XML attributes when the button is built. It also reserves space with a
 * transparent placeholder. The one-argument constructor skips init, so both icons stay null and
 * onDraw draws none.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class IconToggleButton extends ToggleButton {

    private int leftCheckedDrawableId;
    private int leftUncheckedDrawableId;

    private Drawable leftCheckedDrawable;
    private Drawable leftUncheckedDrawable;

    public IconToggleButton(Context context) {
        super(context);
    }

    public IconToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconToggleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Both IDs default to 0 when the attribute is absent.
        leftCheckedDrawableId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "leftCheckedDrawable", 0);
        leftUncheckedDrawableId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.belvelix.realtor", "leftUncheckedDrawable", 0);
        leftCheckedDrawable = getDrawable(true);
        leftUncheckedDrawable = getDrawable(false);
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // The placeholder takes the unchecked icon's size, so the checked icon is painted into
        // that same reserved space.
        d.setBounds(0, 0, leftUncheckedDrawable.getIntrinsicWidth(), leftUncheckedDrawable.getIntrinsicHeight());
        setCompoundDrawables(d, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = getPaint().measureText(getText(), 0, getText().length());
        Drawable leftDrawable;
        if(isChecked()) {
            leftDrawable = leftCheckedDrawable;
        } else {
            leftDrawable = leftUncheckedDrawable;
        }
        if(leftDrawable == null) {
            return;
        }
        canvas.save();
        // For example, width 200, text 80 and padding 8 place the icon's left edge at 52.
        float startX = getWidth() / 2 - textWidth / 2.0f - getCompoundDrawablePadding();
        // Centres the icon vertically with integer division, using the icon that is currently
        // selected.
        float startY = getHeight() / 2 - leftDrawable.getIntrinsicHeight() / 2;
        canvas.translate(startX, startY);
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        leftDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Picks the resource ID by state and resolves it through the application context.
     */
    protected Drawable getDrawable(boolean checked) {
        return getContext().getApplicationContext().getResources().getDrawable(checked ? leftCheckedDrawableId : leftUncheckedDrawableId);
    }
}
