package com.belvelix.realtorlib.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue: initialize once at application start, then add requests.
 */
public class Q {
    private static RequestQueue sQueue;

    private Q() {
    }

    public static synchronized void initialize(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static <T> Request<T> add(Request<T> request) {
        return sQueue.add(request);
    }
}
