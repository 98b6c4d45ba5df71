/*
 * Supplies rating-colored pins for individual schools through the polygon layer adapter's getIcon
 * hook. Unfocused schools get a plain pin, while a focused one gets a text pin labelled by its
 * type and grades; the marker's selected state is passed on as the template's focused styling.
 */
package com.belvelix.map.adapters.school;

import com.belvelix.functional.rdc_map.presentation.ui.properties.MarkerProperties;
import com.belvelix.pinrenderer.Icon;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolType;
import com.belvelix.realtor_core.javalib.model.responses.School;

@Deprecated
public abstract class SchoolMapLayerAdapterClassic extends AbstractPolygonMapLayerAdapter<School> {

    public SchoolMapLayerAdapterClassic(IconFactory pIconFactory, float pWeight, int fillColor, int strokeColor) {
        super(pIconFactory, pWeight, fillColor, strokeColor);
    }

    @Override
    protected Icon getIcon(IconFactory pIconFactory, MarkerProperties<School> pMarkerProperties,
                           boolean hasFocus) {
        if (!hasFocus) {
            return pIconFactory.getSchoolPinTemplateClassic().getSimpleIcon(pMarkerProperties.isSelected(), pMarkerProperties.getData().getGreatRating());
        }

        School school = pMarkerProperties.getData();
        String label;
        // Private schools always read "Private". Other schools need both grade bounds to show a
        // range, so abbreviations "K" and "5" give "K-5"; with either bound null the school's
        // level string is used instead.
        if (school.getSchoolType() == SchoolType.PRIVATE) {
            label = "Private";
        } else {
            label = school.getLowGradeLevel() != null && school.getHighGradeLevel() != null ?
                    String.format("%s-%s", school.getLowGradeLevel().getAbbreviatedValue(), school.getHighGradeLevel().getAbbreviatedValue()) : school.getLevelString();
        }

        return pIconFactory.getSchoolPinTemplateClassic().createTextIcon(label, pMarkerProperties.isSelected(), school.getGreatRating());
    }
}
