/*
 * Stand-in for the in-app feedback SDK (not served by any registry): result of an SDK call.
 */
package com.zalbetia.digital.mobilesdk;

import androidx.annotation.NonNull;

public interface MDResultCallback {

    void onSuccess();

    void onError(@NonNull MDExternalError error);
}
