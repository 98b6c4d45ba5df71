/*
 * Sets up the app's action bar when it is constructed, with the app title, a home action and two
 * more actions. One opens the real estate screen and the other shows a search dialog. The home and
 * real estate actions start their screen only when the context given to the constructor is not
 * already that screen. The search action reads the provider and activity that init stores, and
 * both are null until init is called.
 */
package com.belvelix.realtor.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.inject.Provider;
import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtor.R;
import com.belvelix.realtor.home.HomeActivity;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.realestate.MyRealEstateActivity;
import com.belvelix.realtor.search.SearchDialog;

public class RealtorActionBar extends ActionBar
{
  private Provider<SearchDialog> searchDialogProvider;

  private Activity ownertActivity;

  public RealtorActionBar(final Context context, AttributeSet attrs)
  {
    super(context, attrs);

    setTitle(R.string.app_name);

    setHomeAction(new Action()
    {
      public void performAction(View view)
      {
        // Tapping home while already on the home screen does nothing.
        if (!(context instanceof HomeActivity))
        {
          context.startActivity(HomeActivity.intentForHome());
        }
      }

      public int getDrawable()
      {
        return R.drawable.ic_home;
      }
    });

    Action searchForNewHomesAction = new Action()
    {
      public void performAction(View view)
      {
        if (!(context instanceof MyRealEstateActivity))
        {
          context.startActivity(MyRealEstateActivity.intentFor());
        }
      }

      public int getDrawable()
      {
        return R.drawable.ic_header_stars;
      }
    };
    addAction(searchForNewHomesAction);

    Action searchAction = new Action()
    {
      public void performAction(View view)
      {
        // When this returns null, the tap does nothing.
        SearchDialog searchDialog = RobustProvider.get(searchDialogProvider);

        if (searchDialog != null)
        {
          searchDialog.showForNewSearch(ownertActivity);
        }
      }

      public int getDrawable()
      {
        return R.drawable.ic_header_search;
      }
    };
    addAction(searchAction);
  }

  /**
   * Stores what the search action needs.
   */
  public void init(Provider<SearchDialog> providedSearchDialog, Activity ownertActivity)
  {
    this.searchDialogProvider = providedSearchDialog;
    this.ownertActivity = ownertActivity;
  }
}
