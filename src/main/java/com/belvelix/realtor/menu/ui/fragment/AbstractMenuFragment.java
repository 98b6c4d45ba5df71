/*
 * Lets menu screens close themselves through one of two host callbacks. A host supplies an
 * IMenuCallback, and for bottom-bar use a flag plus an IBottomBarCallback, through the setters at
 * the end. NavigationClickListener reads that state on each click to pick which callback closes
 * the screen. The class also keeps the trace that a performance-tracing agent hands in through
 * _nr_setTrace.
 */
package com.belvelix.realtor.menu.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.bottombarnavigation.IBottomBarCallback;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class AbstractMenuFragment extends Fragment implements TraceFieldInterface {

    public Trace _nr_trace;
    /**
     * Defaults to false, so unless setFromBottomBarNav(true) is called, a navigation click always
     * goes through closeFragment below.
     */
    protected boolean isFromBottomBarNav = false;
    IMenuCallback mMenuCallback;
    IBottomBarCallback iBottomBarCallback;

    /**
     * An inner (non-static) class, so it reads the enclosing fragment's flag and callbacks at
     * click time, not when the listener is built.
     */
    public class NavigationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both conditions must hold. A true flag with a null bottom-bar callback falls back to
            // the menu callback instead of failing.
            if (isFromBottomBarNav && iBottomBarCallback != null) {
                iBottomBarCallback.closeFragment();
            } else {
                closeFragment();
            }
        }
    }


    /**
     * The contract a host implements so it can remove, swap or react to a menu fragment. Only
     * closeFragment is called from this class.
     */
    public interface IMenuCallback {
        void closeFragment(Fragment fbFragment);
        void onFragmentInteraction(FragmentInteraction fragmentInteraction, String id);
        void swapFragment(SubMenuType subMenuType, String id);
    }

    public enum FragmentInteraction {
        INTERACTION_CREATE_ALERT,
        INTERACTION_SHOW_SETTINGS,
        INTERACTION_START_A_SEARCH
    }

    public enum SubMenuType {
        RENT_NOTIFICATION_LIST,

        RENT_NOTIFICATION_LIST_EMPTY,

        RENT_SEARCH_LIST
    }


    public enum SubmenuFragment {
        RENT_NOTIFICATION_LIST,
        RENT_NOTIFICATION_LIST_EMPTY,
        RENT_SEARCH_LIST
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing while no menu callback is set, so a click before setMenuCallback is ignored.
     */
    protected void closeFragment() {
        if (mMenuCallback != null) {
            mMenuCallback.closeFragment(this);
        }
    }

    public void setMenuCallback(IMenuCallback menuCallback) {
        mMenuCallback = menuCallback;
    }

    public void setFromBottomBarNav (boolean isFromBottomBarNav) {
        this.isFromBottomBarNav = isFromBottomBarNav;
    }

    public void setiBottomBarCallback(IBottomBarCallback iBottomBarCallback) {
        this.iBottomBarCallback = iBottomBarCallback;
    }
}
