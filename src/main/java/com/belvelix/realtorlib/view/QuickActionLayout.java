/*
 * Root layout of the quick action popup that reroutes the search and menu hardware keys while the
 * popup has focus. QuickAction's constructor calls setQuickAction when its inflated content is
 * this layout, so a key that opens search or the options menu can also close the popup; other
 * keys, and every key when the context is not an Activity, go to the normal dispatch.
 */
package com.belvelix.realtorlib.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.belvelix.realtorlib.search.Search;

public class QuickActionLayout extends RelativeLayout {
    /**
     * Null until setQuickAction runs, which is why each dismiss call below is guarded.
     */
    QuickAction quickAction;

    public QuickActionLayout(Context context) {
        super(context);
    }

    public QuickActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickActionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setQuickAction(QuickAction qa) {
        quickAction = qa;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Starts as true so the search and menu keys count as handled on both their down and up
        // events and never reach super.
        boolean retval = true;

        Context context = getContext();
        if (context instanceof Activity) {
            // A search key in an Activity that is not a Search.DialogLauncher fails this test,
            // fails the menu test, and falls through to super.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
                    && (context instanceof Search.DialogLauncher)) {
                // Only the up event of a press acts, so the search opens once; closing on the
                // down would keep the up from arriving.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((Search.DialogLauncher) context).onOptionMenuSearch();
                    if (quickAction != null) {
                        quickAction.dismiss();
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                ((Activity) context).openOptionsMenu();

                // The menu branch has no action check, so the options menu is opened on the down
                // event and again on the up event.
                if (quickAction != null) {
                    quickAction.dismiss();
                }
            } else {
                retval = super.dispatchKeyEvent(event);
            }
        } else {
            retval = super.dispatchKeyEvent(event);
        }
        return retval;
    }

}
