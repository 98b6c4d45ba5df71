package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

/**
 * Default implementation of [CheckHideLoginRequiredUseCase].
 *
 * Checks user authentication status via [userStore] to determine if hide functionality
 * is accessible. Users who are not active are considered "login required" for the hide feature.
 */
class CheckHideLoginRequiredUseCaseImpl @Inject constructor(private val userStore: IUserStore) :
    CheckHideLoginRequiredUseCase {

    /**
     * Checks if hiding requires the user to log in.
     *
     * Queries [userStore] to determine if the current user is an active user.
     *
     * @return True if the user is not an active user, false otherwise.
     */
    override operator fun invoke(): Boolean {
        // Inverted, so login is required whenever the store reports no active user. It is read on
        // every call and never cached.
        return !userStore.isActiveUser()
    }
}
