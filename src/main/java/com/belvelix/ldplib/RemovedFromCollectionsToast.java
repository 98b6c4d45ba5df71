/*
 * Shows a full-width popup inflated from a layout, pinned to the bottom center of the anchor's
 * window, then fades it out and closes it.
 */
package com.belvelix.ldplib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class RemovedFromCollectionsToast {

    private final Context context;

    public RemovedFromCollectionsToast(Context context) {
        this.context = context;
    }

    /**
     * Protected so subclasses can change how the popup is built; false keeps it non-focusable so
     * it does not take input focus from the screen behind.
     */
    protected PopupWindow createPopupWindow(View view) {
        return new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    }

    public void show(View anchorView) {

        PopupWindow popup = createPopupWindow(
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.removed_from_collections_toast, null, false)
        );
        // The y offset raises the popup from the bottom edge by the toast_bottom_offset dimension,
        // converted from dp to pixels and truncated to int.
        popup.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) context.getResources().getDimension(R.dimen.toast_bottom_offset));

        // Waits 3000 ms, fades over 500 ms, and dismisses when the fade ends, so each toast lives
        // about 3.5 seconds.
        popup.getContentView().animate().alpha(0f).setStartDelay(3000).setDuration(500).withEndAction(() -> {
            popup.dismiss();
        });
    }
}
