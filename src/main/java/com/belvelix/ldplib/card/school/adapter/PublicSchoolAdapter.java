package com.belvelix.ldplib.card.school.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belvelix.androidlib.adapters.ModelBasedAdapter;
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.androidlib.view.IModelView;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.card.school.view.PublicSchoolView;
import com.belvelix.ldplib.model.School;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.List;

import dagger.Lazy;

/**
 * Lists the listing's public schools. The screen supplies the icon factory for the rating badge
 * and the school search hooks; the search button of a row runs a search for its school.
 */
public class PublicSchoolAdapter extends ModelBasedAdapter<School> {
    /** The listing's location; each school already carries its distance from it. */
    protected final LatLong latLong;

    public PublicSchoolAdapter(List<School> schools, LatLong latLong) {
        super(schools);
        this.latLong = latLong;
    }

    @Override
    protected IModelView<School> createModelView(Context context) {
        return new PublicSchoolView(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PublicSchoolView view = (PublicSchoolView) super.getView(position, convertView, parent);
        final School school = getItem(position);
        Lazy<IconFactory> iconFactory = getIconFactory();
        if (iconFactory != null) {
            // Same badge as the schools card: the rating, or the fallback text when there is none.
            Integer rating = school.getGreatRating();
            String ratingText = rating == null || rating <= 0
                    ? parent.getResources().getString(R.string.N1) : rating.toString();
            view.setRatingDrawable(iconFactory.get().getSchoolPinTemplateClassic()
                    .createGreatRatingTextDrawable(ratingText, false));
        }
        view.getSearchButton().setVisibility(View.GONE);
        view.getSearchButton().setOnClickListener(v -> requestSchoolSearch(school));
        setupSchoolSearchVisibility(view);
        return view;
    }

    protected Lazy<IconFactory> getIconFactory() {
        return null;
    }

    protected void requestSchoolSearch(School school) {
    }

    protected void setupSchoolSearchVisibility(AbstractModelView casualSvh) {
    }
}
