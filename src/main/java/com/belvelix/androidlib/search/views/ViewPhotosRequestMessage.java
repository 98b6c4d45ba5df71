/*
 * Wraps one RealtyEntity reference, fixed at construction and returned by its getter.
 */
package com.belvelix.androidlib.search.views;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

public class ViewPhotosRequestMessage {
	private final RealtyEntity entity;

	public ViewPhotosRequestMessage(RealtyEntity entity) {
		this.entity = entity;
	}

	public RealtyEntity getEntity() {
		return entity;
	}
}
