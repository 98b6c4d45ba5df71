/*
 * Intercepts Appboy in-app message callbacks to gate a guest-user upsell prompt, give slide-up
 * messages a custom view, and forward slide-up submit and dismiss actions to an
 * InteractionListener. Before display, the suppress flag discards everything. Otherwise slide-ups
 * get a custom view factory, and messages tagged as the upsell prompt are shown only to guest
 * users; all other messages go to the default listener. A slide-up click that arrives with a null
 * closer counts as a submit: the message is hidden and the listener is called after a short delay.
 */
package com.belvelix.realtor.appboy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.appboy.enums.inappmessage.ClickAction;
import com.appboy.models.IInAppMessage;
import com.appboy.models.InAppMessageSlideup;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;
import com.appboy.ui.inappmessage.listeners.AppboyDefaultInAppMessageManagerListener;
import com.belvelix.settings.UserStore;

import java.util.Map;

public class InAppMessageManagerListener extends AppboyDefaultInAppMessageManagerListener {
    private static final String KEY_MESSAGE_NAME = "message_name";
    private static final String MESSAGE_NAME_GUEST_USER_UP_SALE_PROMPT = "guest_user_up_sale_prompt";

    private InteractionListener mInteractionListener;
    /**
     * When true, beforeInAppMessageDisplayed discards every message until setSuppressAll resets
     * it.
     */
    private boolean mSuppressAll = false;

    public interface InteractionListener {
        void submitButtonClicked(IInAppMessage elem);
        void dismissButtonClicked(IInAppMessage elem);
    }

    public InAppMessageManagerListener(InteractionListener interactionListener) {
        super();
        mInteractionListener = interactionListener;
    }

    /**
     * @return the InAppMessageOperation if the given elem is a guest user up sale prompt,
     *         or null if it is not.
     */
    private static InAppMessageOperation checkOperation(IInAppMessage elem) {
        if (!isGuestUserUpSalePrompt(elem)) {
            return null;
        }

        UserStore.UserStatus status;
        Context applicationContext = AppboyInAppMessageManager.getInstance().getApplicationContext();
        status = UserStore.getUserStatus(applicationContext);
        // For example, a prompt seen while the stored status is NO_USER is discarded, not
        // postponed.
        return status == UserStore.UserStatus.GUEST_USER
                ? InAppMessageOperation.DISPLAY_NOW
                : InAppMessageOperation.DISCARD;
    }

    /**
     * A message counts as the prompt only when its extras have message_name set to the upsell
     * value; null extras count as not the prompt.
     */
    public static boolean isGuestUserUpSalePrompt(IInAppMessage elem) {
        Map<String, String> extras = elem.getExtras();
        return extras != null
                && MESSAGE_NAME_GUEST_USER_UP_SALE_PROMPT.equals(extras.get(KEY_MESSAGE_NAME));
    }

    /**
     * Posts the submit callback on the active activity's main looper, delayed by the platform's
     * short animation time after the hide started by the caller.
     */
    private void performSubmitButtonClick(IInAppMessage inAppMessage) {
        Activity activeActivity = AppboyInAppMessageManager.getInstance().getActivity();
        Handler handler = new Handler(activeActivity.getMainLooper());
        int mShortAnimationDuration = activeActivity.getResources().getInteger(android.R.integer.config_shortAnimTime);
        handler.postDelayed(() -> mInteractionListener.submitButtonClicked(inAppMessage),mShortAnimationDuration);
    }

    @Override
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        if (mSuppressAll) {
            return InAppMessageOperation.DISCARD;
        }

        // The factory is set on the shared manager for every message, so a message that is not a
        // slide-up resets it to null rather than inheriting the slide-up view.
        AppboyInAppMessageManager.getInstance()
                .setCustomInAppMessageViewFactory(inAppMessage instanceof InAppMessageSlideup
                        ? new InAppMessageViewFactory()
                        : null);
        InAppMessageOperation operation = checkOperation(inAppMessage);
        return operation == null ? super.beforeInAppMessageDisplayed(inAppMessage) : operation;
    }

    @Override
    public boolean onInAppMessageClicked(IInAppMessage inAppMessage, InAppMessageCloser inAppMessageCloser) {
        if (inAppMessage instanceof InAppMessageSlideup) {

            // A null closer comes from the Yes button in InAppSlideUpMessageView, which calls this
            // method directly. Calls that pass a closer get no action here but are still consumed.
            if (inAppMessageCloser == null) {
                inAppMessage.a((ClickAction) null);
                inAppMessage.L();

                AppboyInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false);
                this.performSubmitButtonClick(inAppMessage);
            }

            // slide up messages are always consumed here
            return true;
        }
        // other messages keep the default Braze handling
        return false;
    }

    @Override
    public void onInAppMessageDismissed(IInAppMessage inAppMessage) {
        // Only slide-ups report dismissals, and only when a listener was supplied.
        if (inAppMessage instanceof InAppMessageSlideup && mInteractionListener != null) {
            mInteractionListener.dismissButtonClicked(inAppMessage);
        }
    }

    public void setSuppressAll(boolean suppressAll) {
        this.mSuppressAll = suppressAll;
    }
}
