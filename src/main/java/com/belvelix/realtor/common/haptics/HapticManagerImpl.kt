/*
 * Plays a short predefined click vibration as touch feedback, using a vibrator looked up once when
 * the object is built. triggerHapticFeedback runs through checks on API level, vibrator presence
 * and effect support, and returns silently as soon as one fails. It then vibrates, with touch
 * usage attributes from API 33, and logs any exception instead of passing it on.
 */
package com.belvelix.realtor.common.haptics

import android.content.Context
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [HapticManagerImpl] is responsible for providing haptic feedback to the user.
 */
@Instrumented
@Singleton
public class HapticManagerImpl @Inject constructor(@ApplicationContext context: Context) : HapticManager {
  /**
   * Looked up once for this singleton; null when the service is absent or not of the expected
   * type, which turns feedback off.
   */
  private val vibrator: Vibrator? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vibratorManager?.getDefaultVibrator()
      } else {
        @Suppress("DEPRECATION") context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
      }

  private val isApi30Plus: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

  private val isApi33Plus: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

  private fun Vibrator.createEffect(): VibrationEffect? {
    // On API 30+, only use the effect if the device reports it as supported
    if (isApi30Plus) {
      // An empty support array is treated as unknown, which, like NO, makes the method return null
      // and skips the vibration.
      val result =
          areEffectsSupported(VibrationEffect.EFFECT_CLICK)
              .firstOrNull() ?: Vibrator.VIBRATION_EFFECT_SUPPORT_UNKNOWN
      if (result != Vibrator.VIBRATION_EFFECT_SUPPORT_YES) return null
    }
    // Below API 30 support is not queried, so the click effect is built without a check.
    return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
  }

  override fun triggerHapticFeedback() {
    // VibrationEffects require API 29 (Q)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

    val vibrator = vibrator ?: return

    if (!vibrator.hasVibrator()) return

    val effect = vibrator.createEffect() ?: return

    try {
      if (isApi33Plus) {
        val attrs =
            VibrationAttributes.Builder().setUsage(VibrationAttributes.USAGE_TOUCH).build()
        vibrator.vibrate(effect, attrs)
      } else {
        @Suppress("DEPRECATION") vibrator.vibrate(effect)
      }
    } catch (e: Exception) {
      // The exception is logged and not rethrown, so a failed vibration does not reach the caller.
      LogInstrumentation.e("HapticManagerImpl", "Failed to trigger haptic feedback", e)
    }
  }
}
