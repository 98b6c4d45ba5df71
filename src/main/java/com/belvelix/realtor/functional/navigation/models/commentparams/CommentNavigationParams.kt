package com.belvelix.realtor.functional.navigation.models.commentparams

import com.belvelix.realtor.functional.navigation.NavigationParams
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote

/**
 * Navigation params for comments
 * @param propertyId currently launched property
 * @param list - List of comments
 * @param listingId currently launched property
 * @param propertyStatus Status of the property
 */
class CommentNavigationParams(
	val propertyId: String,
	val listingId: String?,
	val propertyStatus: String,
	val propertyInfo: RmnPropertyInfoParams,
	val list : List<PropertyNote> = emptyList(),
	val pageId : String
) : NavigationParams
