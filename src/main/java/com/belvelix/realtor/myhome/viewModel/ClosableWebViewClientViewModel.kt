package com.belvelix.realtor.myhome.viewModel

import androidx.lifecycle.ViewModel
import com.belvelix.realtor.myhome.autoLogin.WebViewAutoLoginClient
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * Shared by the activity and its closable web view: the client that signs the web view in.
 * Null until one is set.
 */
@HiltViewModel
class ClosableWebViewClientViewModel @Inject constructor() : ViewModel() {

    private val mutableWebViewAutoLoginClient = MutableStateFlow<WebViewAutoLoginClient?>(null)

    val webViewAutoLoginClient: StateFlow<WebViewAutoLoginClient?> = mutableWebViewAutoLoginClient.asStateFlow()

    fun setWebViewAutoLoginClient(client: WebViewAutoLoginClient?) {
        mutableWebViewAutoLoginClient.value = client
    }
}
