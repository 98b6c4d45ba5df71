package com.belvelix.realtorlib.util;

import android.os.Handler;

import com.belvelix.realtorlib.net.Callbacks;

/**
 * Basic retry mechanism
 */
public class RetryCallbacks<S, F> extends Callbacks<S, F> {

    public static final int MAX_ATTEMPT_COUNT = 10;
    volatile int mAttemptCount;
    private int mMaxAttemptCount;
    private Runnable mRetryRunnable;

    public RetryCallbacks(Runnable retryRunnable, int maxAttempCount) {
        this.mRetryRunnable = retryRunnable;
        this.mMaxAttemptCount = maxAttempCount;
    }

    @Override
    public void onSuccess(S s) throws Exception {
        // reset on success
        mAttemptCount = 0;

    }

    @Override
    public void onFailure(F f) {
        // retry
        if (mAttemptCount >= mMaxAttemptCount) { // stop once the maximum attempt count is reached
            // it is now up to the caller to decide the next action
            mAttemptCount = 0;

        } else {
            // new Handler() needs a thread with a Looper. The retry runs 1000 ms later.
            new Handler().postDelayed(mRetryRunnable, 1000);
        }
    }

    @Override
    public void onRequestSend() {
        mAttemptCount++;
    }

    // canceling callbacks is like terminating the request
    @Override
    public void onCancel() {
        mAttemptCount = 0;
    }

}
