package com.belvelix.ldplib.card.school.adapter;

import android.content.Context;

import com.belvelix.androidlib.adapters.ModelBasedAdapter;
import com.belvelix.androidlib.view.IModelView;
import com.belvelix.ldplib.card.school.view.PublicSchoolView;
import com.belvelix.ldplib.model.School;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.List;

/**
 * Lists the listing's private schools in the same rows as the public list, without the search
 * button.
 */
public class PrivateSchoolAdapter extends ModelBasedAdapter<School> {
    /** The listing's location; each school already carries its distance from it. */
    protected final LatLong latLong;

    public PrivateSchoolAdapter(List<School> schools, LatLong latLong) {
        super(schools);
        this.latLong = latLong;
    }

    @Override
    protected IModelView<School> createModelView(Context context) {
        return new PublicSchoolView(context);
    }
}
