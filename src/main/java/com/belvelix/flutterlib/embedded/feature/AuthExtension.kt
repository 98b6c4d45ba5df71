/*
 * Serves two calls on the "auth" channel. One returns the stored access and refresh tokens as a
 * map. The other refreshes the tokens on an IO thread and answers on the main thread.
 */
package com.belvelix.flutterlib.embedded.feature

import com.belvelix.flutterlib.infrastructure.RealtorExtension
import com.belvelix.realtor.account.TokenRefresher
import com.belvelix.realtor_core.settings.IUserStore
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthExtension(private val tokenRefresher: TokenRefresher, val userStore: IUserStore) : RealtorExtension() {

    init {
        addMethodCall("getOAuthTokens") { _, result -> result.success(
            mapOf(
                "accessToken" to userStore.accessToken,
                "refreshToken" to userStore.refreshToken
            )
        ) }
        // The result is answered once the refresh completes: true on success, or an error coded
        // refreshOAuthTokens with the failure message.
        addMethodCall("refreshOAuthTokens") { _, result ->
            tokenRefresher.refreshToken()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.toSingle()
                ?.subscribe({ result.success(true) }, { error -> result.error("refreshOAuthTokens", error.message, null) })
        }
    }

    override val channelName get() = "auth"
}
