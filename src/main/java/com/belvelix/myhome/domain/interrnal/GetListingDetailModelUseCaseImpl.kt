package com.belvelix.myhome.domain.interrnal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.utils.IHomeDataMapper
import com.belvelix.myhome.domain.model.ListingDetailModelState
import com.belvelix.myhome.domain.usecase.GetListingDetailModelUseCase
import javax.inject.Inject

internal class GetListingDetailModelUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val homeDataMapper: IHomeDataMapper
) : GetListingDetailModelUseCase {

    override suspend fun invoke(
        propertyId: String,
        listingId: String?,
        listingType: String?
    ): ListingDetailModelState {

        val listingDetail = listingDetailRepository.getListingDetail(
            givenPropertyId = propertyId,
            listingId = listingId,
            listingType = listingType
        )

        // A null detail maps straight to Failure, and nothing is mapped or saved in that case.
        return if (listingDetail != null) {

            //Transforms the raw API data into a UI designed Model
            val listingDetailModel = homeDataMapper.toListingDetailModel(listingDetail)

            //Saves it in the repository
            listingDetailRepository.saveListingDetailModel(listingDetailModel)

            // The flag is true only when home is non-null and is off the market; a null home
            // gives false.
            ListingDetailModelState.Success(
                listingDetailModel = listingDetailModel,
                isOffMarket = listingDetail.home?.takeIf { it.isOffMarket() } != null
            )

        } else {
            ListingDetailModelState.Failure
        }

    }

}
