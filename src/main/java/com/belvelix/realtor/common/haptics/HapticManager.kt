/*
 * Abstraction for firing one haptic pulse without callers touching platform vibrator details.
 */
package com.belvelix.realtor.common.haptics

public interface HapticManager {
  public fun triggerHapticFeedback()
}
