/*
 * Suspending check of a deep-link Uri for the email login nudge; returns nothing.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

import android.net.Uri

interface CheckEmailLoginNudgeDeepLinkUseCase {
    suspend operator fun invoke(uri: Uri)
}
