/*
 * Search button for the action bar that sends a tap to the Search.DialogLauncher owning the view:
 * the Activity itself, or otherwise the dialog of the hosting BasicActionBar.
 */
package com.belvelix.realtorlib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.search.Search;

public class SearchImageButtonAction extends RealtorImageButtonAction {

    private BasicActionBar hostingActionBar;

    public SearchImageButtonAction(final BasicActionBar hostingActionBar) {
        super(R.drawable.ic_header_search, R.id.actionbar_action_search);
        this.hostingActionBar = hostingActionBar;
    }

    /**
     * Leaves hostingActionBar null, so taps from a non-Activity context do nothing.
     */
    public SearchImageButtonAction(int drawable, int id) {
        super(drawable, id);
    }

    @Override
    public void performAction(View view) {
        Context context = view.getContext();
        // An Activity that is not a launcher gets no search, and a launcher's return value is
        // ignored on this path.
        if (context instanceof Activity) {
            if (context instanceof Search.DialogLauncher) {
                ((Search.DialogLauncher) context).onActionBarSearch();
            }
        } else {
            if (hostingActionBar != null) {
                Dialog dialog = hostingActionBar.getDialog();
                if (dialog instanceof Search.DialogLauncher) {
                    // The dialog is dismissed only when its launcher returns true.
                    if (((Search.DialogLauncher) dialog).onActionBarSearch()) {
                        hostingActionBar.dismissDialog();
                    }
                }
            }
        }

    }

}
