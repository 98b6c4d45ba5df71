/*
 * Reports app-indexing views of the current screen through a recorder call, keeping at most one
 * URI open at a time. onStart and onView first close any open view, then ask the provider for an
 * app URI. When the provider returns one, they store it with its title and record a view event,
 * while onStop only closes the open view. The static converter maps a web URI onto the app's own
 * URI root.
 */
package com.belvelix.realtor.appindexing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.belvelix.realtor.R;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.util.ThirdPartyAPICallRecorder;

public class Sender {
    private static final String LOG_TAG = Sender.class.getName();
    private Activity mActivity;
    private AppIndexingUrlProvider mProvider;
    private String mCurrentTitle;
    private Uri mCurrentUri;

    /**
     * Keeps only host and path: host h with path /p becomes the app_uri_root string followed by
     * h/p, dropping the scheme, query and fragment. A null input returns null.
     */
    public static Uri convertWebUri2AppUri(Uri uri, Context context) {
        if(uri == null) {
            return null;
        }

        String appUri = context.getString(R.string.app_uri_root) + uri.getHost() + uri.getPath();
        return Uri.parse(appUri);
    }

    public Sender(@NonNull Activity activity, @NonNull AppIndexingUrlProvider provider) {
        mActivity = activity;
        mProvider = provider;
    }

    /**
     * Clearing mCurrentUri makes later calls do nothing until onView stores a new URI.
     */
    private void onViewEnd() {
        if (mCurrentUri != null) {
            RealtorLog.d(LOG_TAG, "onViewEnd: " + mCurrentUri.toString(), false);
            mCurrentUri = null;
        }
    }

    public void onStart() {
        onView();
    }

    public void onStop() {
        onViewEnd();
    }

    public void onView() {
        onViewEnd();

        Uri uri = mProvider.getAppUri();
        if (uri != null) {
            RealtorLog.d(LOG_TAG, "onView: " + uri.toString(), false);
            mCurrentUri = uri;
            mCurrentTitle = mProvider.getIndexingTitle();
            ThirdPartyAPICallRecorder.onCall("AppIndexApi", "view",
                    new Object[]{uri.toString(), mCurrentTitle, mProvider.getWebUri().toString()});
        }
    }
}
