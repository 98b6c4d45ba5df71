/*
 * Contract for a named handler that applies overrides read from a URI.
 */
package com.belvelix.realtor.test

import android.content.Context
import android.net.Uri

interface Overridable {
    fun name():String

    fun override(context: Context?, uri: Uri)
}
