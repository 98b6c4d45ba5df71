/*
 * Opens each URL tapped in the privacy text as a web link, using the dialog fragment's context
 * from the owning action.
 */
package com.belvelix.leadform.dialog

import androidx.core.util.Consumer
import com.belvelix.ldplib.utils.WebLink

internal class PrivacyLinkConsumer(private val action: ReadMoreAction) :
    Consumer<String?> {
    override fun accept(url: String?) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when a
        // link is tapped.
        WebLink.openWebLink(
            action.uplift.requireContext(), url,
            null
        )
    }

}
