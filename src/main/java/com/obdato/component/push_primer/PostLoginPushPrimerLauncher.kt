package com.obdato.component.push_primer

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.obdato.component.push_primer.domain.NotificationPermissionChecker
import com.obdato.component.push_primer.domain.model.NotificationPermissionStatus
import com.obdato.component.push_primer.domain.usecase.GetPostLoginPushPrimerEnabledUseCase
import com.obdato.component.push_primer.presentation.ui.PostLoginPushPrimerBottomSheetFragment
import javax.inject.Inject

/**
 * Shows the post login push primer.
 *
 * Also handles deferred push primer: a pending source is stored in
 * [PostLoginActionCoordinator] and the push primer is shown when it is consumed.
 */
class PostLoginPushPrimerLauncher @Inject constructor(
    private val getPostLoginPushPrimerEnabledUseCase: GetPostLoginPushPrimerEnabledUseCase,
    private val permissionChecker: NotificationPermissionChecker,
    private val coordinator: PostLoginActionCoordinator
) {
    /**
     * Both conditions must hold: permission never asked, and the flag is on. The use case runs
     * only when the status is NOT_ASKED.
     */
    private fun isPushPrimerNeeded(activity: Activity): Boolean {
        return permissionChecker.checkPermissionStatus(activity) == NotificationPermissionStatus.NOT_ASKED &&
            getPostLoginPushPrimerEnabledUseCase()
    }

    fun showPushPrimerIfNeeded(
        activity: Activity,
        fragmentManager: FragmentManager,
        source: PostLoginPushPrimerSource
    ) {
        if (isPushPrimerNeeded(activity)) {
            // Both show paths use this same fragment tag.
            PostLoginPushPrimerBottomSheetFragment.newInstance(source)
                .show(fragmentManager, "PostLoginPushPrimerBottomSheetFragment")
        }
    }

    /**
     * Shows the deferred push primer if one was set.
     */
    fun showPendingPushPrimer(fragmentManager: FragmentManager) {
        // Consuming clears the source, so a second call shows nothing. The need check is not
        // repeated here; it ran when the source was deferred.
        val source = coordinator.consumePendingSource() ?: return
        PostLoginPushPrimerBottomSheetFragment.newInstance(source)
            .show(fragmentManager, "PostLoginPushPrimerBottomSheetFragment")
    }

    /**
     * Defers the push primer if it is needed; it is shown later by [showPendingPushPrimer].
     */
    fun deferPushPrimer(activity: Activity, source: PostLoginPushPrimerSource) {
        // The check uses this activity at deferral time. When no primer is needed, an already
        // pending source stays in place.
        if (isPushPrimerNeeded(activity)) {
            coordinator.setPendingSource(source)
        }
    }
}
