/*
 * Keeps the drawer header in step with the user's sign-in state. The header layout is inflated
 * from a ViewStub on the first refresh, and views tagged in the layout are then shown or hidden
 * depending on whether the user is active. Refreshes come from drawer opening and from sign-in and
 * sign-out messages on the default EventBus. The handler is registered only between onResume and
 * onPause. Every refresh goes through updateSignInContext, which calls realizeViewStub first so
 * the views exist.
 */
package com.belvelix.realtor.menu;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.belvelix.realtor_core.javalib.messages.UserSignInMessage;
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.RealtorLoginActivity;
import com.belvelix.realtor.util.ObjectHolder;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.settings.UserStore;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

class HeaderMenu extends MenuSectionHandler {

    /**
     * Views carrying this tag are shown only while signed in.
     */
    private static final String VISIBLE_IF_SIGNED_IN = "VisibleIfSignedIn";

    /**
     * Views carrying this tag are hidden while signed in and shown otherwise.
     */
    private static final String GONE_IF_SIGNED_IN = "GoneIfSignedIn";

    /**
     * Null until the stub is inflated. A ViewStub can inflate only once, so a non-null value marks
     * that inflation is done.
     */
    private ViewGroup mViewGroup;

    private ObjectHolder<List<View>> mVisibleIfSignedIn;

    private ObjectHolder<List<View>> mGoneIfSignedIn;

    HeaderMenu(AbstractMenuDrawerController menuDrawerController) {
        super(menuDrawerController, -1);
    }

    @Override
    public void onCreate(Set<MenuItemHandler> set) {

    }

    /**
     * Does nothing after the first call. The first call inflates the header, attaches its click
     * listeners and collects the tagged views.
     */
    private void realizeViewStub() {
        if (mViewGroup != null) {
            return;
        }
        ViewStub viewStub = (ViewStub) getController().getDrawerView().findViewById(R.id.menu_draw_header_view_stub);
        mViewGroup = (ViewGroup) viewStub.inflate();

        mViewGroup.findViewById(R.id.sign_in_email_container).setOnClickListener((View v) -> {
            RealtorLoginActivity.create(getController().getRealtorActivity());
        });

        mViewGroup.findViewById(R.id.menu_brand_logo).setOnClickListener((View v) -> {
            getController().closeDrawer();
        });

        // The tagged view lists are gathered only once, at inflation, so tags changed later are
        // not seen.
        mVisibleIfSignedIn = new ObjectHolder<>();
        mVisibleIfSignedIn.set(ViewUtil.getViewsByTag(mViewGroup, VISIBLE_IF_SIGNED_IN));

        mGoneIfSignedIn = new ObjectHolder<>();
        mGoneIfSignedIn.set(ViewUtil.getViewsByTag(mViewGroup, GONE_IF_SIGNED_IN));
    }

    private void updateSignInContext() {
        realizeViewStub();
        // Only ACTIVE_USER counts as signed in, and any other status takes the signed-out path.
        boolean isSignedIn = UserStore.getUserStatus(getController().getRealtorActivity()) == UserStore.UserStatus.ACTIVE_USER;
        if (isSignedIn) {
            TextView emailTextView = (TextView) mViewGroup.findViewById(R.id.menu_user_email);
            emailTextView.setText(UserStore.getSignInEmail(getController().getRealtorActivity()));
            // The email container is clickable only while signed out, so a tap opens the login
            // screen only then.
            mViewGroup.findViewById(R.id.sign_in_email_container).setClickable(false);
        } else {
            mViewGroup.findViewById(R.id.sign_in_email_container).setClickable(true);
        }
        ViewUtil.setVisibility(isSignedIn, mVisibleIfSignedIn.get());
        ViewUtil.setVisibility(!isSignedIn, mGoneIfSignedIn.get());
    }

    @Override
    public void onDrawerOpen() {
        updateSignInContext();
    }

    /**
     * Because this subscription is sticky, registering in onResume delivers the last posted
     * sign-in message at once. That refreshes the header even if the sign-in happened while
     * paused.
     */
    @Subscribe(sticky = true)
    public void onMessage(UserSignInMessage userSignInMessage) {
        updateSignInContext();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Not sticky, so a sign-out posted while paused is missed here, and the next drawer open
     * refreshes the header instead.
     */
    @Subscribe
    public void onMessage(UserSignOutMessage message) {
        updateSignInContext();
    }
}
