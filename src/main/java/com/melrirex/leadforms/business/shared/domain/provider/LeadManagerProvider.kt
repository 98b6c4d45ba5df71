/*
 * Builds LeadManager instances from Hilt-injected app-wide dependencies, so a caller supplies only
 * the submission model for each form.
 */
package com.melrirex.leadforms.business.shared.domain.provider

import android.content.Context
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The injected context is the application context, so holding it here does not pin any screen in
 * memory.
 */
class LeadManagerProvider @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val listingDetailRepository: ListingDetailRepository,
    private val leadUserHistory: ISmarterLeadUserHistory,
    @ApplicationContext private val context: Context
) {
    /**
     * Each call makes a new LeadManager, passing settings after context and null as the last
     * argument.
     */
    fun createLeadManager(leadSubmissionModel: LeadSubmissionModel) = LeadManager(
        userStore,
        listingDetailRepository,
        leadUserHistory,
        context,
        settings,
        leadSubmissionModel,
        null
    )
}
