/*
 * Action bar image button that gives its view a fixed id and keeps that view so its visibility and
 * enabled state can be changed later.
 */
package com.belvelix.realtorlib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.markupartist.android.widget.ActionBar;

public class RealtorImageButtonAction extends ActionBar.ImageButtonAction {
    private final int viewId;
    /**
     * Set by getView; setVisible and setEnabled act on it, so they must run after getView and
     * affect only the most recently built view.
     */
    private View view;

    public RealtorImageButtonAction(int drawable, int id) {
        super(drawable);
        viewId = id;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup actionRoot) {
        final View vw = super.getView(inflater, actionRoot);
        vw.setId(viewId);
        view = vw;
        return vw;
    }

    @Override
    public void performAction(View view) {

    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the bar.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
