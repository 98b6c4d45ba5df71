/*
 * Supplies list rows for school districts. The list goes to the ModelBasedAdapter base, and this
 * class only chooses the row view, a new SchoolDistrictView on each createModelView call.
 */
package com.belvelix.realtor.view;

import android.content.Context;

import com.belvelix.androidlib.adapters.ModelBasedAdapter;
import com.belvelix.androidlib.view.IModelView;
import com.belvelix.realtor.listingdetail.schools.SchoolDistrictView;
import com.belvelix.realtor.school.SchoolDistrict;

import java.util.List;

public class SchoolDistrictsAdapter extends ModelBasedAdapter<SchoolDistrict> {

    /**
     * Protected, so only subclasses and classes in this package, such as SchoolDetailsActivity,
     * can create it.
     */
    protected SchoolDistrictsAdapter(List<SchoolDistrict> list) {
        super(list);
    }

    @Override
    protected IModelView<SchoolDistrict> createModelView(Context context) {
        return new SchoolDistrictView(context);
    }
}
