/*
 * Attaches a sliding menu drawer behind the activity's content, builds the menu's sections and
 * wires their item clicks. It also launches whatever activity a menu item asks for, but only after
 * the drawer has fully closed. The constructor configures the drawer, and onCreate then builds the
 * section handlers in a fixed order. Each section adds its item handlers to one shared set, which
 * is then used to attach click listeners and to pick the highlighted item. Later lifecycle and
 * drawer-state callbacks are forwarded to every section in creation order. startMenuActivity only
 * stores the intent; onDrawerStateChange starts it once the state reaches closed.
 */
package com.belvelix.realtorlib.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.home.HomeActivity;
import com.belvelix.realtorlib.util.ActivityLifecycle;
import com.belvelix.realtorlib.util.ObjectHolder;
import com.belvelix.realtorlib.util.ProgressIndicator;
import com.belvelix.realtorlib.util.RealtorActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.simonvt.menudrawer.MenuDrawer;

public class MenuDrawerController implements MenuDrawer.OnDrawerStateChangeListener, ActivityLifecycle.Listener {
    public static final String MENU_ITEM_ID = "menuItemId";
    /**
     * Null until initAllMenuItems runs from onCreate, so onCreate must come before onResume, which
     * dereferences it.
     */
    private ObjectHolder.View<View> selectedItemView;
    /**
     * Pending launch: set by startMenuActivity and cleared by the first CLOSED state change that
     * follows.
     */
    private Intent menuActivityIntent;
    /**
     * Filled by the sections during onCreate. Being a hash set, its iteration order is
     * unspecified, so if several items claim to be the default starter, which one wins is not
     * fixed.
     */
    private Set<MenuItemHandler> menuItemHandlerList = new HashSet<>();
    /**
     * List order is creation order, which is also the order in which every forwarded callback
     * reaches the sections.
     */
    private List<MenuSectionHandler> menuSectionHandlerList = new ArrayList<>();
    final RealtorActivity rdcActivity;
    /**
     * Stays null unless the hosting activity implements MenuDrawers.Listener, in which case state
     * changes are relayed to it.
     */
    private MenuDrawers.Listener menuDrawerListener;
    final MenuDrawer menuDrawer;
    private final int contentLayoutId;
    private ProgressIndicator progressIndicator;

    public MenuDrawerController(RealtorActivity rdcActivity, int contentLayoutId) {
        this.rdcActivity = rdcActivity;
        this.contentLayoutId = contentLayoutId;
        this.progressIndicator = new ProgressIndicator(rdcActivity.getActivity());
        // BEHIND places the menu under the content, which slides aside to reveal it. Bezel touch
        // mode lets the user open it only by swiping from the screen edge.
        menuDrawer = MenuDrawer.attach(this.rdcActivity.getActivity(), MenuDrawer.Type.BEHIND);
        menuDrawer.setContentView(this.contentLayoutId);
        menuDrawer.setMenuView(R.layout.menu_main);
        menuDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_BEZEL);
        menuDrawer.setOffsetMenuEnabled(false);
        menuDrawer.setMenuSize(menuDrawer.getResources().getDimensionPixelSize(R.dimen.sliding_menu_width));

        if (rdcActivity instanceof MenuDrawers.Listener) {
            menuDrawerListener = (MenuDrawers.Listener) rdcActivity;
        }
    }

    /**
     * The finish is posted to a Handler, so it runs on a later pass of the calling thread's
     * looper, after startActivity has returned. The Handler is created on the calling thread, so
     * this needs a thread with a looper.
     */
    public static void startMain(final Context context, boolean finishContext) {
        Intent intent = HomeActivity.intentFor();
        context.startActivity(intent);
        if (finishContext) {
            if (context instanceof Activity) {
                new Handler().post(new Runnable() {
                    public void run() {
                        ((Activity) context).finish();
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle inState) {
        // Adding sections in this order fixes the order of their callbacks.
        menuSectionHandlerList.add(new SearchBoxMenu(this));
        menuSectionHandlerList.add(new FindMlsBoardBranding(this));
        menuSectionHandlerList.add(new MyClientsMenu(this));
        menuSectionHandlerList.add(new MyAgentMenu(this));
        menuSectionHandlerList.add(new MyRealEstateMenu(this));
        menuSectionHandlerList.add(new SearchesNearMeMenu(this));
        menuSectionHandlerList.add(new CompanyMenu(this));
        menuSectionHandlerList.add(new CustomMenu(this));

        // Every section must register its item handlers here before initAllMenuItems walks the
        // set. Reordering these steps would leave the items unwired.
        for (MenuSectionHandler menuSectionHandler : menuSectionHandlerList) {
            menuSectionHandler.onCreate(menuItemHandlerList);
        }

        initAllMenuItems();
        // Registered only after the items exist, so no drawer state change reaches sections that
        // are still half built.
        menuDrawer.setOnDrawerStateChangeListener(this);

        // In the Find application, the agent feature item is hidden outright.
        if (RealtorBaseApplication.getInstance().isFindApplication()) {
            rdcActivity.getActivity().findViewById(R.id.menu_item_agent_feature).setVisibility(View.GONE);
        }

    }

    public void onResume() {
        for (MenuSectionHandler menuSectionHandler : menuSectionHandlerList) {
            menuSectionHandler.onResume();
        }
        // Re-applies the highlight to the item chosen in initAllMenuItems each time the activity
        // resumes.
        View menuItemView = selectedItemView.get();
        if (menuItemView != null) {
            menuItemView.setSelected(true);
        }
    }

    public void onPause() {
        for (MenuSectionHandler menuSectionHandler : menuSectionHandlerList) {
            menuSectionHandler.onPause();
        }
        // Hides the indicator shown by startMenuActivity, since launching the chosen activity
        // pauses this one.
        this.progressIndicator.hide();
    }

    /**
     * Returns true only when the drawer was open or opening, meaning the back press was used to
     * close it. In the dragging, closing or closed states it returns false, so the caller handles
     * back itself.
     */
    public boolean onBackPressed() {
        int menuState = menuDrawer.getDrawerState();
        boolean drawerIsVisible = false;
        if (menuState == MenuDrawer.STATE_OPEN || menuState == MenuDrawer.STATE_OPENING) {
            menuDrawer.closeMenu();
            drawerIsVisible = true;
        }
        return drawerIsVisible;
    }

    /**
     * If the drawer is open during a configuration change, it is closed and reopened 500 ms later
     * on the drawer view.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        int menuState = menuDrawer.getDrawerState();
        if (menuState == MenuDrawer.STATE_OPEN || menuState == MenuDrawer.STATE_OPENING) {
            menuDrawer.closeMenu();
            menuDrawer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menuDrawer.openMenu();
                }
            }, 500);
        }
    }

    public void toggle() {
        menuDrawer.toggleMenu();
    }

    /**
     * Passing a handler stores its id under MENU_ITEM_ID, so the launched activity highlights that
     * item. For example, id 42 becomes getIntExtra(MENU_ITEM_ID, 0) == 42 there. A null handler
     * adds no extra, and the new activity falls back to its default starter.
     */
    void startMenuActivity(Intent intent, MenuItemHandler menuItemHandler) {
        menuActivityIntent = intent;
        if (menuItemHandler != null) {
            menuActivityIntent.putExtra(MENU_ITEM_ID, menuItemHandler.getId());
        }
        menuDrawer.closeMenu();
        this.progressIndicator.show();
    }

    /**
     * Runs in a set order: section closing/closed hooks, then the activity listener, then any
     * pending launch.
     */
    public void onDrawerStateChange(int oldState, int newState) {
        if (newState == MenuDrawer.STATE_CLOSING) {
            for (MenuSectionHandler menuSectionHandler : menuSectionHandlerList) {
                menuSectionHandler.onMenuClosing();
            }
        }
        if (newState == MenuDrawer.STATE_CLOSED) {
            for (MenuSectionHandler menuSectionHandler : menuSectionHandlerList) {
                menuSectionHandler.onMenuClosed();
            }
        }
        if (menuDrawerListener != null) {
            // fromDrawerState yields null for any int outside its five constants, so the listener
            // may receive nulls.
            menuDrawerListener.onMenuStateChange(MenuDrawers.State.fromDrawerState(oldState), MenuDrawers.State.fromDrawerState(newState));
        }
        if (menuActivityIntent != null && newState == MenuDrawer.STATE_CLOSED) {
            // The field is cleared before startActivity, so a repeated CLOSED notification cannot
            // launch the same intent twice.
            Intent intent = menuActivityIntent;
            menuActivityIntent = null;
            rdcActivity.getActivity().startActivity(intent);
        }
    }

    /**
     * The slide callback and the start, stop, destroy and low-memory lifecycle callbacks below are
     * deliberately empty.
     */
    public void onDrawerSlide(float openRatio, int offsetPixels) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * Wires clicks, then resolves the highlighted item. The id comes from the launching intent, or
     * else from the first handler that says it is the default starter.
     */
    private void initAllMenuItems() {
        for (MenuItemHandler menuItemHandler : menuItemHandlerList) {
            View itemView = menuItemHandler.getItemView();
            // Only views marked clickable get a listener; the others stay inert.
            if (itemView != null && itemView.isClickable()) {
                final MenuItemHandler _handler = menuItemHandler;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gate is checked at click time, so a BadgeHandler can enable or
                        // disable its item later without rewiring.
                        if (_handler.isClickEnabled()) {
                            _handler.onClick(v);
                        }
                    }
                });
            }
        }
        int selectedMenuItemId = rdcActivity.getActivity().getIntent().getIntExtra(MENU_ITEM_ID, 0);
        // 0 means the intent carried no item id. Only in that case are the handlers asked which
        // one is the default for this activity.
        if (selectedMenuItemId == 0) {
            for (MenuItemHandler menuItemHandler : menuItemHandlerList) {
                if (menuItemHandler.isDefaultStarter(rdcActivity)) {
                    selectedMenuItemId = menuItemHandler.getId();
                    break;
                }
            }
        }
        // If no item matched, the id stays 0.
        selectedItemView = new ObjectHolder.View<>(menuDrawer.getMenuView(), selectedMenuItemId);
    }
}
