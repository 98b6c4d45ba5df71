package com.belvelix.ldplib.gallery.domain.usecase

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.flow.Flow

interface GetGalleryPropertyDetailUseCase {
    /**
     * The listing's models as the repository loads them.
     */
    fun getPropertyDetailFlow(propertyIndex: PropertyIndex): Flow<ListingDetailModel>
}
