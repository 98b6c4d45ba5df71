/*
 * Builds the display data for an agent affiliation result screen from a status and an error type,
 * and emits it as one successful Result in a single-value flow. Each private helper maps the
 * status to a single field: a drawable or string resource, a test tag, or a content description.
 * getAgentAffiliationStatusData calls every helper once and puts the values into one
 * AgentAffiliationStatusData. Every when covers all four statuses with no else branch, so a new
 * status needs a branch in each helper. The helpers are independent, so calling them in any order
 * gives the same result.
 */
package com.obdato.functional.agent.domain.internal

import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusDataUseCase
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatus
import com.obdato.functional.agent.presentation.model.AgentAffiliationStatusData
import com.obdato.functional.agent.presentation.model.states.RmnErrorTypes
import com.obdato.functional.rdc_agent.R
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.flowOf

internal class GetAgentAffiliationStatusDataUseCaseImpl @Inject constructor() : GetAgentAffiliationStatusDataUseCase {

    /**
     * Gives the drawable shown for the status. It is paired with getImageKey and
     * getImageContentDescription, which describe the same image.
     */
    private fun getImageRes(status: AgentAffiliationStatus): Int = when (status) {
        AgentAffiliationStatus.Connected ->
            R.drawable.agent_connected_image
        AgentAffiliationStatus.Disconnected ->
            R.drawable.agent_disconnected_image
        AgentAffiliationStatus.Failed ->
            R.drawable.agent_failed_image
        AgentAffiliationStatus.InvalidOrExpiredLink ->
            R.drawable.agent_invalid_or_expired_link_image
    }

    /**
     * The result is stored as imageTestTag. It also sits with the image resource and description
     * chosen for the same status.
     */
    private fun getImageKey(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected ->
            "invite_success_image"
        AgentAffiliationStatus.Disconnected ->
            "agent_disconnectionSuccess_image"
        AgentAffiliationStatus.Failed ->
            "agent_failure_image"
        AgentAffiliationStatus.InvalidOrExpiredLink ->
            "agent_failure_invalid_or_expired_image"
    }

    /**
     * Literal text used as the image's accessibility description. It is fixed English text and
     * does not come from a string resource.
     */
    private fun getImageContentDescription(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected -> "Confetti Image"
        AgentAffiliationStatus.Disconnected -> "Agent Disconnection Success Image"
        AgentAffiliationStatus.Failed -> "Agent Connection Failure Image"
        AgentAffiliationStatus.InvalidOrExpiredLink -> "Agent Connection invalid or expired link Image"
    }

    /**
     * Gives the title string resource, and getHeadingKey gives its matching test tag.
     */
    private fun getHeadingRes(status: AgentAffiliationStatus): Int = when (status) {
        AgentAffiliationStatus.Connected -> R.string.agent_connected_heading
        AgentAffiliationStatus.Disconnected -> R.string.agent_disconnected_heading
        AgentAffiliationStatus.Failed -> R.string.agent_failed_heading
        AgentAffiliationStatus.InvalidOrExpiredLink -> R.string.agent_invalid_or_expired_link_heading
    }

    private fun getHeadingKey(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected -> "invite_success_heading"
        AgentAffiliationStatus.Disconnected -> "agent_disconnectionSuccess_title"
        AgentAffiliationStatus.Failed -> "agent_failure_title"
        AgentAffiliationStatus.InvalidOrExpiredLink -> "agent_failure_invalid_or_expired_title"
    }

    /**
     * This is the only helper that reads errorType, and only for Failed. Failed with
     * AgentProfileError gives the profile-error description, and Failed with any other error type
     * gives the generic failed description. For every other status the error type is ignored.
     */
    private fun getDescriptionRes(status: AgentAffiliationStatus, errorType: RmnErrorTypes): Int =
        when (status) {
            AgentAffiliationStatus.Connected -> R.string.agent_connected_description
            AgentAffiliationStatus.Disconnected -> R.string.agent_disconnected_description
            AgentAffiliationStatus.Failed ->
                if (errorType is RmnErrorTypes.AgentProfileError) R.string.agent_profile_error_description
                else R.string.agent_failed_description
            AgentAffiliationStatus.InvalidOrExpiredLink -> R.string.agent_invalid_or_expired_link_description
        }

    /**
     * The description test tag depends only on status. Both Failed description variants therefore
     * share "agent_failure_description".
     */
    private fun getDescriptionKey(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected -> "invite_success_body"
        AgentAffiliationStatus.Disconnected -> "agent_disconnectionSuccess_description"
        AgentAffiliationStatus.Failed -> "agent_failure_description"
        AgentAffiliationStatus.InvalidOrExpiredLink -> "agent_failure_invalid_or_expired_description"
    }

    private fun getButtonTextRes(status: AgentAffiliationStatus): Int = when (status) {
        AgentAffiliationStatus.Connected -> R.string.agent_connected_button
        AgentAffiliationStatus.Disconnected -> R.string.agent_disconnected_button
        AgentAffiliationStatus.Failed -> R.string.agent_failed_button
        AgentAffiliationStatus.InvalidOrExpiredLink -> R.string.agent_invalid_or_expired_link_button
    }

    /**
     * Test tag for the action button, paired with getButtonTextRes for the same status.
     */
    private fun getButtonKey(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected -> "invite_success_continue_button"
        AgentAffiliationStatus.Disconnected -> "agent_disconnectionSuccess_button"
        AgentAffiliationStatus.Failed -> "agent_failure_button"
        AgentAffiliationStatus.InvalidOrExpiredLink -> "agent_failure_invalid_or_expired_button"
    }

    /**
     * Literal English text stored as the button's content description, while the visible label
     * comes from getButtonTextRes.
     */
    private fun getButtonText(status: AgentAffiliationStatus): String = when (status) {
        AgentAffiliationStatus.Connected -> "Open dashboard"
        AgentAffiliationStatus.Disconnected -> "Back to Search"
        AgentAffiliationStatus.Failed -> "Return to my agent"
        AgentAffiliationStatus.InvalidOrExpiredLink -> "Close"
    }

    /**
     * The flow emits one success and then completes. No branch builds a failure, and every
     * non-null status/errorType pair yields data. The realtor image fields stay the same whatever
     * the input.
     */
    override fun getAgentAffiliationStatusData(
        status: AgentAffiliationStatus,
        errorType: RmnErrorTypes
    ) =
        flowOf(
            Result.success(
                AgentAffiliationStatusData(
                    status = status,
                    imageResourceId = getImageRes(status),
                    imageTestTag = getImageKey(status),
                    imageContentDescription = getImageContentDescription(status),
                    titleResourceId = getHeadingRes(status),
                    titleTestTag = getHeadingKey(status),
                    descriptionResourceId = getDescriptionRes(status, errorType),
                    descriptionTestTag = getDescriptionKey(status),
                    buttonTextResourceId = getButtonTextRes(status),
                    buttonTestTag = getButtonKey(status),
                    buttonContentDescription = getButtonText(status),
                    realtorImageResourceId = R.drawable.realtor_plus_logo,
                    realtorImageTestTag = "invite_success_realtor_image",
                    realtorImageContentDescription = "obdato.com+ Image"
                )
            )
        )
}
