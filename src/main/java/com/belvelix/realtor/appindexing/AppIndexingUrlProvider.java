package com.belvelix.realtor.appindexing;

import android.net.Uri;

/**
 * A screen that can be indexed: gives the app and web addresses and the title that
 * {@link Sender} reports for it.
 */
public interface AppIndexingUrlProvider {

    /** The app's own uri for the screen, or null when it has none. */
    Uri getAppUri();

    String getIndexingTitle();

    Uri getWebUri();
}
