/*
 * Supplies map pin icons for school-district polygons through the polygon layer adapter's getIcon
 * hook. A focused district gets a text pin labelled with the localized district string, read
 * through the stored context. Any other district gets the template's cached simple pin. In both
 * cases the marker's selected state is passed on as the template's focused styling.
 */
package com.belvelix.map.adapters.school;

import android.content.Context;

import com.belvelix.map.R;
import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties;
import com.belvelix.pinrenderer.Icon;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;

@Deprecated
public abstract class SchoolDistrictMapLayerAdapterClassic extends AbstractPolygonMapLayerAdapter<SchoolDistrict> {

    final Context mContext;

    public SchoolDistrictMapLayerAdapterClassic(Context context, IconFactory pIconFactory, float pWeight, int fillColor, int strokeColor) {
        super(pIconFactory, pWeight, fillColor, strokeColor);
        mContext = context;
    }

    @Override
    protected Icon getIcon(IconFactory pIconFactory, MarkerProperties<SchoolDistrict> pMarkerProperties,
                           boolean hasFocus) {
        if (hasFocus) {
            return pIconFactory.getSchoolDistrictPinTemplateClassic().createTextIcon(mContext.getString(R.string.district), pMarkerProperties.isSelected(), null);
        } else {
            return pIconFactory.getSchoolDistrictPinTemplateClassic().getSimpleIcon(pMarkerProperties.isSelected());
        }
    }
}
