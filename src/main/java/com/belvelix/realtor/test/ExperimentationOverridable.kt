/*
 * Turns each query parameter of a URI into a forced variation in LegacyExperimentationManager and
 * logs every change. The class registers with OverridingManager under EXPERIMENTATION_OVERRIDABLE.
 */
package com.belvelix.realtor.test

import android.content.Context
import android.net.Uri

import com.belvelix.realtor.legacyExperimentation.manager.LegacyExperimentationManager
import com.belvelix.realtor.logger.RealtorLog

class ExperimentationOverridable : Overridable {

    override fun name() = EXPERIMENTATION_OVERRIDABLE

    override fun override(context: Context?, uri: Uri) {

        // Each parameter name becomes the experiment key and its decoded value becomes the
        // variation, passed through as is.
        uri.queryParameterNames.forEach { queryParam ->
            if (queryParam != null) {
                val variant = uri.getQueryParameter(queryParam)
                LegacyExperimentationManager.setForcedVariation(queryParam, variant)
                RealtorLog.d("!! EXPERIMENTATION CONFIG OVERRIDE !!","Override config for ${queryParam} to ${variant}")
            }
        }

    }

}
