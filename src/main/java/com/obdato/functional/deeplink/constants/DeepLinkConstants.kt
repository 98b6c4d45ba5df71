package com.obdato.functional.deeplink.constants

/**
 * Internal constants for the deep link processing pipeline.
 */
internal object DeepLinkConstants {

    /**
     * Hosts that serve redirect links.
     */
    object RedirectHosts {
        /**
         * Entries are full host names; a set lookup matches whole strings, so each subdomain needs
         * its own entry.
         */
        val hosts = setOf(
            "saflink.homesite.example",
            "link.homesite.example",
            "consumer.homesite.example",
            "e.e.mail.homesite.example",
            "d.shortlink.example",
            "q.shortlink.example",
            "n.shortlink.example",
        )
    }
}
