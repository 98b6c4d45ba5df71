package com.belvelix.realtor.main.menu;

/**
 * The listener interface for receiving popupMenuItemDelete events.
 */
public interface PopupMenuItemDeleteListener {

    /**
     * On popup item delete.
     *
     * @param itemIndex the item index
     */
    void onPopupItemDelete(int itemIndex);
}
