/*
 * A district pin whose image depends on the zoom level and on the selected or focused state.
 */
package com.belvelix.realtor.map.pin;

import android.content.Context;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.SchoolMarkerCollection;
import com.belvelix.realtor.school.SchoolDistrict;
import com.belvelix.realtor.search.results.activity.SrpSchoolProvider;

public class DistrictMarkerItem extends  AbstractSchoolMarkerItem {
	
	public DistrictMarkerItem(Context context, LatLong position, int zoomLevel,
			IconFactory iconFactory, SchoolDistrict district, SrpSchoolProvider schoolProvider, SchoolMarkerCollection collection) {
		super(context, position, zoomLevel, iconFactory, district, schoolProvider, collection);
	}
	
	/**
	 * Below zoom 16 the template's cached plain or focused icon is reused. From 16 up, a new
	 * labeled "District" icon is rendered into a pooled bitmap on each call, and the null third
	 * argument is not read.
	 */
	@Override
	public Icon createIcon() {
		return (zoomLevel < 16)
			? iconFactory.getDistrictTemplate().getIcon(selected || isFocused())
			: iconFactory.getDistrictTemplate().buildLabeledIcon("District", selected || isFocused(), null);
	}
	
	public SchoolDistrict getDistrict() {
		return (SchoolDistrict) school;
	}
}
