/*
 * Creates a PrivateSchoolView for each row that the ModelBasedAdapter base builds from the given
 * list of School models.
 */
package com.belvelix.realtor.view;

import android.content.Context;

import com.belvelix.androidlib.adapters.ModelBasedAdapter;
import com.belvelix.androidlib.view.IModelView;
import com.belvelix.realtor.listingdetail.schools.PrivateSchoolView;
import com.belvelix.realtor.school.School;

import java.util.List;

public class PrivateSchoolAdapter extends ModelBasedAdapter<School> {

    /**
     * Protected, so only this package and subclasses can create one.
     */
    protected PrivateSchoolAdapter(List<School> modelList) {
        super(modelList);
    }

    @Override
    protected IModelView<School> createModelView(Context context) {
        return new PrivateSchoolView(context);
    }

}
