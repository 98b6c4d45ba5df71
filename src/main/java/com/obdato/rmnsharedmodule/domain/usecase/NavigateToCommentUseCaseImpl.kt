/*
 * Builds an Android Intent that opens the comment screen for one property and hands it back as a
 * one-item Flow of Result. It reads the current property notes map from the repository and takes
 * the entries stored under the property's id. It packs them into comment navigation params along
 * with the property's ids, status text, address, price and photo URL. The router then resolves
 * those params for the "comment" route. Any exception thrown while building the Intent, including
 * no target being found, becomes a failed Result instead of being thrown to the caller.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.content.Intent
import android.net.Uri
import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.commentparams.CommentNavigationParams
import com.belvelix.realtor.functional.navigation.models.commentparams.RmnPropertyInfoParams
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.models.moveanalytictracking.PageId
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class NavigateToCommentUseCaseImpl @Inject constructor(
    private val appRouter: Router,
    private val propertyNotesRepository: IPropertyNotesRepository
) : NavigateToCommentUseCase {

    override fun navigateToComment(
        propertyIndex: PropertyIndex,
        propertyStatus: PropertyStatus,
        propertyInfo: RmnPropertyInfo
    ): Flow<Result<Intent>> {
        val result = runCatching {
            // Reads the repository's current value once, so notes that change after this call are
            // not reflected in the Intent.
            val propertiesMap = propertyNotesRepository.getPropertyNotesMap().value
            // A null map or a property id with no entry both fall back to an empty value, so the
            // comment screen opens with no existing comments instead of failing.
            val existingComments = propertiesMap?.get(propertyIndex.propertyId).orEmpty()

            val targets = appRouter.findIntentTarget(
                NavigationRequest(
                    route = Uri.parse("comment"),
                    params = CommentNavigationParams(
                        propertyId = propertyIndex.propertyId,
                        listingId = propertyIndex.listingId,
                        propertyStatus = propertyStatus.toString(),
                        propertyInfo = RmnPropertyInfoParams(
                            address = propertyInfo.address,
                            price = propertyInfo.price,
                            imageUrl = propertyInfo.photoUrl
                        ),
                        list = existingComments,
                        pageId = PageId.COMMENT.value
                    )
                )
            )

            // Both a null target and a target without an Intent throw here, and runCatching turns
            // that into Result.failure.
            targets?.intent ?: throw IllegalStateException("No intent found for comment")
        }
        return flowOf(result).catch { exception ->
            emit(Result.failure(exception))
        }
    }

    companion object
}
