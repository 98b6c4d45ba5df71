/*
 * Hosts a Flutter screen on a cached Flutter engine and passes app-wide EventBus messages on to
 * Flutter or to native screens. Dagger injects the activity before super.onCreate and supplies the
 * injector for its fragments. EventBus delivery happens only between onStart and onStop. Each
 * handler either sends a method call through FlutterEngineHelper or opens native UI. All handlers
 * except the schedule tour one then remove the sticky copy of their message, so it is not
 * delivered again.
 */
package com.belvelix.realtor.main.flutter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.snackbar.Snackbar
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper
import com.belvelix.flutterlib.embedded.base.RealtorFlutterSplashScreen
import com.belvelix.flutterlib.embedded.feature.NavigateExtension
import com.belvelix.flutterlib.embedded.feature.feedback.UserFeedbackExtension
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor_core.javalib.messages.OpenNotificationSettingsMessage
import com.belvelix.realtor_core.javalib.messages.SaveListingMessage
import com.belvelix.realtor_core.javalib.messages.ShowScheduleTourMessage
import com.belvelix.realtor_core.javalib.messages.UserFeedbackMessage
import com.belvelix.realtor_core.javalib.messages.UserLoginSignUpMessage
import com.belvelix.realtor_core.settings.UserStore
import com.newrelic.agent.android.instrumentation.Trace
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.android.SplashScreen
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FlutterFragmentInjectingActivity : FlutterFragmentActivity(), HasSupportFragmentInjector {

    /**
     * Returns the cached engine id from FlutterEngineHelper, so the activity attaches to that
     * engine instead of creating a new one.
     */
    override fun getCachedEngineId(): String? {
        return FlutterEngineHelper.getCacheEngineId()
    }

    @JvmField
    @Inject
    var mFragmentInjector: DispatchingAndroidInjector<Fragment>? = null

    @Inject
    lateinit var userStore: UserStore

    @Trace
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because fragments restored there may ask
        // supportFragmentInjector for an injector that is not yet set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Gets the shared Cast context for its side effect of setting it up; the return value is
        // not used.
        CastContext.getSharedInstance(applicationContext)

        // Close the screen when no navigation parameters are available
        if (NavigateExtension.params == null) {
            // finish() does not end onCreate, so the lockToPortrait call below is still sent.
            finish()
        }
        FlutterEngineHelper.sendDataToFlutter("navigate", "lockToPortrait", null)
    }
    /**
     * Keeps the cached engine alive when this activity is destroyed, so other hosts can use it.
     */
    override fun shouldDestroyEngineWithHost(): Boolean = false

    override fun provideSplashScreen(): SplashScreen? {
        // A 1x1 white rectangle makes the splash a plain white screen until Flutter draws its
        // first frame.
        val drawable = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setColor(Color.WHITE)
            setSize(1, 1)
        }
        return RealtorFlutterSplashScreen(drawable)
    }

    @Subscribe
    fun onMessage(msg: ShowScheduleTourMessage) {
        FlutterEngineHelper.sendDataToFlutter(
            "braze",
            "showScheduleTourPage"
        )
    }

    @Trace
    override fun onStart() {
        // Registering delivers any pending sticky messages to the sticky = true handlers at once.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        // The check keeps unregister from being called when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        // Throws if injection has not set the field, which is why onCreate injects first.
        return mFragmentInjector!!
    }

    /**
     * Calls "triggerSaveListing" in Flutter with the saved listing's property id
     */
    @Subscribe
    fun onMessage(msg: SaveListingMessage) {
        FlutterEngineHelper.sendDataToFlutter(
            "meta",
            "triggerSaveListing",
            mapOf("propertyId" to msg.propertyId)
        )

        // Clears a sticky copy of this message, so a later sticky subscriber does not save the
        // listing again.
        EventBus.getDefault().removeStickyEvent(msg)
    }

    @Subscribe(sticky = true)
    fun onMessage(message: UserFeedbackMessage) {
        // The message's deviceInfo is sent together with the injected userStore.
        UserFeedbackExtension.sendDeviceInfoForUserFeedback(this, userStore, message.deviceInfo)
        EventBus.getDefault().removeStickyEvent(message)
    }

    @Subscribe(sticky = true)
    fun onMessage(message: UserLoginSignUpMessage?) {
        // A user who is not active is sent to registration; an active user only sees an "already
        // logged in" snackbar.
        if (!userStore.isActiveUser) {
            RegistrationActivity.createAndLaunch(this)
        } else {
            val snackbar: Snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                resources.getString(R.string.already_logged_in),
                Snackbar.LENGTH_LONG
            )
            val view: View = snackbar.view
            // The snackbar background is set to white instead of the default style.
            view.setBackgroundColor(Color.WHITE)
            snackbar.show()

        }

        EventBus.getDefault().removeStickyEvent(message)
    }

    @Subscribe
    fun onMessage(message: OpenNotificationSettingsMessage?) {
        // The safe call skips the action when the message is null.
        message?.openNotificationSettingsOnFlutterLdp()
        EventBus.getDefault().removeStickyEvent(message)
    }
}
