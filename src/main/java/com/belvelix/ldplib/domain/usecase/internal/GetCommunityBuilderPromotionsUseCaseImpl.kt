/*
 * Holds a listing repository and a coroutine scope built once per instance on the injected
 * dispatcher; CoroutineScope gives that scope its own Job.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.GetCommunityBuilderPromotionsUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class GetCommunityBuilderPromotionsUseCaseImpl(
    private val listingDetailRepository: ListingDetailRepository,
    private val ioDispatcher: CoroutineDispatcher
) : GetCommunityBuilderPromotionsUseCase {
    private val scope = CoroutineScope(ioDispatcher)
}
