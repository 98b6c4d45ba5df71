/*
 * Fetches the consenting parties for a property on the injected IO dispatcher and reports the
 * outcome only through the callback. The steps run in a fixed order: check the property id, load
 * the listing detail from the repository, map that listing's consenting-parties data into request
 * input, then ask the same repository for the parties using the id and that input. The returned
 * Result is split into success or failure. Any Exception thrown along the way, including the
 * JepsenExceptions raised for missing data, ends in callback.failure, so the caller never sees a
 * throw.
 */
package com.belvelix.leadform.forsalejepsen.domain

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.ldplib.IGetConsentingPartiesCallback
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.data.exception.JepsenException
import com.belvelix.leadform.forsalejepsen.data.mapper.ConsentingPartiesInputMapper
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetConsentingPartiesUseCaseImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    val listingDetailRepository: ListingDetailRepository,
    private val consentingPartiesInputMapper: ConsentingPartiesInputMapper
) : GetConsentingPartiesUseCase {

    override fun invoke(
        propertyIndex: PropertyIndex?,
        callback: IGetConsentingPartiesCallback
    ) {
        // A fresh scope is built on each call and its Job is not kept, so invoke returns before
        // any work is done, and the callback methods run on an ioDispatcher thread.
        CoroutineScope(ioDispatcher).launch {
            try {
                // A null index or null property id throws here, before any repository call, and
                // reaches callback.failure through the JepsenException catch.
                val propId = propertyIndex?.propertyId
                    ?: throw JepsenException("property id null")

                // A null listing detail also throws, so the mapping step below always has a home
                // model to read from.
                val homeModel = listingDetailRepository.getListingDetail(propertyIndex)
                    ?: throw JepsenException("home not found for property id: ${propertyIndex.propertyId ?: ""}")

                val consentingPartiesInput =
                    consentingPartiesInputMapper.fromDataModel(homeModel.consentingPartiesData)

                val consentingParties = listingDetailRepository.getConsentingParties(
                    propId,
                    consentingPartiesInput
                )
                // Result.fold sends exactly one of success or failure, so a repository failure
                // that comes back as a value and is not thrown still reaches the callback.
                consentingParties.fold(
                    onSuccess = { callback.success(it) },
                    onFailure = { callback.failure(it) }
                )
            } catch (exception: ApolloNetworkException) {
                // All three catches forward to failure; the specific types are listed before
                // Exception because Kotlin picks the first matching clause.
                callback.failure(exception)
            } catch (exception: JepsenException) {
                callback.failure(exception)
            } catch (exception: Exception) {
                callback.failure(exception)
            }
        }
    }
}
