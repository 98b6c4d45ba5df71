/*
 * Builds the company section of the menu drawer by adding one MenuItemHandler per item to the set
 * the caller passes to onCreate. The settings and feedback items open dialogs on the controller's
 * current activity, registering each with Dialogs before showing it. The help, agent features and
 * home items start activities through the controller and pass their own handler along. Each of
 * these three overrides isDefaultStarter to claim the activity class it launches.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.AgentFeaturesActivity;
import com.belvelix.realtorlib.feedback.FeedbackDialog;
import com.belvelix.realtorlib.help.TipsActivity;
import com.belvelix.realtorlib.home.HomeActivity;
import com.belvelix.realtorlib.prefs.SettingsDialog;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.RealtorActivity;

import java.util.Set;

/**
 * Company menu options
 */
class CompanyMenu extends MenuSectionHandler {
    /**
     * Passes -1 where FindMlsBoardBranding passes a section view id.
     */
    CompanyMenu(MenuDrawerController controller) {
        super(controller, -1);
    }

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHandlerList) {

        // All handlers go into the shared set, with this section as their owner.
        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_settings) {
            @Override
            public void onClick(View v) {
                SettingsDialog dialog = new SettingsDialog(getController().rdcActivity.getActivity());
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        });

        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_feedback) {
            @Override
            public void onClick(View v) {
                FeedbackDialog dialog = new FeedbackDialog(getController().rdcActivity.getActivity(), false);
                Dialogs.registerDialog(dialog);
                dialog.show();
            }
        });

        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_help) {
            @Override
            public void onClick(View v) {
                // Passing this handler lets the controller link the started activity to the menu
                // item that launched it.
                getController().startMenuActivity(TipsActivity.intentFor(), this);
            }

            @Override
            public boolean isDefaultStarter(RealtorActivity activity) {
                return activity instanceof TipsActivity;
            }


        });


        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_agent_feature) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(AgentFeaturesActivity.intentFor(), this);
            }

            @Override
            public boolean isDefaultStarter(RealtorActivity activity) {
                // True when the given activity is an AgentFeaturesActivity, the activity this item
                // starts.
                return activity instanceof AgentFeaturesActivity;
            }
        });

        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_home) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(HomeActivity.intentForMenu(), this);
            }

            @Override
            public boolean isDefaultStarter(RealtorActivity activity) {
                // Claims HomeActivity. FindMlsBoardBranding's home item claims the same class.
                return activity instanceof HomeActivity;
            }
        });


    }

}
