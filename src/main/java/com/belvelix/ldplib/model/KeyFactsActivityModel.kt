package com.belvelix.ldplib.model

import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * @property isPostConnectionExperienceEligible is used to indicate if this model is eligible for post connection experience.
 * @property isNewPlanOrSpecHome is used to indicate if this model is a new plan or spec home case.
 * @property isNewPlanOrSpecHomeNonBDX is used to indicate if this model is a new plan or spec home case and not BDX.
 * @property isNotBuilderPurchasedProduct is used to indicate if this model is not builder purchased product.
 * @property isFlipTheMarketEnabled is used to indicate if flip the market experience is enabled.
 * @property modularLeadFormDialogFragmentModel is the model used to set the properties for modular lead form dialog.
 */
data class KeyFactsActivityModel(
    val primaryKeyFacts: Map<*,*>,
    val additionalKeyFacts: Map<*,*>,
    val categorizedFeatures: List<*>,
    val primaryCtaButtonText: String,
    val mlsId: String?,
    val propertyIndex: PropertyIndex,
    val neighborhood: String?,
    val primaryAdvertiser: LeadAdvertiserModel?,
    val secondaryAdvertiser: LeadAdvertiserModel?,
    val addressLine: String,
    val isLeadFormVisible: Boolean,
    val propertyStatus: PropertyStatus,
    val isPostConnectionExperienceEligible: Boolean,
    val isNewPlanOrSpecHome: Boolean,
    val isNewPlanOrSpecHomeNonBDX: Boolean,
    val isNotBuilderPurchasedProduct: Boolean,
    val isFlipTheMarketEnabled: Boolean,
    val modularLeadFormDialogFragmentModel: ModularLeadFormDialogFragmentModel
)
