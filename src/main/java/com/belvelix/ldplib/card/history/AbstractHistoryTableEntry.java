/*
 * Base for history table rows bound to a model of type T; a row can take focus, hides itself when
 * given null data, and exposes its info button and icon.
 */
package com.belvelix.ldplib.card.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvelix.androidlib.view.AbstractModelView;

public abstract class AbstractHistoryTableEntry<T> extends AbstractModelView<T> {

    protected View infoButton;
    protected ImageView infoButtonIcon;

    public AbstractHistoryTableEntry(Context context) {
        super(context);

        // Allows focus in touch mode too, so the row can take focus on touch as well as from keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Returns null, so any mock-data path ends up binding null and hiding the row.
     */
    @Override
    protected T getMockObject() {
        return null;
    }

    /**
     * GONE rather than INVISIBLE, so the row takes up no space in the table.
     */
    @Override
    protected void bindNullDataToViews() {
        this.setVisibility(GONE);
    }

    public View getInfoButton() {
        return infoButton;
    }

    public ImageView getInfoButtonIcon() {
        return infoButtonIcon;
    }
}
