/*
 * Submits a rent-specials lead. The use case saves the user's contact details, writes the form
 * into the listing's lead data and builds a LeadManager. It then waits on the manager's callback
 * through hestiaSubmit and emits Submitting followed by Success or Error. The primary constructor
 * takes the manager factory and the submit step as lambdas, and the @Inject constructor wires them
 * to a real LeadManager and hestiaSubmit. The lead data is changed in place on the
 * LeadFormCardModel, so that model holds the submitted values afterwards.
 */
package com.belvelix.leadform.rentspecials.domain

import android.content.Context
import android.view.View
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.ILeadSubmission
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.splitName
import com.belvelix.realtor_core.extensions.formatPhoneNumber
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class SubmitRentSpecialsLeadUseCaseImpl(
    private val userStore: IUserStore,
    private val leadManagerProvider: (LeadFormCardModel) -> LeadManager,
    private val submitHestiaBlock: suspend (LeadManager) -> Result<LeadSubmissionModel>
) : SubmitRentSpecialsLeadUseCase {

    /**
     * The Lazy dependencies are only resolved when leadManagerProvider runs, which happens once
     * per submission that has a non-null card model; each such submission builds a new
     * LeadManager.
     */
    @Inject
    constructor(
        userStore: IUserStore,
        listingDetailRepository: Lazy<ListingDetailRepository>,
        leadUserHistory: Lazy<ISmarterLeadUserHistory>,
        settings: ISettings,
        @ApplicationContext context: Context
    ) : this(
        userStore = userStore,
        leadManagerProvider = { leadFormCardModel ->
            LeadManager(
                userStore,
                listingDetailRepository.get(),
                leadUserHistory.get(),
                context,
                settings,
                leadFormCardModel.leadSubmissionModel,
                leadFormCardModel
            )
        },
        submitHestiaBlock = { leadManager -> hestiaSubmit(leadManager) }
    )

    /**
     * The flow is cold: nothing is saved or sent until it is collected, and every new collection
     * repeats the whole submission.
     */
    override fun invoke(
        model: RentSpecialsUiModel,
        formState: RentSpecialsFormState
    ): Flow<RentSpecialsSubmissionState> = flow {
        emit(RentSpecialsSubmissionState.Submitting)

        // This runs before the null check, so the entered name, email and phone are stored even
        // when the submission ends in Error.
        userStore.updateLeadFormInformation(
            formState.fullName,
            formState.email,
            formState.phone
        )

        val leadFormCardModel = model.leadFormCardModel
        // A missing card model ends the flow with an Error that has no message and is not logged.
        if (leadFormCardModel == null) {
            emit(RentSpecialsSubmissionState.Error(null))
            return@flow
        }

        try {
            // If splitName yields fewer than two parts, the missing first or last name becomes an
            // empty string.
            val firstName = formState.fullName.splitName().firstOrNull() ?: ""
            val lastName = formState.fullName.splitName().getOrNull(1) ?: ""

            // The email is trimmed and the phone formatted, but fromName keeps the full name
            // exactly as typed.
            leadFormCardModel.leadSubmissionModel.leadDataState.apply {
                leadCategory = LeadDataModel.LeadCategory.EMAIL
                fromEmail = formState.email.trim()
                fromPhone = formState.phone.formatPhoneNumber()
                fromName = formState.fullName
                fromFirstName = firstName
                fromLastName = lastName
                moveInDate = formState.moveInDate
                formName = FORM_NAME
                messageBody = formState.message
            }

            // Submits the lead and waits for the hestia callback result
            val hestiaResponse = submitHestiaBlock(leadManagerProvider(leadFormCardModel))

            // The let block ends with emit, which returns Unit, so the run branch executes only
            // when the result holds no exception.
            hestiaResponse.exceptionOrNull()
                ?.let { error ->
                    RealtorLog.logException(
                        error,
                        Action.RENT_SPECIALS_LEAD_SUBMISSION_FAILED,
                        DevAnalyticGroup.RENTALS
                    )
                    emit(RentSpecialsSubmissionState.Error(error.message))
                } ?: run {
                val leadSubmissionModel = hestiaResponse.getOrThrow()

                // Success carries the card model whose lead data now holds the submitted form
                // values.
                emit(RentSpecialsSubmissionState.Success(leadFormCardModel))
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled collector is not reported as a failed
            // submission.
            throw e
        } catch (e: Exception) {
            // Any other exception from the name, phone or LeadManager steps is logged under the
            // same action as a callback failure and emitted as Error.
            RealtorLog.logException(
                e,
                Action.RENT_SPECIALS_LEAD_SUBMISSION_FAILED,
                DevAnalyticGroup.RENTALS
            )
            emit(RentSpecialsSubmissionState.Error(e.message))
        }
    }
}

/**
 * Suspends until one of the three result callbacks resumes the continuation; the callbacks that do
 * nothing leave the caller suspended.
 */
suspend fun hestiaSubmit(leadManager: LeadManager): Result<LeadSubmissionModel> = suspendCoroutine { cont ->
    leadManager.onSubmit(
        (null),
        object : ILeadSubmission {

        override fun displayLeadSubmissionMessage(view: View) {
        }

        override fun onFailure(errorTitle: String, errorDescription: String) {
            // Only the description reaches the caller, as the exception message that ends up in
            // Error; the title is dropped.
            cont.resume(Result.failure(Exception(errorDescription)))
        }

        override fun onRequest() {
        }

        override fun onSuccess(submissionModel: LeadSubmissionModel?) {
            // A success that brings no submission model is turned into a failure, so the caller
            // sees an Error.
            if (submissionModel != null) cont.resume(Result.success(submissionModel))
            else cont.resume(Result.failure(NullPointerException(NULL_LEAD_SUBMISSION_MODEL)))
        }

        override fun onSuccessWithYMAL(
            results: MutableList<out MightAlsoLikeListingModel>,
            submissionModel: LeadSubmissionModel?
        ) {
            // The suggested listings are ignored, and the submission model is mapped the same way
            // as in onSuccess.
            val result = submissionModel?.let { Result.success(it) }
                ?: (Result.failure(NullPointerException(NULL_LEAD_SUBMISSION_MODEL)))

            cont.resume(result)
        }

        override fun onViewDetachedFromWindow() {
        }
    })
}

/**
 * Written into formName on every submission.
 */
private const val FORM_NAME = "contact_agent_new"
private const val NULL_LEAD_SUBMISSION_MODEL = "Null LeadSubmissionModel"
