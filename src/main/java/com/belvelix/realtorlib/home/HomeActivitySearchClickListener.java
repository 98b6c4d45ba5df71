package com.belvelix.realtorlib.home;

import android.view.View;

import com.belvelix.realtorlib.search.SearchDialog;

/**
 * Click handler that opens the search dialog through the home activity's shared search dialog
 * launcher.
 */
class HomeActivitySearchClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    HomeActivitySearchClickListener(HomeActivity activity) {
        homeActivity = activity;
    }

    public void onClick(View v) {
        // searches started from the home page are launched from the page body
        homeActivity.searchDialogLauncher.launch(SearchDialog.CallerUI.BODY);
    }
}
