/*
 * Hosts an embedded Flutter screen whose engine comes from FlutterEngineHelper, and relays
 * EventBus messages from native code either to Dart channels or to native screens. Between onStart
 * and onStop, each instance registers on EventBus and records itself in a shared weak reference.
 * As a result, messages reach only started instances, and onCreate can tell whether another
 * instance is currently started. Sticky messages posted before start are delivered on registration
 * and then removed, so a later instance does not handle them again.
 */
package com.belvelix.flutterlib.embedded.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.snackbar.Snackbar
import com.belvelix.flutterlib.R
import com.belvelix.flutterlib.embedded.feature.NavigateExtension
import com.belvelix.flutterlib.embedded.feature.feedback.UserFeedbackExtension
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor_core.javalib.messages.OpenNotificationSettingsMessage
import com.belvelix.realtor_core.javalib.messages.SaveListingMessage
import com.belvelix.realtor_core.javalib.messages.ShowScheduleTourMessage
import com.belvelix.realtor_core.javalib.messages.UserFeedbackMessage
import com.belvelix.realtor_core.javalib.messages.UserLoginSignUpMessage
import com.belvelix.realtor_core.settings.IUserStore
import dagger.android.AndroidInjection
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.engine.FlutterEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject

open class SimpleFlutterActivity : FlutterActivity() {
    @Inject
    lateinit var userStore: IUserStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, which obtains the engine through
        // provideFlutterEngine and so reads userStore.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // With no current route there is nothing to show, so the activity closes. With a route, it
        // closes only if another instance is started, since each instance clears the reference in
        // onStop.
        if (NavigateExtension.currentRoute() != null) {
            if (activityRef?.get() != null) {
                finish()
            }
        } else {
            finish()
        }

        FlutterEngineHelper.invokeMethod("navigate", "lockToPortrait", null)
    }

    @Subscribe
    fun onMessage(msg: ShowScheduleTourMessage) {
        FlutterEngineHelper.invokeMethod("braze", "showScheduleTourPage")
    }

    override fun onStart() {
        activityRef = WeakReference(this)

        // Registering here delivers any pending sticky message right away.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        activityRef?.clear()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return FlutterEngineHelper.createEngine(context, userStore)
    }

    override fun provideSplashScreen(): SplashScreen? {
        // plain white 1x1 placeholder splash
        return RealtorFlutterSplashScreen(GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            setSize(1,1)
        })
    }

    @Subscribe
    fun onMessage(msg: SaveListingMessage) {
        FlutterEngineHelper.invokeMethod("meta", "triggerSaveListing", mapOf("propertyId" to msg.propertyId))
        // Clears a sticky copy of this message so it is not replayed to the next registered
        // instance.
        EventBus.getDefault().removeStickyEvent(msg)
    }

    @Subscribe(sticky = true)
    fun onMessage(message: UserFeedbackMessage) {
        UserFeedbackExtension.submitFeedback(this, userStore, message.deviceInfo)
        EventBus.getDefault().removeStickyEvent(message)
    }

    @Subscribe(sticky = true)
    fun onMessage(message: UserLoginSignUpMessage?) {
        // Signed-out users are sent to registration, while signed-in users get a long white
        // snackbar on the layout's snackbar_anchor view.
        if (!userStore.isActiveUser) {
            RegistrationActivity.createAndLaunch(this)
        } else {
            val snackbar = Snackbar.make(findViewById(R.id.snackbar_anchor), resources.getString(R.string.user_already_signed_in), Snackbar.LENGTH_LONG)
            snackbar.view.apply {
                setBackgroundColor(Color.WHITE)
            }
            snackbar.show()
        }
        EventBus.getDefault().removeStickyEvent(message)
    }

    @Subscribe
    fun onMessage(message: OpenNotificationSettingsMessage?) {
        message?.openNotificationSettingsOnFlutterLdp();
        EventBus.getDefault().removeStickyEvent(message)
    }

    companion object {
        /**
         * Shared by all instances, and weak so that a stopped or destroyed activity is not kept in
         * memory.
         */
        private var activityRef: WeakReference<SimpleFlutterActivity>? = null
    }
}
