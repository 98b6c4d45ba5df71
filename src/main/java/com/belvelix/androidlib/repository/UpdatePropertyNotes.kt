/*
 * Wraps a list of property notes as an EventAction, compared by value through the list.
 */
package com.belvelix.androidlib.repository

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote

data class UpdatePropertyNotes(val list: List<PropertyNote>) : EventAction()
