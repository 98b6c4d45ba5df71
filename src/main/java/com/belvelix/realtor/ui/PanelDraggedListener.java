/*
 * Callback given a panel's position each time that panel is dragged.
 */
package com.belvelix.realtor.ui;

public interface PanelDraggedListener {
	void onPanelDragged(int pos);
}
