/*
 * Builds an email lead from the current listing detail and the applicant's contact fields, then
 * turns the callback-based LeadManager submission into a suspending call. submit reads the listing
 * detail and fills the lead data state. It then gets a LeadManager from leadManagerFactory or
 * builds one from the injected stores, and awaits submitHestiaLead. That method registers an
 * ILeadSubmission listener whose success and failure callbacks resume the suspended coroutine.
 * LeadSubmission supplies empty bodies for the callbacks this flow ignores.
 */
package com.melrirex.leadforms.business.rentalapplication.domain.internal

import android.content.Context
import android.view.View
import com.melrirex.leadforms.business.rentalapplication.domain.model.RentalApplicationSubmissionInputDomainModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Use case that submits the email lead of a rental application through the Hestia [LeadManager].
 */
internal class RentalEmailLeadSubmissionUseCaseImpl(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val listingDetailRepository: Lazy<ListingDetailRepository>,
    private val leadUserHistory: Lazy<ISmarterLeadUserHistory>,
    private val context: Context,
) : RentalEmailLeadSubmissionUseCase {

    // Optional source of the LeadManager; a new one is created when it is absent or returns null
    internal var leadManagerFactory: (() -> LeadManager?)? = null

    /**
     * Only builds the exception; the success callback hands it to resumeWithException rather than
     * throwing it.
     */
    private fun nullPointer(message: String): NullPointerException =
        NullPointerException(message)

    /**
     * Turns a message string into a failed Result that carries a NullPointerException, as in "Null
     * ListingDetail".failure().
     */
    private fun String.failure(): Result<LeadSubmissionModel> =
        Result.failure(NullPointerException(this))

    /**
     * Unwraps both dagger Lazy dependencies when a manager is built here; the trailing null fills
     * the last constructor argument.
     */
    private fun createLeadManager(
        context: Context,
        leadSubmissionModel: LeadSubmissionModel,
    ) = LeadManager(
        userStore,
        listingDetailRepository.get(),
        leadUserHistory.get(),
        context,
        settings,
        leadSubmissionModel,
        null,
    )

    override suspend fun submit(
        rentalApplicationSubmissionInputDomainModel: RentalApplicationSubmissionInputDomainModel,
    ): Result<LeadSubmissionModel> {
        // A missing listing detail ends the call with a failed Result before any lead manager is
        // obtained.
        val listingDetail = listingDetailRepository.get().getListingDetail() ?: return "Null ListingDetail".failure()
        val leadSubmissionModelV1 = listingDetail.toLeadSubmissionModel()
        val leadDataState = leadSubmissionModelV1.leadDataState
        // Marks the lead as an email lead, then writes the applicant's email, phone, names,
        // move-in date and message from the input.
        leadDataState.setLeadCategory(LeadDataModel.LeadCategory.EMAIL)
        leadDataState.setFromEmail(rentalApplicationSubmissionInputDomainModel.email)
        leadDataState.setFromPhone(rentalApplicationSubmissionInputDomainModel.phone)
        leadDataState.setFromFirstName(rentalApplicationSubmissionInputDomainModel.firstName)
        leadDataState.setFromLastName(rentalApplicationSubmissionInputDomainModel.lastName)
        leadDataState.setMoveInDate(rentalApplicationSubmissionInputDomainModel.moveInDate)
        leadDataState.setMessageBody(rentalApplicationSubmissionInputDomainModel.messageBody)

        // A factory that is absent or yields null falls back to createLeadManager, and the model
        // is set again on the next line so a factory-made manager receives it too.
        val leadManager = leadManagerFactory?.invoke() ?: createLeadManager(context, leadSubmissionModelV1)
        leadManager.setLeadSubmissionModel(leadSubmissionModelV1)
        // If the manager has no leadSubmissionInput after the model is set, the call returns a
        // failed Result and nothing is submitted.
        if (leadManager.leadSubmissionInput == null) {
            return "Null LeadSubmissionInput".failure()
        }
        // Only a successful callback reaches here; a failure from submitHestiaLead is thrown out
        // of submit as an exception, not wrapped in the Result.
        return Result.success(submitHestiaLead(leadManager))
    }

    /**
     * Gives empty bodies to four ILeadSubmission callbacks, so the anonymous listener below
     * implements just onSuccess and onFailure.
     */
    abstract class LeadSubmission :
        ILeadSubmission {
        override fun onViewDetachedFromWindow() = Unit
        override fun displayLeadSubmissionMessage(view: View) = Unit
        override fun onRequest() = Unit
        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: MutableList<out MightAlsoLikeListingModel?>,
            leadSubmissionModel: LeadSubmissionModel?,
        ) = Unit
    }

    /**
     * Suspends until the manager reports through the listener; if neither callback runs, the
     * caller stays suspended.
     */
    internal suspend fun submitHestiaLead(leadManager: LeadManager): LeadSubmissionModel =
        suspendCoroutine<LeadSubmissionModel> { continuation ->
            leadManager.onSubmit(
                null,
                object : LeadSubmission() {
                    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
                        // A non-null model resumes the caller first and is then tracked; a null
                        // model resumes the caller with a NullPointerException instead.
                        leadSubmissionModel?.run {
                            continuation.resume(this)
                            LeadManager.trackLeadSubmission(leadSubmissionModel)
                        } ?: continuation.resumeWithException(nullPointer("Null LeadSubmissionModel"))
                    }

                    override fun onFailure(errorTitle: String, errorDescription: String) {
                        // Only errorDescription becomes the exception message; errorTitle is
                        // dropped.
                        continuation.resumeWithException(Exception(errorDescription))
                    }
                },
            )
        }

    private companion object
}
