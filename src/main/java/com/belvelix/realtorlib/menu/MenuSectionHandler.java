/*
 * Base for one drawer section. It holds the controller, an optional section view id and no-op
 * hooks that the controller forwards for lifecycle and drawer-closing events.
 */
package com.belvelix.realtorlib.menu;

import android.view.ViewGroup;

import com.belvelix.realtorlib.util.ObjectHolder;

import java.util.Set;

public abstract class MenuSectionHandler {
    private MenuDrawerController controller;
    private int id;
    private ObjectHolder.View<ViewGroup> menuSectionView;

    /**
     * This constructor leaves the id at 0 and the section holder null, so getSectionView must not
     * be called on such a section.
     */
    public MenuSectionHandler(MenuDrawerController controller) {
        this.controller = controller;
    }

    public MenuSectionHandler(MenuDrawerController controller, int id) {
        this(controller);
        this.id = id;
        this.menuSectionView = new ObjectHolder.View<>(controller.menuDrawer, id);
    }

    /**
     * Implementations must add each of their item handlers to the shared set so the controller
     * wires their clicks.
     */
    public abstract void onCreate(Set<MenuItemHandler> menuItemHandlerList);

    public void onResume() {
    }

    public void onPause() {
    }

    public void onMenuClosing() {
    }

    public void onMenuClosed() {
    }

    public MenuDrawerController getController() {
        return controller;
    }

    public int getId() {
        return id;
    }

    public ViewGroup getSectionView() {
        return menuSectionView.get();
    }


}
