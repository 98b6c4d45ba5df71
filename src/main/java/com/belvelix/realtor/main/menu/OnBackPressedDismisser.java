package com.belvelix.realtor.main.menu;

import android.widget.ListPopupWindow;

/**
 * Receives the popup window that is currently open.
 */
public interface OnBackPressedDismisser {
    /**
     * Nothing in this signature rules out a null popup.
     */
    public void setOpenPopup(ListPopupWindow popup);
}
