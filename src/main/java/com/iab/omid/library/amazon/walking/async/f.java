/*
 * Works like its sibling class e, but the background step first checks this.e against b.a() with
 * utils.c.u. When u returns true the result is null. Otherwise this.e is passed to b.a and its
 * string form is returned. The post-execute step forwards a non-empty result and timestamp f to
 * matching registered sessions through t().l, then always calls super.b.
 */
package com.iab.omid.library.amazon.walking.async;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

@Instrumented
public class f extends a {
    public f(b.b_2 stateProvider, HashSet adSessionIds, JSONObject json, long timestamp) {
        super(stateProvider, adSessionIds, json, timestamp);
    }

    private void e(String result) {
        com.iab.omid.library.amazon.internal.c registry = com.iab.omid.library.amazon.internal.c.e();
        if (registry != null) {
            Iterator iterator = ((Collection) registry.c()).iterator();

            while (iterator.hasNext()) {
                com.iab.omid.library.amazon.adsession.a adSession = (com.iab.omid.library.amazon.adsession.a) iterator.next();
                if (this.d.contains(adSession.d())) {
                    adSession.t().l(result, this.f);
                }
            }
        }

    }

    @Override
    protected void b(String result) {
        // A null result from the early return in doInBackground, or any empty string, skips the
        // session notification.
        if (!TextUtils.isEmpty(result)) {
            this.e(result);
        }

        super.b(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        // Nothing to publish when the state is unchanged since the last run
        if (com.iab.omid.library.amazon.utils.c.u(this.e, b.a())) {
            return null;
        } else {
            // this.e is handed to b.a before it is serialized, so the next run's comparison reads
            // from b.a().
            b.a(this.e);
            return this.e == null ? null : JSONObjectInstrumentation.toString(this.e);
        }
    }

    @Override
    protected void onPostExecute(Object string) {
        this.b((String) string);
    }
}
