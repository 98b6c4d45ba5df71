/*
 * Carries key facts screen inputs across an Activity launch. createIntent writes each field of
 * KeyFactsIntentParams into an Intent aimed at KeyFactsActivity, and paramsFromIntent reads them
 * back under the same private keys. The two methods must change together, because a key or stored
 * type altered on one side makes the matching read fail. Reading is all-or-nothing for the five
 * required fields.
 */
package com.belvelix.ldplib.keyfacts

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.belvelix.ldplib.card.presentation.ui.keyfacts.KeyFactsActivity
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams

object KeyFactsUtil {
    /**
     * The keys are private, so an intent meant for paramsFromIntent has to be built by
     * createIntent.
     */
    private const val KEY_PROPERTY_INDEX = "KEY_PROPERTY_INDEX"
    private const val KEY_LEX_PARAMS = "KEY_LEX_PARAMS"
    private const val KEY_AE_PARAMS = "KEY_AE_PARAMS"
    private const val KEY_LEAD_FORM_VALUES = "KEY_LEAD_FORM_VALUES"
    private const val KEY_SRP_AD_KEY_VALUES = "KEY_SRP_AD_KEY_VALUES"
    private const val KEY_AGENT_PROFILE_ON_PDP_MODEL = "KEY_AGENT_PROFILE_ON_PDP_MODEL"

    @JvmStatic
    fun createIntent(context: Context, params: KeyFactsIntentParams): Intent =
        Intent(context, KeyFactsActivity::class.java).apply {
            putExtra(KEY_PROPERTY_INDEX, params.propertyIndex)
            putExtra(KEY_LEX_PARAMS, params.lexParams)
            putExtra(KEY_AE_PARAMS, params.aeParams)
            putExtra(KEY_LEAD_FORM_VALUES, params.leadFormValues)
            putExtra(KEY_SRP_AD_KEY_VALUES, params.searchFilterAdKeyValues)
            // The cast selects the Parcelable overload of putExtra, and a null profile is stored
            // as a null extra.
            putExtra(KEY_AGENT_PROFILE_ON_PDP_MODEL, params.agentProfileOnPdpModel as Parcelable?)
        }

    @JvmStatic
    fun paramsFromIntent(intent: Intent): KeyFactsIntentParams? {
        // Each required read sits in runCatching, so a read that throws or returns another type
        // becomes null, and any null returns null from the whole method. For example, an intent
        // without KEY_AE_PARAMS yields null even after the first two reads succeed.
        val propertyIndex = runCatching {
            intent.getSerializableExtra(KEY_PROPERTY_INDEX) as? PropertyIndex
        }.getOrNull() ?: return null
        val lexParams = runCatching {
            intent.getSerializableExtra(KEY_LEX_PARAMS) as? LexParams
        }.getOrNull() ?: return null
        val aeParams = runCatching {
            intent.getSerializableExtra(KEY_AE_PARAMS) as? AeParams
        }.getOrNull() ?: return null
        val leadFormValues = runCatching {
            intent.getSerializableExtra(KEY_LEAD_FORM_VALUES) as? HashMap<*, *>
        }.getOrNull() ?: return null
        val searchFilterAdKeyValues = runCatching {
            intent.getSerializableExtra(KEY_SRP_AD_KEY_VALUES) as? SearchFilterAdKeyValues
        }.getOrNull() ?: return null
        // Unlike the reads above, a missing or unreadable profile does not end the method; it only
        // leaves this field null.
        val agentProfileOnPdpModel = runCatching {
            intent.getSerializableExtra(KEY_AGENT_PROFILE_ON_PDP_MODEL) as? AgentProfileOnPdpModel
        }.getOrNull()
        return KeyFactsIntentParams(
            propertyIndex = propertyIndex,
            lexParams = lexParams,
            aeParams = aeParams,
            leadFormValues = leadFormValues,
            searchFilterAdKeyValues = searchFilterAdKeyValues,
            agentProfileOnPdpModel = agentProfileOnPdpModel
        )
    }
}
