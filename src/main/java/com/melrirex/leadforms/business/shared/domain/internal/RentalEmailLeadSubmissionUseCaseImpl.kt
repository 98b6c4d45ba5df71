/*
 * Turns the entries of an email lead form into a submission for the listing currently held by the
 * listing detail repository, and reports the outcome as a suspend call. submit copies the form
 * values onto that listing's lead submission model, then gets a LeadManager from
 * leadManagerProvider or builds a new one, and hands it the model. submitHestiaLead then waits for
 * the LeadManager's callback. Missing data before sending comes back as a failed Result holding a
 * NullPointerException. A failure reported by the callback is thrown out of submit instead of
 * being wrapped in the Result.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import android.content.Context
import android.view.View
import com.melrirex.leadforms.business.shared.data.internal.model.ConsentDataValuesModel
import com.melrirex.leadforms.business.shared.domain.model.RentalLeadSubmissionInputDomainModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class RentalEmailLeadSubmissionUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val listingDetailRepository: Lazy<ListingDetailRepository>,
    private val leadUserHistory: Lazy<ISmarterLeadUserHistory>,
    @ApplicationContext private val context: Context,
) : RentalEmailLeadSubmissionUseCase {

    // When set, supplies the LeadManager instead of creating a new one
    private var leadManagerProvider: (() -> LeadManager?)? = null

    override suspend fun submit(model: RentalLeadSubmissionInputDomainModel): Result<LeadSubmissionModel> {
        // With no listing detail, submit returns a failure and no LeadManager is created or
        // called.
        val listingDetailCoreModel = listingDetailRepository.get().getListingDetailModel() ?: run {
            return failResult("Null ListingDetail")
        }
        // apply edits the model object returned here and yields that same object, so the form
        // values are written onto it rather than onto a new model.
        val leadSubmissionModel = listingDetailCoreModel.leadSubmissionModel.apply {
            leadDataState.apply {
                leadCategory = LeadDataModel.LeadCategory.EMAIL
                fromEmail = model.email
                fromPhone = model.phone
                fromFirstName = model.firstName
                fromLastName = model.lastName
                moveInDate = model.dateSelectedYearMonthDay
                formName = model.formName
                messageBody = model.message
            }
            // A null consent model gives an empty list of consenting parties.
            consentingParties = model.consentDataValuesModel.toConsentingParties()

            leadDataState.tourDates = model.tourDates
            // If the input has no origin id, the model keeps the one it already had.
            originId = model.originId ?: originId
        }

        // A manager is built here both when no provider is set and when the provider returns null.
        val leadManager = leadManagerProvider?.invoke() ?: createLeadManager(
            context, leadSubmissionModel
        )
        // The model is set here even for a newly built manager, because a manager from the
        // provider may hold a different model.
        leadManager.setLeadSubmissionModel(leadSubmissionModel)
        // Only a null check is made here; the returned input is not used further.
        leadManager.getLeadSubmissionInput() ?: return failResult(
            "Null LeadSubmissionInput",
        )
        return Result.success(submitHestiaLead(leadManager))
    }

    private fun failResult(text: String): Result<LeadSubmissionModel> {
        return Result.failure(
            createNullPointer(text),
        )
    }

    private fun createNullPointer(text: String) = NullPointerException(text)

    /**
     * Turns the callback-based onSubmit into a suspend call. onFailure resumes with an Exception
     * that carries only the error description and drops the title. A null model in onSuccess also
     * resumes with an exception.
     */
    suspend fun submitHestiaLead(leadManager: LeadManager): LeadSubmissionModel {
        return suspendCoroutine { cont ->
            leadManager.onSubmit(
                null,
                object : LeadSubmission() {
                    override fun onFailure(errorTitle: String, errorDescription: String) {
                        cont.resumeWithException(Exception(errorDescription))
                    }

                    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel?) {
                        when (leadSubmissionModel) {
                            null -> cont.resumeWithException(createNullPointer("Null LeadSubmissionModel"))
                            else -> {
                                cont.resume(leadSubmissionModel)
                                // Tracking runs only for a non-null result, right after the
                                // waiting coroutine is resumed.
                                LeadManager.trackLeadSubmission(
                                    leadSubmissionModel,
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    private fun createLeadManager(
        context: Context,
        leadSubmissionModel: LeadSubmissionModel,
    ): LeadManager {
        return LeadManager(
            userStore,
            listingDetailRepository.get(),
            leadUserHistory.get(),
            context,
            settings,
            leadSubmissionModel,
            null,
        )
    }

    private fun ConsentDataValuesModel?.toConsentingParties(): List<ConsentingParty> {
        // A present consent model gives a single ConsentingParty with an empty first value, and
        // null disclaimer fields become empty strings.
        return this?.let { listOf(ConsentingParty("", it.disclaimerName.orEmpty(), it.tcpaDisclaimer.orEmpty())) } ?: emptyList()
    }

    /**
     * Gives empty bodies for the callbacks that this use case ignores, so the anonymous object
     * above only overrides onFailure and onSuccess.
     */
    abstract class LeadSubmission : ILeadSubmission {
        override fun onRequest() {
            // NOOP
        }

        override fun onSuccessWithYMAL(
            mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
            leadSubmissionModel: LeadSubmissionModel?,
        ) {
            // NOOP
        }

        override fun onViewDetachedFromWindow() {
            // NOOP
        }

        override fun displayLeadSubmissionMessage(view: View) {
            // NOOP
        }
    }
}
