/*
 * Drives the MLS board branding section of the menu drawer. For a user who passes the find-member
 * check, onCreate fills the section's image with the board's branding image. For any other user it
 * hides the section. In both cases it adds a home item that starts HomeActivity through the
 * controller.
 */
package com.belvelix.realtorlib.menu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvelix.core.util.Logger;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.home.HomeActivity;
import com.belvelix.realtorlib.model.FindMlsBoard;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.RealtorActivity;

import java.util.Set;

public class FindMlsBoardBranding extends MenuSectionHandler {

    /**
     * The tag is taken from CustomMenu's class name, so log lines appear under that name.
     */
    static final String LOG_TAG = CustomMenu.class.getSimpleName();

    /**
     * Bound to the menu_section_find_branding view, which getSectionView returns for showing or
     * hiding.
     */
    public FindMlsBoardBranding(MenuDrawerController controller) {
        super(controller, R.id.menu_section_find_branding);
    }

    @Override
    public void onCreate(Set<MenuItemHandler> menuItemHandlerList) {

        if (CurrentUserStore.getInstance().isValidFindMember()) {
            updateMLSBoardBranding();
        } else {
            getSectionView().setVisibility(View.GONE);
        }

        // Added even when the section is hidden, so the handler set always contains this home
        // item.
        menuItemHandlerList.add(new MenuItemHandler(this, R.id.menu_item_home_top) {
            @Override
            public void onClick(View v) {
                getController().startMenuActivity(HomeActivity.intentForMenu(), this);
            }

            @Override
            public boolean isDefaultStarter(RealtorActivity activity) {
                return activity instanceof HomeActivity;
            }
        });
    }

    /**
     * Loads MLS Board branding information into the user menu when available
     */
    private void updateMLSBoardBranding() {
        // Reached only after isValidFindMember passes. The board info and its branding_urls are
        // read without null checks.
        FindMlsBoard findMlsBoard = CurrentUserStore.getInstance().getFindAgentMlsBoardInfo();
        ImageView mlsbrandImageView = (ImageView) getSectionView().findViewById(R.id.find_mls_board_image);


        String imageUrl;
        float density = RealtorBaseApplication.getInstance().getResources().getDisplayMetrics().density;

        // Screens denser than the baseline get the high-resolution image. For example, density 1.5
        // picks sliding_menu_high, while density 1.0 picks sliding_menu.
        if (density > 1) {
            imageUrl = findMlsBoard.branding_urls.sliding_menu_high;
        } else {
            imageUrl = findMlsBoard.branding_urls.sliding_menu;
        }

        // Logs the literal text "null" when no URL is set.
        Logger.d(LOG_TAG, imageUrl == null ? "null" : imageUrl);

        // Glide loads the image into the view, with the load tied to the controller's activity.
        // With no URL, only the image view is hidden and the rest of the section stays visible.
        if (Strings.isNonEmpty(imageUrl)) {
            Glide.with(getController().rdcActivity.getActivity())
                    .load(imageUrl)
                    .into(mlsbrandImageView);
        } else {
            mlsbrandImageView.setVisibility(View.GONE);
        }
    }
}
