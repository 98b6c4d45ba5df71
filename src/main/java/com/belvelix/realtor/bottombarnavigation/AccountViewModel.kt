package com.belvelix.realtor.bottombarnavigation

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.domain.usecase.GetVuMoreMenuUrlUseCase
import com.belvelix.realtor.account.usecase.DeleteAccountUseCase
import com.belvelix.realtor.bottombarnavigation.domain.usecase.CheckNetworkConnectivityUseCase
import com.belvelix.realtor.bottombarnavigation.ui.model.AccountFragmentEvent
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.account.DeleteAccountCallback
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.obdato.functional.authentication.ILoginProvider
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.domain.model.LogoutReason
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The More tab's state and actions: the assigned agent, log out and account deletion (through the
 * new authentication when the auth rewrite is on, else through user management), routes the tab
 * opens, and the veterans benefits page it redirects to.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val userManagement: IUserManagement,
    private val coBuyerRepository: ICoBuyerRepository,
    private val settings: ISettings,
    private val experimentationManager: ExperimentationManager,
    private val loginProvider: ILoginProvider,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val rdcTrackerManager: RDCTrackerManager,
    private val postConnectionRepository: PostConnectionRepository,
    private val accountAuthListener: AccountAuthListener,
    private val getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase,
    private val rdcAuth: RdcAuth,
    private val router: Router,
    private val checkNetworkConnectivityUseCase: CheckNetworkConnectivityUseCase,
    private val getVuMoreMenuUrlUseCase: GetVuMoreMenuUrlUseCase,
) : ViewModel() {

    private val _events = MutableSharedFlow<AccountFragmentEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<AccountFragmentEvent> = _events.asSharedFlow()

    /** Fires after a sign-in, sign-up or sign-out, so the tab shows the current user. */
    val refreshTrigger: SharedFlow<Unit> = accountAuthListener.refreshTrigger

    val isAgentAssigned: LiveData<*> = postConnectionRepository.isAgentAssigned()

    val assignedAgentFullName: LiveData<String?> = postConnectionRepository.assignedAgentFullName

    fun isNetworkConnected(): Boolean = checkNetworkConnectivityUseCase()

    fun navigate(route: Uri) {
        viewModelScope.launch {
            router.navigate(NavigationRequest(route = route))
        }
    }

    /** True once after the collaborators link (one without an invitation) set its flag. */
    fun takeCoBuyerDeepLink(): Boolean = settings.deepLinkCoBuyer.also { if (it) settings.deepLinkCoBuyer = false }

    fun onVeteranBenefitsClicked() {
        viewModelScope.launch {
            _events.emit(AccountFragmentEvent.HandleNextStepRedirection(getVuMoreMenuUrlUseCase().first()))
        }
    }

    /** Logs the member out; onLoggedOut runs once the user store no longer holds her. */
    fun logOut(onLoggedOut: () -> Unit) = signOut(LogoutReason.UserInitiated, isForceSignOut = false, onLoggedOut)

    /**
     * Deletes the account and then signs the user out; onResult gets true on success, once the user store no longer
     * holds her.
     */
    fun deleteAccount(onResult: (Boolean) -> Unit) {
        deleteAccountUseCase.deleteAccount(object : DeleteAccountCallback {
            override fun onResult(result: Any) {
                val deleted = (result as? Result<*>)?.isSuccess == true
                if (deleted) {
                    signOut(LogoutReason.AccountDeleted, isForceSignOut = true) { onResult(true) }
                } else {
                    onResult(false)
                }
            }
        })
    }

    /** Signs out through the new authentication when the auth rewrite is on, else through user management; then [then]. */
    private fun signOut(reason: LogoutReason, isForceSignOut: Boolean, then: () -> Unit) {
        if (getAuthRewriteEnabledUseCase()) {
            viewModelScope.launch {
                withContext(ioDispatcher) { rdcAuth.logOut(reason) }
                then()
            }
        } else {
            userManagement.signOut(isForceSignOut = isForceSignOut)
            then()
        }
    }

    override fun onCleared() {
        super.onCleared()
        deleteAccountUseCase.onClear()
    }
}
