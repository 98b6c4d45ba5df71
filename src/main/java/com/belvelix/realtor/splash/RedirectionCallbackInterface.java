package com.belvelix.realtor.splash;

import android.net.Uri;

/** What RedirectDeepLink reports once it has followed a redirecting deep link. */
interface RedirectionCallbackInterface {
    void onSuccessFullRedirection(Uri uri);

    void onFailure();
}
