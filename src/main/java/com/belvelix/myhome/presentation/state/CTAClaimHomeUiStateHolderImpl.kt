/*
 * Holds the state of one claim-home call to action in a single shared instance: a property id, a
 * parity source, the bundle and URI passed to initFromIntent, and a flag that is set while the
 * call to action runs. atStartingCTA sets the flag before running its callback. atEndingCTA clears
 * the flag and consumes the intent data before running its callback.
 */
package com.belvelix.myhome.presentation.state

import android.net.Uri
import android.os.Bundle
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource
import com.belvelix.myhome.domain.interfaces.CTAClaimHomeUiStateHolder
import com.belvelix.myhome.domain.model.IntentDataModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CTAClaimHomeUiStateHolderImpl @Inject constructor() : CTAClaimHomeUiStateHolder {
    private var propertyId: String? = null
    private var claimHomeParitySource: ClaimHomeParitySource? = null
    private var intentBundle: Bundle? = null
    private var intentUri: Uri? = null
    /**
     * Set to true by atStartingCTA and to false by atEndingCTA, and returned as-is by isClaimable,
     * so isClaimable is true only between those two calls.
     */
    private val loadingState = MutableStateFlow(false)

    override fun setPropertyId(id: String?) {
        this.propertyId = id
    }

    override fun setParitySource(source: ClaimHomeParitySource?) {
        this.claimHomeParitySource = source
    }

    override fun getPropertyId(): String? = propertyId

    override fun getParitySource(): ClaimHomeParitySource? = claimHomeParitySource

    override fun initFromIntent(bundle: Bundle?, uri: Uri?) {
        intentBundle = bundle
        intentUri = uri
    }

    override fun atStartingCTA(runAtStarting: (() -> Unit)?) {
        loadingState.value = true
        runAtStarting?.invoke()
    }

    override fun atEndingCTA(runAtEnding: (() -> Unit)?) {
        loadingState.value = false
        // The returned model is thrown away, and the call only empties the stored bundle and URI,
        // so a later getIntentData after ending gets nulls.
        getIntentData()
        runAtEnding?.invoke()
    }

    override fun isClaimable(): Boolean =
        loadingState.value

    // Drops the property id and parity source of an earlier claim check.
    override fun clearClaimState() {
        propertyId = null
        claimHomeParitySource = null
    }

    override fun getIntentData(): IntentDataModel {
        val intentBundle = this.intentBundle
        val intentUri = this.intentUri
        // Nulling the fields after copying them makes the data single-use: a second call without a
        // new initFromIntent returns a model whose bundle and uri are both null.
        this.intentBundle = null
        this.intentUri = null
        return IntentDataModel(
            bundle = intentBundle,
            uri = intentUri,
        )
    }
}
