/*
 * Shows a drawable stretched with FIT_XY while Flutter starts, then hides it and asks Dart to load
 * listing page data before reporting completion. The view is kept from createSplashView so that
 * transitionToFlutter can hide it.
 */
package com.belvelix.flutterlib.embedded.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import io.flutter.embedding.android.DrawableSplashScreen
import io.flutter.embedding.android.SplashScreen

class RealtorFlutterSplashScreen(private val drawable: Drawable) : SplashScreen {
    private var splashView: DrawableSplashScreen.DrawableSplashScreenView? = null

    override fun createSplashView(context: Context, savedInstanceState: Bundle?): View {
        splashView = DrawableSplashScreen.DrawableSplashScreenView(context).apply {
            setSplashDrawable(drawable, ImageView.ScaleType.FIT_XY)
        }
        return splashView as View
    }

    override fun transitionToFlutter(onTransitionComplete: Runnable) {
        splashView?.visibility = View.GONE
        // This is sent before the completion callback runs, so the request reaches Dart as the
        // splash goes away.
        FlutterEngineHelper.invokeMethod("ldp", "SetLoadingData")
        onTransitionComplete.run()
    }
}
