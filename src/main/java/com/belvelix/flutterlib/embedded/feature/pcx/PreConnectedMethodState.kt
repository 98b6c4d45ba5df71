package com.belvelix.flutterlib.embedded.feature.pcx

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.leadform.util.LeadManager
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName

/**
 * Encapsulate global state needed to handle Method Calls
 *
 * @param listingDetailViewModel The ListingDetailViewModel for the current listing
 * @param address The address of the listing. Maybe null
 * @param simpleAnalyticData Analytic data for the listing
 * @param userPhoneNumber The user's phone number. Maybe null
 * @param launchSource The source that was used to launch the feature
 * @param pageName The page name for analytics tracking
 * @param lexParams Lex params used for analytics tracking
 * @param aeParams Ae params used for analytics tracking
 * @param leadManager Handles lead book keeping
 * @param listingDetailRepository Handles data sources needed for the listing detail
 */
data class PreConnectedMethodState(
    val listingDetailViewModel: ListingDetailModel,
    val address: String?,
    val simpleAnalyticData: SimpleAnalyticData,
    val userPhoneNumber: String?,
    val launchSource: String,
    val pageName: PageName,
    val lexParams: LexParams?,
    val aeParams: AeParams?,
    val leadManager: LeadManager,
    val listingDetailRepository: ListingDetailRepository,
    val userHistory: ISmarterLeadUserHistory,
    val preConnectedInterface: PreConnectedInterface?
)
