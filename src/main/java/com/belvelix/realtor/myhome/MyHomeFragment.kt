/*
 * Shows the user's My Home page in a web view. When the view is created, the fragment configures
 * the web view, starts rendering view model state and sends Initialize. It then loads the page
 * with the view model's authorization header and an auto-login client built from the current
 * tokens. Links the page intercepts open in a ClosableWebViewFragment in a child container, after
 * a second client is placed on an activity-scoped view model for that fragment to use.
 */
package com.belvelix.realtor.myhome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.ldplib.utils.CookieUtils
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.FragmentMyHomeBinding
import com.belvelix.realtor.myhome.autoLogin.WebViewAutoLoginClient
import com.belvelix.realtor.myhome.events.MyHomeUiEvent
import com.belvelix.realtor.myhome.uiStates.MyHomeUiState
import com.belvelix.realtor.myhome.viewModel.ClosableWebViewClientViewModel
import com.belvelix.realtor.myhome.viewModel.MyHomeViewModel
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The My Home web page of the user's home, signed in with the app's tokens. Links it opens show
 * in a closable web view over it.
 */
@AndroidEntryPoint
class MyHomeFragment : Hilt_MyHomeFragment() {

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var bridge: TempAuthRewriteTokenManagerBridge

    @Inject
    lateinit var cookieUtils: CookieUtils

    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: MyHomeViewModel by viewModels()

    /** Shared with the closable web view, which signs its pages in with the client set here. */
    private val closableWebViewClientViewModel: ClosableWebViewClientViewModel by activityViewModels()

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that window, so
     * callbacks that may run later use _binding instead.
     */
    private var _binding: FragmentMyHomeBinding? = null

    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            setGeolocationEnabled(false)
            // Compatibility mode lets the web view decide by resource type whether insecure
            // content may load into a secure page.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.myHomeSwipeRefreshLayout.setOnRefreshListener {
            binding.webView.reload()
            // The pull-to-refresh spinner is cleared at once, because the progress bar, which the
            // client hides when the page finishes, shows loading instead.
            binding.myHomeSwipeRefreshLayout.isRefreshing = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so render only touches the
            // view while it is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> render(state) }
            }
        }
        viewModel.onEvent(MyHomeUiEvent.Initialize)

        // Runs in its own coroutine because building the client suspends to read the tokens.
        viewLifecycleOwner.lifecycleScope.launch { loadMyHome() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshTokenWhenNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun render(state: MyHomeUiState) {
        when (state) {
            is MyHomeUiState.Success -> {
                binding.progressBar.visibility = View.GONE
                // The toolbar's visibility changes only on success; loading and error leave it as
                // it was.
                binding.myHomeToolbar.visibility = if (state.isToolbarVisible) View.VISIBLE else View.GONE
            }
            MyHomeUiState.Loading -> binding.progressBar.visibility = View.VISIBLE
            MyHomeUiState.Error -> binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The home's page comes from the arguments: its full address, or the My Home address with the
     * home's slug.
     */
    private suspend fun loadMyHome() {
        // A full page address wins; otherwise the slug is appended to myHomeUrl, so slug x gives
        // myHomeUrl + x, and with neither argument the bare myHomeUrl is loaded.
        val url = arguments?.getString(ARG_HOME_URL_WITH_SLUG_ID)
            ?: (appConfig.myHomeUrl + arguments?.getString(ARG_ADDRESS_SLUG).orEmpty())
        val webView = binding.webView
        // The visitor cookie is set before loading so the first request carries it; without a
        // tracking id no cookie is set.
        settings.trackingVisitorId?.let { cookieUtils.setVisitorCookie(it, url, webView) }
        webView.webViewClient = autoLoginClient(isSecondaryUrl = false)
        webView.loadUrl(url, viewModel.getAuthorizationHeader())
    }

    /**
     * Tokens are read when the client is built, so each client holds the tokens current at that
     * moment; isSecondaryUrl marks clients for pages opened over My Home.
     */
    private suspend fun autoLoginClient(isSecondaryUrl: Boolean) = WebViewAutoLoginClient(
        userStore = userStore,
        accessToken = bridge.getAccessToken(),
        refreshToken = bridge.getRefreshToken(),
        isProductionEnv = appConfig.environment == EnvironmentManager.Environment.PRODUCTION,
        progressBar = binding.progressBar,
        isSecondaryUrl = isSecondaryUrl,
        onPageFinished = { webView, _ ->
            webView?.visibility = View.VISIBLE
            _binding?.progressBar?.visibility = View.GONE
        },
        onShouldOverrideUrlLoading = { url -> openClosableWebView(url) },
        onOpenExternalBrowser = { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) },
    )

    /** Links of the page open over it, in a web view that closes back to My Home. */
    private fun openClosableWebView(url: String) {
        // Launched because building the client suspends; the client is stored on the shared view
        // model before the fragment is added, so the closable web view can find it.
        viewLifecycleOwner.lifecycleScope.launch {
            closableWebViewClientViewModel.setWebViewAutoLoginClient(autoLoginClient(isSecondaryUrl = true))
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container_closable_web_view,
                    ClosableWebViewFragment().apply {
                        // The link travels in the arguments, and the transaction goes on the back
                        // stack under the same tag, so Back removes it and shows My Home again.
                        arguments = bundleOf(ClosableWebViewFragment.URL_PARAM to url)
                    },
                    ClosableWebViewFragment.CLOSABLE_WEB_VIEW_FRAGMENT_TAG
                )
                .addToBackStack(ClosableWebViewFragment.CLOSABLE_WEB_VIEW_FRAGMENT_TAG)
                .commit()
        }
    }

    private companion object {
        const val ARG_ADDRESS_SLUG = "addressSlug"
        const val ARG_HOME_URL_WITH_SLUG_ID = "homeUrlWithSlugId"
    }
}
