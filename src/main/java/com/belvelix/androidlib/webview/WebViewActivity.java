/*
 * Shows one URL from intent extras in a WebView, decides for each navigation whether it stays in
 * the view or goes to an external app, and closes the screen in several ways. The static start,
 * startForResult, createIntent and createInAppIntent methods write the extras that initViews later
 * reads to set up the toolbar, overlay button, zoom and the retainActivity and
 * overrideUrlInExternal flags. onCreate does not load the first page: it requests a security
 * provider update asynchronously, and only onProviderInstalled loads the url, while a failed
 * update hands the url to an external app instead. A user-resolvable failure shows a dialog with
 * request code 1, whose result sets installRetryPending so that onPostResume tries the update
 * again.
 */
package com.belvelix.androidlib.webview;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.ldplib.utils.WebViewOptionalParams;
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;
import com.obdato.android.lib.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.URI;
import java.net.URISyntaxException;

@Instrumented
@AndroidEntryPoint
public class WebViewActivity extends Hilt_WebViewActivity implements ProviderInstaller.ProviderInstallListener {

    /**
     * Exact host names, compared case-insensitively by isAllowedHost; a subdomain of a listed host
     * does not match, so each host needed must be listed itself.
     */
    private static final String[] allowedHosts = {
            //general google
            "support.google.com",
            "www.obdato.com",
            "www.veteransunited.com",
            //ads
            "pubads.g.doubleclick.net",
            "adclick.g.doubleclick.net",
            "ad.doubleclick.net",
            //matterport
            "my.matterport.com",
            //upnest
            "realtor.upnest.com",
            "realtorbeta.upnest.com",
            "maps.googleapis.com",
            "elevation.googleapis.com"
    };
    /**
     * Read from the retain_activity extra in initViews; when true, openUrlExternally leaves this
     * screen open after starting the external app.
     */
    private Boolean retainActivity = false;
    /**
     * Read from override_url_in_external; when true, every navigation not opened through
     * createInAppIntent goes to an external app, even for listed hosts and hosts accepted by
     * isRealtorHost.
     */
    private Boolean overrideUrlInExternal = false;
    /**
     * Set by onActivityResult when the provider error dialog returns, then consumed and cleared by
     * onPostResume, which retries the provider update once.
     */
    private boolean installRetryPending;
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Assigned in onCreate before initViews; prepareWebView is called on it before each load this
     * class starts.
     */
    protected WebViewViewModel viewModel;

    public WebViewActivity() {

    }

    /**
     * Closes without setting a result, like closeFromTour, whereas onCrossClick reports result
     * code 99 through closeWithResult.
     */
    private void closeFromOverlay(View view) {
        finish();
    }

    private void closeFromTour(View view) {
        finish();
    }

    private void onCrossClick(View view) {
        closeWithResult();
    }

    /**
     * Goes through the dispatcher so the callback registered in initViews gets the press and can
     * walk back through web history first.
     */
    private void onNavigateBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Installed by configureWebView; it reads the activity's flags and intent only when a
     * navigation happens, so values set after configureWebView in initViews still apply.
     */
    @Instrumented
    public class MyWebClient extends WebViewClient {

        /**
         * Substring test on the whole lowercased URL, not just its host: a URL containing the site
         * host and a realestateandhomes-detail path passes.
         */
        private boolean isSearchOrDetailUrl(String url) {
            String urlLowercase = url.toLowerCase();
            return urlLowercase.contains("www.obdato.com") && (urlLowercase.contains("realestateandhomes-search") ||
                    urlLowercase.contains("realestateandhomes-detail"));
        }

        /**
         * Matches the bare domain or any subdomain. "a.obdato.com" passes, while "notrealtor.com"
         * fails because a leading dot is required.
         */
        private boolean isRealtorHost(String url) {
            if (Strings.isNullOrEmpty(url)) {
                return false;
            }
            // Uri.parse does not throw, and an opaque URL such as mailto:x gives a null host,
            // which is rejected here.
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            String hostLowercase = host.toLowerCase();
            return hostLowercase.equals("obdato.com") || hostLowercase.endsWith(".obdato.com");
        }

        private boolean isAllowedHost(String url) {
            if (Strings.isNullOrEmpty(url)) {
                return false;
            }
            try {
                // java.net.URI, unlike Uri.parse, throws on malformed input; that case is logged
                // and treated as not allowed.
                URI uri = new URI(url);
                String domain = uri.getHost();
                for (String host : allowedHosts) {
                    // A null host, as for mailto: or other opaque URIs, matches no entry.
                    if (domain != null && domain.equalsIgnoreCase(host)) {
                        return true;
                    }
                }
            } catch (URISyntaxException e) {
                RealtorLog.e(e);
            }

            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            WebViewInstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            super.onPageFinished(view, url);
            // No code in this class makes the bar visible again, so it stays hidden after the
            // first finished or failed load.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the WebView's error description, and hiding the bar keeps a failed load from
            // leaving the spinner running.
            Toast.makeText(WebViewActivity.this, description, 0).show();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString = request.getUrl().toString();
            boolean searchOrDetailUrl = isSearchOrDetailUrl(urlString);
            // in_app_url is set only by createInAppIntent; with it, every link except mailto:
            // stays in this view.
            final boolean inAppUrl = getIntent().getBooleanExtra("in_app_url", false);
            if (urlString.startsWith("mailto:")
                    || (!isAllowedHost(urlString) || searchOrDetailUrl || overrideUrlInExternal)
                    && !inAppUrl) {
                // Reached, for example, by an unlisted subdomain such as a.obdato.com, which loads
                // in place unless overrideUrlInExternal forces it out.
                if (isRealtorHost(urlString) && !overrideUrlInExternal) {
                    // Keep realtor.com pages inside this web view
                    viewModel.prepareWebView(null, view);
                    return false;
                } else {
                    // Hand the URL to an external app
                    openUrlExternally(urlString, searchOrDetailUrl);
                    return true;
                }
            } else if (urlString.startsWith("http://")) {
                // Upgrade http to https and load it in this web view
                String newUrl = "https://" + urlString.substring("http://".length());
                viewModel.prepareWebView(null, view);
                WebViewInstrumentationCallbacks.loadUrlCalled(view);
                view.loadUrl(newUrl);
                return true;
            }
            return false;
        }
    }

    /**
     * With an empty or onelink URL it just finishes. Otherwise it starts a view intent when an app
     * resolves it, and it closes the screen unless retainActivity is set, even when no app was
     * found.
     */
    private void openUrlExternally(String url, boolean searchOrDetailUrl) {
        boolean hasError = false;
        boolean realtorOnelink = false;
        // onelink URLs are not opened externally
        if (!Strings.isNullOrEmpty(url)) {
            Uri parsedURL = Uri.parse(url);
            realtorOnelink = "realtor.onelink.me".equals(parsedURL != null ? parsedURL.getHost() : null);
        }
        if (Strings.isNullOrEmpty(url) || realtorOnelink) {
            hasError = true;
        }
        if (!hasError) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (searchOrDetailUrl) {
                // search/detail urls are only opened by the realtor app
                intent.setPackage("com.belvelix.realtor");
            }
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            if (!retainActivity) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Fallback when the security provider cannot be updated: the start URL goes to an external app
     * instead of this view.
     */
    private void openUrlFromIntent() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        openUrlExternally(url, false);
    }

    public static void start(Context context,
                             String url,
                             String title,
                             boolean is3dTour,
                             WebViewOptionalParams... params) {
        // Empty URLs are ignored without notice. An Application context has no task, so
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from it.
        if (Strings.isNullOrEmpty(url)) {
            return;
        }
        Intent intent = createIntent(context.getPackageName(), url, is3dTour, params, title);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Unlike start, this adds no task flag; the caller gets result code 99 when the user closes
     * through the X button or presses back with cross_button set and no web history left.
     */
    public static void startForResult(Context context,
                                      ActivityResultLauncher launcher,
                                      String url,
                                      String title,
                                      boolean is3dTour,
                                      WebViewOptionalParams... params) {
        if (Strings.isNullOrEmpty(url)) {
            return;
        }
        Intent intent = createIntent(context.getPackageName(), url, is3dTour, params, title);
        launcher.launch(intent);

    }

    private void closeWithResult() {
        // Set before finish so the result reaches the caller; no data intent is attached.
        setResult(99);

        finish();
    }

    /**
     * JavaScript and DOM storage are enabled while file and content URL access are turned off;
     * media may autoplay without a user gesture. Called once from initViews, and hide_zoom is
     * applied afterwards on top of these settings.
     */
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new MyWebClient());
        // This chrome client finishes the activity when the page closes its window through
        // window.close().
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                WebViewActivity.this.finish();
            }
        });
    }

    /**
     * Only params[0] is read and any further entries are ignored. When params are given, title is
     * first set to "" and then replaced only by a non-empty title argument; with no params and no
     * title, no title extra exists and the toolbar gets a null title.
     */
    public static Intent createIntent(String packageName,
                                      String url,
                                      boolean is3dTour,
                                      WebViewOptionalParams[] params,
                                      String title) {
        Intent intent = new Intent();
        // Explicit component inside the calling app's package, so that app must declare this
        // activity.
        intent.setClassName(packageName, WebViewActivity.class.getName());
        intent.putExtra("url", url);
        intent.putExtra("is_3d_tour", is3dTour);
        if (params.length > 0) {
            intent.putExtra("hide_zoom", params[0].getHideZoomControl());
            intent.putExtra("retain_activity", params[0].getRetainActivity());
            intent.putExtra("override_url_in_external", params[0].getOverrideUrlInExternal());
            intent.putExtra("cross_button", params[0].getDisplayXButton());
            intent.putExtra("show_overlay_back_button", params[0].getShowOverlayBackButton());
            intent.putExtra("hide_toolbar", params[0].getHideToolbar());
            intent.putExtra("title", "");
            intent.putExtra("hide_title", params[0].getHideTitle());
        }
        if (Strings.isNonEmpty(title)) {
            intent.putExtra("title", title);
        }
        return intent;
    }

    /**
     * Sets only url, in_app_url and an optional title; every other extra read later defaults to
     * false, giving the back arrow, a visible title and zoom controls.
     */
    public static Intent createInAppIntent(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), WebViewActivity.class.getName());
        intent.putExtra("url", url);
        intent.putExtra("in_app_url", true);
        if (Strings.isNonEmpty(title)) {
            intent.putExtra("title", title);
        }
        return intent;
    }

    private Boolean hasCrossButton() {
        return getIntent().getBooleanExtra("cross_button", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            installRetryPending = true;
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update runs asynchronously, and its callbacks use webView and viewModel, which are
        // assigned below.
        ProviderInstaller.installIfNeededAsync(this, this);
        setContentView(R.layout.activity_web_view);
        View frameLayout =  findViewById(R.id.frameLayout);
        if (getIntent().getBooleanExtra("use_immersive_fly_around", false)) {
            EdgeToEdgeHelper.INSTANCE.applyOnAppCompatActivityImmersive(this, frameLayout, findViewById(R.id.overlay_back_button));
        } else {
            EdgeToEdgeHelper.INSTANCE.applyOnAppCompatActivity(this, frameLayout, R.color.white);
        }

        // Scoped to this activity, so the same instance outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(WebViewViewModel.class);

        initViews();
    }

    public void initViews() {
        progressBar = findViewById(R.id.web_progress_bar);
        webView = findViewById(R.id.web_view);
        Toolbar toolbar = findViewById(R.id.top_toolbar);
        // Order: web history first, then a result close when the X button is configured, else the
        // callback disables itself and dispatches again so the default handler finishes the
        // activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (hasCrossButton()) {
                        closeWithResult();
                    } else {
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }
        });

        Intent intent = getIntent();
        if (intent.getBooleanExtra("hide_toolbar", false)) {
            toolbar.setVisibility(View.GONE);

            // With the toolbar gone, a zero goneTopMargin lets the web view start at the top; that
            // margin applies only while the view it is constrained to is gone.
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).goneTopMargin = 0;
                webView.setLayoutParams(layoutParams);
            }
        }
        if (intent.getBooleanExtra("show_overlay_back_button", false)) {
            FloatingActionButton overlayBackBtn = findViewById(R.id.overlay_back_button);
            overlayBackBtn.setVisibility(View.VISIBLE);
            overlayBackBtn.setOnClickListener(this::closeFromOverlay);
        }
        // A 3D tour keeps the layout's navigation icon and title; only the other two branches set
        // an icon, and only the last one sets the title.
        if (intent.getBooleanExtra("is_3d_tour", false)) {
            toolbar.setNavigationOnClickListener(this::closeFromTour);
        } else if (hasCrossButton()) {
            toolbar.setNavigationIcon(R.drawable.ic_cross);
            toolbar.setNavigationOnClickListener(this::onCrossClick);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_arrow);
            toolbar.setNavigationOnClickListener(this::onNavigateBackClick);
            if (intent.getBooleanExtra("hide_title", false)) {
                toolbar.setTitle("");
            } else {
                toolbar.setTitle(intent.getStringExtra("title"));
            }
        }

        // Configured before the flags below are read, which works because MyWebClient reads them
        // only at navigation time.
        configureWebView(webView);
        if (intent.getBooleanExtra("hide_zoom", false)) {
            webView.getSettings().setDisplayZoomControls(false);
        }
        retainActivity = intent.getBooleanExtra("retain_activity", false);
        overrideUrlInExternal = intent.getBooleanExtra("override_url_in_external", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item goes through the same back callback as the system back button.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a load in progress when leaving the screen; onPostResume does not reload the page.
        webView.stopLoading();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Only a result from the error dialog triggers a second attempt, and the flag is cleared
        // either way.
        if (installRetryPending) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        installRetryPending = false;
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        // A resolvable error shows the dialog, and dismissing it sends the URL to an external app;
        // other errors fall back to that at once.
        GoogleApiAvailability av = GoogleApiAvailability.getInstance();
        if (av.isUserResolvableError(errorCode)) {
            av.showErrorDialogFragment(
                    this,
                    errorCode,
                    1,
                    di -> onErrorDialogDismissed(di)
            );
            return;
        }
        openUrlFromIntent();
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        openUrlFromIntent();
    }

    @Override
    public void onProviderInstalled() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // The only place the start URL is loaded in this view, so the page stays blank until the
        // provider update reports success.
        viewModel.prepareWebView(null, this.webView);
        WebViewInstrumentationCallbacks.loadUrlCalled(this.webView);
        webView.loadUrl(url);
    }

}
