/*
 * Deletes the signed-in user's account after first cleaning up their co-buyer connections, and
 * reports the outcome through a callback. The flow loads the user's connections, answers each
 * connected one with a disconnect and each pending one with a withdrawal, and only then asks the
 * account repository to delete the account. Work runs on background threads, and the result is
 * delivered on the Android main thread. The subscription is held so that onClear can cancel it.
 */
package com.belvelix.realtor.account.usecase

import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor.tokenmanagement.errror.DeleteAccountException
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnectionStatus
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.DeleteAccountCallback
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import com.belvelix.realtor.type.UserConnectionStatus as ConnectionStatusType

class DeleteAccountUseCase @Inject constructor(
    private val userStore: IUserStore,
    private val userAccountRepository: IUserAccountRepository,
    internal val coBuyerRepository: ICoBuyerRepository,
    internal val settings: ISettings,
    private val accountTrackingUtil: AccountTrackingUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Holds the running deletion chain so onClear can dispose it. Clearing disposes what is held
     * and leaves the container usable for a later deleteAccount call.
     */
    private val disposables = CompositeDisposable()

    fun deleteAccount(
        callback: DeleteAccountCallback
    ) {
        // A guest has no account, so the callback gets a DeleteAccountException at once and no
        // repository call is made.
        if (userStore.isGuestUser) {
            val failure = Result.failure<Unit>(DeleteAccountException(USER_NOT_LOGGED_IN))
            callback.onResult(failure)
            return
        }
        rxSingle(ioDispatcher) {
            // With both arguments null, the returned Result is unwrapped into a list of
            // connections. A failed Result throws inside flattenAsObservable and goes straight to
            // the error handler, so the account is not deleted.
            coBuyerRepository.updateConnectionStatus(
                invitationToken = null,
                responseLink = null,
            )
        }.observeOn(Schedulers.io())
            .flattenAsObservable { it.getOrThrow() }
            .flatMapCompletable { userConnection: UserConnection ->
                // Connected co-buyers are disconnected and pending invitations withdrawn before the account goes
                when (userConnection.connectionStatus) {
                    UserConnectionStatus.connected -> {
                        // Both branches send the stored co-buyer invitation token.
                        // flatMapCompletable may run several responses at the same time, and any
                        // failure cancels the others and skips the deletion.
                        rxCompletable(ioDispatcher) {
                            coBuyerRepository.respondToInvitation(
                                ConnectionStatusType.disconnected,
                                settings.getCoBuyerInvitationToken()
                            ).getOrThrow()
                        }
                    }
                    UserConnectionStatus.pending -> {
                        rxCompletable(ioDispatcher) {
                            coBuyerRepository.respondToInvitation(
                                ConnectionStatusType.withdrawn,
                                settings.getCoBuyerInvitationToken()
                            ).getOrThrow()
                        }
                    }
                    else -> Completable.complete()
                }
            }
            .andThen(
                rxSingle(ioDispatcher) {
                    // This is subscribed only after every connection response has completed. An
                    // empty connection list reaches it immediately, and its Result is passed to
                    // the callback unchanged.
                    userAccountRepository.deleteAccount()
                }
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                callback.onResult(result)
            }, {
                // Any thrown error from an earlier step is wrapped as a failed Result, so the
                // callback always receives a Result on the main thread.
                callback.onResult(Result.failure<Unit>(it))
            })
            .let {
                disposables.add(it)
            }

    }

    /**
     * Disposing the pending chain here means the callback is not invoked after the owner has gone
     * away.
     */
    fun onClear() {
        disposables.clear()
    }

    /**
     * Only records the tracking event; it does not start deletion.
     */
    fun trackDeleteAccountClicked(linkName: String, position: String) {
        accountTrackingUtil.trackDeleteAccountClicked(linkName, position)
    }

    companion object {
        private const val USER_NOT_LOGGED_IN = "User is not logged in"
    }
}
