/*
 * Shows a web page in a WebView with a close button, taking the URL from the fragment arguments.
 * onCreateView inflates the binding. onViewCreated wires the close button, starts collecting the
 * WebView client from an activity-scoped view model, then configures settings and loads the URL.
 * onDestroyView destroys the WebView and drops the binding. The client reports loading state
 * through a callback that swaps the progress bar and the WebView, and onBackPressed walks the
 * WebView history before popping the fragment.
 */
package com.belvelix.realtor.myhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belvelix.realtor.databinding.FragmentClosableWebViewBinding
import com.belvelix.realtor.myhome.viewModel.ClosableWebViewClientViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClosableWebViewFragment : Hilt_ClosableWebViewFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentClosableWebViewBinding? = null

    private val binding
        get() = _binding!!

    companion object {
        const val CLOSABLE_WEB_VIEW_FRAGMENT_TAG = "CLOSABLE_WEB_VIEW_FRAGMENT_TAG"
        const val URL_PARAM = "URL_PARAM"
        const val MOBILE_OPEN_BROWSER_PARAM = "mobileOpenBrowser"
    }

    /**
     * Scoped to the host activity, so the client outlives this view and must be detached from it.
     */
    private val viewModel: ClosableWebViewClientViewModel by activityViewModels()

    /**
     * Safely navigates back to the previous fragment in the back stack.
     * Only performs the navigation if the fragment is currently attached to its host activity.
     */
    private fun navigateBackSafely() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setClientToWebView() {
        // The view lifecycle scope cancels this collection when the view is torn down.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webViewAutoLoginClient.collectLatest { client ->
                if (client == null) return@collectLatest
                val webViewClosable = binding.webViewClosable
                client.setSecondaryUrlComponentsVisibility { isLoading ->
                    setLoadingComponentsVisibility(isLoading)
                }
                webViewClosable.webViewClient = client
                try {
                    // Keeps the block suspended until collectLatest cancels it for a newer client
                    // or the scope ends. The finally then swaps in a no-op callback, so an old
                    // client cannot touch these views. For example, if client A is followed by
                    // client B, A's callback is cleared before B is installed.
                    awaitCancellation()
                } finally {
                    client.setSecondaryUrlComponentsVisibility { }
                }
            }
        }
    }

    fun setLoadingComponentsVisibility(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBarClosable.visibility = View.VISIBLE
            binding.webViewClosable.visibility = View.GONE
        } else {
            binding.progressBarClosable.visibility = View.GONE
            binding.webViewClosable.visibility = View.VISIBLE
        }
    }

    fun onBackPressed(): Boolean {
        if (binding.webViewClosable.canGoBack()) {
            binding.webViewClosable.goBack()
        } else {
            navigateBackSafely()
        }
        // Always reports the press as handled, even when the fragment is detached and nothing is
        // popped.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentClosableWebViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs while the binding is still set; clearing _binding first would make the getter
        // throw.
        binding.webViewClosable.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val weblinkUrl = arguments?.getString(URL_PARAM)

        super.onViewCreated(view, savedInstanceState)

        binding.ibClose.setOnClickListener {
            navigateBackSafely()
        }
        setClientToWebView()

        val settings = binding.webViewClosable.settings
        // Pages get JavaScript and DOM storage, while file, content and geolocation access stay
        // off.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.setGeolocationEnabled(false)

        @Suppress("Deprecation")
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Without a URL argument the WebView stays blank.
        weblinkUrl?.let { binding.webViewClosable.loadUrl(it) }
    }
}
