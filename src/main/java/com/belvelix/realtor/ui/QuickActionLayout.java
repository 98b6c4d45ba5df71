package com.belvelix.realtor.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belvelix.realtor.search.results.ui.SearchResultsActivity;

/**
 * Used to intercept the SEARCH and MENU key events in order to launch
 * the filter drawer on SEARCH and the options menu on MENU
 */
public class QuickActionLayout extends RelativeLayout {

    /**
     * Stays null until setQuickAction is called; every dismiss below checks for null first.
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

    /** Intercepts SEARCH and MENU key events and performs the appropriate actions
     * @return Returns true if the send key event was one of the actions we support
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        Context context = getContext();
        if (context instanceof Activity) {
            // SEARCH is handled only inside SearchResultsActivity, but MENU works in any Activity.
            // A SEARCH key anywhere else falls through to normal dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH && context instanceof SearchResultsActivity) {
                // Only the up event of a press acts, so the filter opens once; closing on the down
                // would keep the up from arriving.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Open search filter drawer
                    ((SearchResultsActivity) context).openSearchFilter();
                    // dismiss quick action if showing
                    if (quickAction != null) quickAction.dismiss();
                }
                // Returning true consumes the key, so neither children nor the default handling
                // see it.
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                // Open options menu
                ((Activity) context).openOptionsMenu();
                // dismiss quick action if showing
                if (quickAction != null) quickAction.dismiss();
                return true;
            }
        }
        // Other keys, and any context that is not an Activity, get the standard RelativeLayout
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    public void setQuickAction(QuickAction quickAction) {
        this.quickAction = quickAction;
    }
}
