/*
 * Base row for history tables that subclasses fill in. It takes focus even in touch mode, exposes
 * an info button and its icon through getters, hides itself when bound to null data and returns no
 * mock object.
 */
package com.belvelix.ldplib.card.presentation.ui.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;

public abstract class AbstractHistoryTableEntry<T> extends AbstractModelView<T> {

    protected ImageView infoButtonIcon;
    protected View infoButton;

    public AbstractHistoryTableEntry(Context context) {
        super(context);

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public View getInfoButton() {
        return infoButton;
    }

    public ImageView getInfoButtonIcon() {
        return infoButtonIcon;
    }

    @Override
    protected void bindNullDataToViews() {
        setVisibility(GONE);
    }

    @Override
    protected T getMockObject() {
        return null;
    }
}
