package com.belvelix.ldplib.gallery.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import kotlinx.coroutines.flow.Flow

interface GetGalleryPropertyDetailUseCase {
    /**
     * The element type of the returned flow is left open.
     */
    fun getPropertyDetailFlow(propertyIndex: PropertyIndex): Flow<*>
}
