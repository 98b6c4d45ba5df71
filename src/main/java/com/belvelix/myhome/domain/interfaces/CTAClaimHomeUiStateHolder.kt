/*
 * Declares the state a claim-home call-to-action keeps: a property id, a parity source and intent
 * data, which can be seeded from a bundle and URI. It also offers hooks run at the start and end
 * of the CTA, a claimability check and a reset.
 */
package com.belvelix.myhome.domain.interfaces

import android.net.Uri
import android.os.Bundle
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource
import com.belvelix.myhome.domain.model.IntentDataModel

interface CTAClaimHomeUiStateHolder {
    fun initFromIntent(bundle: Bundle?, data: Uri?)
    
    /**
     * Both CTA hooks take an optional callback that defaults to null, so callers may pass none.
     */
    fun atEndingCTA(runAtEnding: (() -> Unit)? = null)

    fun atStartingCTA(runAtStarting: (() -> Unit)? = null)
    
    fun setPropertyId(propertyId: String?)

    fun getPropertyId(): String?
    
    fun setParitySource(paritySource: ClaimHomeParitySource?)

    fun getParitySource(): ClaimHomeParitySource?

    fun getIntentData(): IntentDataModel

    fun isClaimable(): Boolean

    fun clearClaimState()
}
