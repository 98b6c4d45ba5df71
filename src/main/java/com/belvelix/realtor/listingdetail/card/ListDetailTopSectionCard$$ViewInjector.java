/*
 * Binds ListDetailTopSectionCard's view fields to views looked up by resource id, and clears them
 * again. inject asks the Finder for each required view in the source, then casts it to the field's
 * type. The quoted field description is what the Finder reports if a view is missing. reset nulls
 * the same fields, so the card keeps no view references after unbinding. The card calls
 * ButterKnife.inject(this) at the start of initViews, and none of these fields may be used before
 * that.
 */
package com.belvelix.realtor.listingdetail.card;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class ListDetailTopSectionCard$$ViewInjector<T extends com.belvelix.realtor.listingdetail.card.ListDetailTopSectionCard>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.property_type_text_view, "field 'mPropertyTypeTextView'");
        target.propertyTypeTextView = finder.castView(view, R.id.property_type_text_view, "field 'mPropertyTypeTextView'");

        view = finder.findRequiredView(source, R.id.bed_text_view, "field 'mBedTextView'");
        target.bedTextView = finder.castView(view, R.id.bed_text_view, "field 'mBedTextView'");

        view = finder.findRequiredView(source, R.id.bath_text_view, "field 'mBathTextView'");
        target.bathTextView = finder.castView(view, R.id.bath_text_view, "field 'mBathTextView'");

        view = finder.findRequiredView(source, R.id.sqft_text_view, "field 'mSqftTextView'");
        target.sqftTextView = finder.castView(view, R.id.sqft_text_view, "field 'mSqftTextView'");

        // dataTable is declared as a plain View, so the lookup result is assigned without a cast.
        view = finder.findRequiredView(source, R.id.data_table, "field 'mDataTable'");
        target.dataTable = view;

        view = finder.findRequiredView(source, R.id.lot_size_or_pet_text_view, "field 'mLotSizeOrPetTextView'");
        target.lotSizeOrPetTextView = finder.castView(view, R.id.lot_size_or_pet_text_view, "field 'mLotSizeOrPetTextView'");

        view = finder.findRequiredView(source, R.id.lot_size_or_pet_label_text_view, "field 'mLotSizeOrPetLabelTextView'");
        target.lotSizeOrPetLabelTextView = finder.castView(view, R.id.lot_size_or_pet_label_text_view, "field 'mLotSizeOrPetLabelTextView'");

        view = finder.findRequiredView(source, R.id.presented_by_text_view, "field 'mPresentedByTextView'");
        target.presentedByTextView = finder.castView(view, R.id.presented_by_text_view, "field 'mPresentedByTextView'");

        // The commute button and layout are bound like the text views. The card later hides or
        // shows the layout and sets the button's icon drawable.
        view = finder.findRequiredView(source, R.id.commute_time_image_button, "field 'mCommuteTimeButton'");
        target.commuteTimeButton = finder.castView(view, R.id.commute_time_image_button, "field 'mCommuteTimeButton'");

        view = finder.findRequiredView(source, R.id.commute_time_layout, "field 'mCommuteTimeLayout'");
        target.commuteTimeLayout = finder.castView(view, R.id.commute_time_layout, "field 'mCommuteTimeLayout'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the ten fields that inject assigns.
        target.propertyTypeTextView = null;
        target.bedTextView = null;
        target.bathTextView = null;
        target.sqftTextView = null;
        target.dataTable = null;
        target.lotSizeOrPetTextView = null;
        target.lotSizeOrPetLabelTextView = null;
        target.presentedByTextView = null;
        target.commuteTimeButton = null;
        target.commuteTimeLayout = null;
    }
}
