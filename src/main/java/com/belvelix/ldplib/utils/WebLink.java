/*
 * Opens web addresses, either in WebViewActivity (plainly or through an ActivityResultLauncher so
 * the caller gets a result) or in an external app that handles ACTION_VIEW.
 */
package com.belvelix.ldplib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultLauncher;

import com.belvelix.androidlib.webview.WebViewActivity;
import com.belvelix.realtor_core.utils.Strings;

public class WebLink {

    public static void openWebLink(Context context, String title, String url, WebViewOptionalParams... webViewOptionalParams) {

        WebViewActivity.start(context, title, url, false, webViewOptionalParams);
    }

    public static void openWebLinkForRCS(Context context, ActivityResultLauncher<Intent> launcher, String title, String url, WebViewOptionalParams... webViewOptionalParams) {
        WebViewActivity.startForResult(context, launcher, title, url, false, webViewOptionalParams);
    }

    @Deprecated
    public static void openWebLinkInBrowser(Context context, String url) {
        if (!Strings.isNullOrEmpty(url)) {
            if (!URLUtil.isValidUrl(url)) {
                // guessUrl tries to turn an incomplete address into a full one, and the recheck
                // below drops what still fails.
                url = URLUtil.guessUrl(url);
            }

            if (URLUtil.isValidUrl(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Starting only when some activity resolves the intent avoids
                // ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
    }
}
