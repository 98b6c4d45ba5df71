/*
 * Pairs an optional Bundle with an optional Uri as intent data.
 */
package com.belvelix.myhome.domain.model

import android.net.Uri
import android.os.Bundle

data class IntentDataModel(
    val bundle: Bundle?,
    val uri: Uri?
)
