/*
 * Maps route strings to fragment builders kept in shared companion-object state. Callers register
 * a builder for each route, then get either one cached fragment per route or a new fragment on
 * every call. Unknown routes get an empty Fragment.
 */
package com.obdato.entry_point

import android.content.Context
import androidx.fragment.app.Fragment

class NativeRouter {
    companion object {
        private val factories: HashMap<String, (context: Context, params: Map<String, Any>?) -> Fragment> = hashMapOf()
        private val fragments: HashMap<String, Fragment> = hashMapOf()

        fun getOrCreateFragment(context: Context, route: String, params: Map<String, Any>?): Fragment {
            // Only the first call for a route builds a fragment. Later calls return that same
            // fragment and ignore their context and params.
            if (!fragments.containsKey(route)) {
                val fragment: Fragment = (factories[route])?.let { it(context, params) } ?: Fragment()
                fragments[route] = fragment
            }
            return fragments[route]!!
        }

        /**
         * A new fragment on each call, from the route's factory with these params. Unregistered
         * routes get an empty Fragment.
         */
        fun createFragment(context: Context, route: String, params: Map<String, Any>?): Fragment =
            (factories[route])?.let { it(context, params) } ?: Fragment()

        fun register(route: String, builder: (context: Context, params: Map<String, Any>?) -> Fragment) {
            factories[route] = builder
        }
    }
}
