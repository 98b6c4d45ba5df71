/*
 * Supplies SchoolView cards to a card pager from a list of ISchoolInfo. Every view it creates
 * receives the same inner callback, which forwards close clicks and search requests to the
 * listener given at construction, and drops them when that listener is null. bindView casts the
 * item and sets it as the view's model, and setItems replaces the list and then notifies.
 */
package com.belvelix.cardpager.adapter;

import android.content.Context;
import android.view.View;

import com.belvelix.cardpager.ISchoolViewCallback;
import com.belvelix.cardpager.view.SchoolView;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;

import java.util.List;

public class SchoolCardPagerAdapter extends CardPagerAdapter<ISchoolInfo> {
    private final ISchoolCardPagerAdapter listener;
    private final IconFactory iconFactory;
    /**
     * One callback instance is shared by every SchoolView this adapter creates.
     */
    private final ISchoolViewCallback viewCallback = new SchoolViewCallback();

    public SchoolCardPagerAdapter(Context context, ISchoolCardPagerAdapter listener, IconFactory iconFactory) {
        super(context);
        this.listener = listener;
        this.iconFactory = iconFactory;
    }

    @Override
    protected View createView() {
        return new SchoolView(context, viewCallback);
    }

    /**
     * A null or empty list leaves items empty; the pager is always notified.
     */
    public void setItems(List<ISchoolInfo> schools) {
        items.clear();

        if (schools != null) {
            items.addAll(schools);
        }

        notifyDataSetChanged();
    }

    @Override
    protected void bindView(View view, Object data) {
        SchoolView schoolView = (SchoolView) view;
        schoolView.setModel((ISchoolInfo) data);
    }

    /**
     * Receives the events that SchoolViewCallback forwards; its methods match those of
     * ISchoolViewCallback one for one.
     */
    public interface ISchoolCardPagerAdapter {
        void onSchoolCardCloseClicked();

        void onSchoolSearch(ISchoolInfo school);
    }

    private class SchoolViewCallback implements ISchoolViewCallback {
        @Override
        public void onSchoolCardCloseClicked() {
            if (listener != null) listener.onSchoolCardCloseClicked();
        }

        @Override
        public void onSchoolSearch(ISchoolInfo schoolInfo) {
            if (listener != null) listener.onSchoolSearch(schoolInfo);
        }
    }
}
