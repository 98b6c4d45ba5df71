/*
 * In the background step, the stored JSON is turned into a string, or null when there is none. In
 * the post-execute step, that string and timestamp f go to every registered ad session whose id is
 * in set d, through t().h. The superclass b then runs. Unlike its sibling class f, this class
 * forwards the result even when it is null or empty.
 */
package com.iab.omid.library.amazon.walking.async;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

@Instrumented
public class e extends a {
    public e(b.b_2 stateProvider, HashSet adSessionIds, JSONObject json, long timestamp) {
        super(stateProvider, adSessionIds, json, timestamp);
    }

    private void e(String result) {
        com.iab.omid.library.amazon.internal.c registry = com.iab.omid.library.amazon.internal.c.e();
        // With no registry instance, no session is notified, but super.b still runs.
        if (registry != null) {
            Iterator iterator = ((Collection) registry.c()).iterator();

            while (iterator.hasNext()) {
                com.iab.omid.library.amazon.adsession.a adSession = (com.iab.omid.library.amazon.adsession.a) iterator.next();
                // Only sessions whose id was captured at construction receive the result.
                if (this.d.contains(adSession.d())) {
                    adSession.t().h(result, this.f);
                }
            }
        }

    }

    @Override
    protected void b(String result) {
        // Sessions are notified before the superclass handling of the result.
        this.e(result);
        super.b(result);
    }

    @Override
    protected String doInBackground(Object... params) {
        return this.e == null ? null : JSONObjectInstrumentation.toString(this.e);
    }

    @Override
    protected void onPostExecute(Object string) {
        this.b((String) string);
    }
}
