/*
 * Gives menu fragments a shared way to close themselves and to report interactions through
 * IMenuCallback, whose methods take the FragmentInteraction and SubMenuType values declared here.
 * NavigationClickListener sends a tap either to the bottom-bar callback or to the menu callback,
 * depending on isFromBottomBarNav. The class also carries the New Relic trace field that
 * TraceFieldInterface requires.
 */
package com.belvelix.realtor.menu.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.bottombarnavigation.IBottomBarCallback;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class AbstractMenuFragment extends Fragment implements TraceFieldInterface {
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }

    public enum FragmentInteraction {
        INTERACTION_CREATE_ALERT,
        INTERACTION_SHOW_SETTINGS,
        INTERACTION_START_A_SEARCH,
    }

    public enum SubmenuFragment {
        RENT_NOTIFICATION_LIST,
        RENT_NOTIFICATION_LIST_EMPTY,
        RENT_SEARCH_LIST,
    }

    public Trace _nr_trace;
    IMenuCallback mMenuCallback;
    protected boolean isFromBottomBarNav = false;
    IBottomBarCallback iBottomBarCallback;

    public void setMenuCallback(IMenuCallback mMenuCallback) {
        this.mMenuCallback = mMenuCallback;
    }

    /**
     * Does nothing when no menu callback has been set.
     */
    protected void closeFragment() {
        if (mMenuCallback != null) {
            mMenuCallback.closeFragment(this);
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

    public void setFromBottomBarNav(boolean fromBottomBarNav) {
        isFromBottomBarNav = fromBottomBarNav;
    }

    public void setiBottomBarCallback(IBottomBarCallback callback){
        iBottomBarCallback = callback;
    }

    /**
     * As an inner class it reads the fragment's flag and callbacks at click time, so changes made
     * after the listener was created still apply. If the flag is set but no bottom-bar callback
     * exists, it falls back to closeFragment; if neither callback is set, nothing happens.
     */
    public class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isFromBottomBarNav
                    && iBottomBarCallback != null) {
                iBottomBarCallback.closeFragment();
            } else {
                closeFragment();
            }
        }
    }

    public enum SubMenuType {
        RENT_NOTIFICATION_LIST,
        RENT_NOTIFICATION_LIST_EMPTY,
        RENT_SEARCH_LIST
    }

    public interface IMenuCallback {
        void closeFragment(Fragment fragment);

        void onFragmentInteraction(FragmentInteraction interaction, String value);

        /**
         * Takes SubMenuType, not the similarly named SubmenuFragment enum.
         */
        void swapFragment(SubMenuType subMenuType, String value);
    }
}
