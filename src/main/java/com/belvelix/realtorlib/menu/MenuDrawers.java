/*
 * Maps the drawer library's integer states onto an enum and defines the callback through which an
 * activity hears about drawer state changes.
 */
package com.belvelix.realtorlib.menu;

import net.simonvt.menudrawer.MenuDrawer;

public class MenuDrawers {
    public interface Listener {
        public void onMenuStateChange(State oldState, State newState);
    }

    public static enum State {
        CLOSED(MenuDrawer.STATE_CLOSED),
        CLOSING(MenuDrawer.STATE_CLOSING),
        DRAGGING(MenuDrawer.STATE_DRAGGING),
        OPENING(MenuDrawer.STATE_OPENING),
        OPEN(MenuDrawer.STATE_OPEN);

        int drawerState;

        State(int drawerState) {
            this.drawerState = drawerState;
        }

        /**
         * A linear scan over the five values. It returns null for any int that matches none of the
         * library constants.
         */
        public static State fromDrawerState(int drawerState) {
            for (State state : State.values()) {
                if (state.drawerState == drawerState) {
                    return state;
                }
            }
            return null;
        }
    }
}
