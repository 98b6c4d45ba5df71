/*
 * Builds search criteria from the location tab's widgets, keeps the tab's save button in step with
 * edits, and settles the location before a search runs. onCriteriaChange builds fresh criteria
 * with createSearchCriteriaFromForm and compares them with the tab's previous criteria to decide
 * whether saving is allowed. createSearchCriteriaFromForm takes sort styles from the dialog's
 * original criteria, reads price, bed, bath, radius and feature widgets, and picks where the
 * location comes from. applyReverseGeocodeIfNeeded then fills in the LocationCriteria from the
 * current location, from the original criteria, or through the dialog's location parser, and
 * reports through a ReverseGeocodeListener. The helper's only field is the tab; all other state is
 * read from the tab and its SearchDialog.
 */
package com.belvelix.realtorlib.search;

import android.location.Address;
import android.text.Editable;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.LocationParser;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;
import com.belvelix.javalib.utils.Serializables;
import com.belvelix.realtorlib.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class SearchDialogLocationHelper
{
	/**
	 * The tab whose widgets are read; the dialog is reached through it, so the tab must already
	 * have its dialog set.
	 */
	private SearchDialogLocationTab mLocationTab;
	
	SearchDialogLocationHelper(final SearchDialogLocationTab locationTab)
	{
		this.mLocationTab = locationTab;
	}
	SearchDialog getDialog()
	{
		return mLocationTab.getSearchDialog();
	}
	SearchDialogLocationTab getTab()
	{
		return mLocationTab;
	}
	/**
	 * Does nothing while the tab has no previous criteria, because there is nothing to compare
	 * with. Blank location text always disables saving. A location text change enables it.
	 * Otherwise saving is disabled only when the new criteria quasi-equal the previous ones and
	 * those were already saved.
	 */
	void onCriteriaChange(boolean locationTextChange)
	{
		FormSearchCriteria previousSearchCriteria = mLocationTab.mPreviousSearchCriteria;
		if(previousSearchCriteria != null)
		{
			FormSearchCriteria newSC = createSearchCriteriaFromForm();
			
			boolean saveEnabled;
			if(Strings.isEmptyOrWhiteSpace(mLocationTab.mLocationTextView.getText().toString()))
			{
				saveEnabled = false;
			}
			else if(locationTextChange)
			{
				saveEnabled = true;
			}
			else if(newSC.quasiEquals(previousSearchCriteria) && previousSearchCriteria.isSaved())
			{
				saveEnabled = false;
			}
			else 
			{
				saveEnabled = true;
			}
			
			// isSavable can only turn an enabled result off; it never enables saving that the
			// checks above disabled.
			if(saveEnabled)
				saveEnabled = newSC.isSavable();
			
			mLocationTab.setSaveEnabled(saveEnabled);
			
            // Every edit resets the preview label and enables reset, whatever save state was
            // chosen.
            mLocationTab.mPreviewSearchButton.setText(R.string.preview_search_button);
                    getTab().mResetButton.setEnabled(true);
		}
	}
	
	/**
	 * Returns new criteria on each call. The sale or rental part is built first, then price,
	 * location, radius, beds, baths and square feet are set on it, and finally the tab and the
	 * selected suggestion are applied.
	 */
	FormSearchCriteria createSearchCriteriaFromForm()
	{
                SortStyle[] orig = getDialog().originalSearchCriteria.getSortStyleOptions();
                SortStyle selectedSortStyle = null;
                SortStyle[] origSortStyles = null;
                // After the current location button is clicked, CLOSE_TO_ORIGIN_ASC is appended to
                // the original options and the session style for it is selected. Otherwise the
                // original options and selection are kept.
                if(getTab().getCurrentLocationClickedFlag())
                {
                        selectedSortStyle = SearchCriteria.getSessionSortStyle(SortStyle.CLOSE_TO_ORIGIN_ASC);
                        List<SortStyle> newSortStyles = new ArrayList<SortStyle>();
                        for(SortStyle ss : orig)
                        {
                                newSortStyles.add(ss);
                        }
                        newSortStyles.add(SortStyle.CLOSE_TO_ORIGIN_ASC);
                        origSortStyles = newSortStyles.toArray(new SortStyle[0]);
                }
                else
                {
                        selectedSortStyle = getDialog().originalSearchCriteria.getSelectedSortStyle();
                        origSortStyles = orig;
                }

                FormSearchCriteria seedCriteria;
                // Rental criteria drop every for-sale-only sort style. If the selected style was
                // one of them, or nothing was selected, the first remaining style is used instead.
                if(mLocationTab instanceof RentalLocationTab)
                {
                        SortStyle[] sortStyles;
                        List<SortStyle> newSortStyles = new ArrayList<SortStyle>();
                        for(SortStyle ss : origSortStyles)
                        {
                                if(!ss.isForSaleOnly())
                                {
                                        newSortStyles.add(ss);
                                }
                                else
                                {
                                        if(ss.equals(selectedSortStyle))
                                                selectedSortStyle = null;
                                }
                        }
                        sortStyles = newSortStyles.toArray(new SortStyle[0]);
                        if(selectedSortStyle == null)
                        {
                                selectedSortStyle = sortStyles[0];
                        }
                        RentalSearchCriteria searchCriteria = new RentalSearchCriteria(
                                sortStyles,
                                selectedSortStyle,
                                -1, -1,  //min max price set later
                                false);  //saved is handled later
                        searchCriteria.setRentalFeatures(mLocationTab.mRentalFeatureView.getCriteriaValue());
                        searchCriteria.setPetPolicies(mLocationTab.mPetPolicyView.getCriteriaValue());

                        Set<RentalPropertyType> types = CollectionUtil.newHashSet(
                                mLocationTab.mRentalPropertyTypeView.getCriteriaValue(), RentalPropertyType.values());
                        searchCriteria.setPropertyTypes(types);
                        seedCriteria = searchCriteria;
                }
                else 
                {
                // The sale path keeps all sort styles, including the one that may have been
                // appended above.
                SaleSearchCriteria searchCriteria = new SaleSearchCriteria(
                                origSortStyles,
                                selectedSortStyle,  //the selected style may have been tweeked above
                                -1, -1,  //min max price set later
                                false);  //saved is handled later
                searchCriteria.setLotSize(mLocationTab.mLotSizeView.getCriteriaValue());
                searchCriteria.setHomeAge(mLocationTab.mHomeAgeView.getCriteriaValue());
                searchCriteria.setHomeFeatures(mLocationTab.mHomeFeatureView.getCriteriaValue());
                searchCriteria.setLotFeatures(mLocationTab.mLotFeatureView.getCriteriaValue());
                searchCriteria.setCommunityFeatures(mLocationTab.mCommunityFeatureView.getCriteriaValue());

                Set<SalePropertyType> types = CollectionUtil.newHashSet(
                		mLocationTab.mPropertyTypeView.getCriteriaValue(), SalePropertyType.values());
                searchCriteria.setSalePropertyTypes(types);
                
                seedCriteria = searchCriteria;
                }
                

                String priceStr = mLocationTab.mMinPriceEditText.getText().toString();
                int minPrice = PriceCriteriaHelper.parsePriceText(priceStr);
                int maxPrice = PriceCriteriaHelper.parsePriceText(mLocationTab.mMaxPriceEditText.getText().toString());
                
                //Makes sure the minPrice and maxPrice aren't reversed.
                if (minPrice!=0 && maxPrice !=0 && minPrice > maxPrice)
                {
                	int temp = minPrice;
                	minPrice = maxPrice;
                	maxPrice = temp;
                }

                String locationText = mLocationTab.mLocationTextView.getText().toString();
                // The location source is chosen in this order. A selected suggestion whose text
                // matches the field, trimmed and ignoring case, supplies the address and search
                // method. Unchanged text restores the original header prefix and location. Text
                // exactly equal to the dialog's knownGeocodedText uses its known address. Any
                // other text sets no address.
                seedCriteria.picketedupFromSuggestion = false;
                if ((mLocationTab.mSelectedSuggestion != null) &&
                	mLocationTab.mSelectedSuggestion.getSuggestedText().trim().equalsIgnoreCase(mLocationTab.mLocationTextView.getText().toString().trim())) {
                        Address addrinfo = mLocationTab.mSelectedSuggestion.getAddress();
                        seedCriteria.getLocationCriteria().setAddress(addrinfo);
                        seedCriteria.getLocationCriteria().setSearchMethod(mLocationTab.mSelectedSuggestion.getSearchMethod());
                        seedCriteria.picketedupFromSuggestion = true;
                }
                //If the location text hasn't changed, set it back to the passed-in original.
                else if(!locationTextHasChangedSinceDialogOpened())
                {
                        seedCriteria.setHeaderPrefix(getDialog().originalSearchCriteria.getHeaderPrefix());
                        seedCriteria.getLocationCriteria().setAddress(getDialog().originalSearchCriteria.getLocationCriteria());
                }
                //where we manually resolved the text through the geocoder without a picketup
                else if(locationText.equals(getDialog().knownGeocodedText))
                {
                        seedCriteria.getLocationCriteria().setAddress(getDialog().knownGeocodedAddress);
                }
                //otherwise the location was typed in and is present only as text

		seedCriteria.setRadius(mLocationTab.mRadiusView.getCriteriaValue().intValue());
                // The description is always the raw field text, even when the address came from a
                // suggestion.
                seedCriteria.setDescription(locationText);
		seedCriteria.setMinPrice(minPrice);
		seedCriteria.setMaxPrice(maxPrice);
		
                // The factorer converts the seek bar position before storing it. A minimum of 0 or
                // less is stored as 0, and a maximum of 5 or more is also stored as 0.
                int beds = mLocationTab.mFactorer.down(mLocationTab.mBedSeekBar.getSelectedMinValue().intValue());
                if(beds <= 0)
                        beds = 0;
                seedCriteria.setMinBeds(beds);
        
                beds = mLocationTab.mFactorer.down(mLocationTab.mBedSeekBar.getSelectedMaxValue().intValue());
                if(beds >= 5)
                        beds = 0;
                seedCriteria.setMaxBeds(beds);
        
                int bathsInt = mLocationTab.mFactorer.down(mLocationTab.mBathSeekBar.getSelectedMinValue().intValue());
                // Bath values are halved, so a factored 3 gives 1.5 baths. A minimum of 1.0 or
                // less is stored as 0; for example, a factored 2 gives 1.0, which is stored as 0.
                float baths = (bathsInt) / 2.0F;
                if(baths <= 1.00F)
                        baths = 0.0F;
                seedCriteria.setMinBaths(baths);
                
                baths = mLocationTab.mFactorer.down(mLocationTab.mBathSeekBar.getSelectedMaxValue().intValue()) / 2.0F;
                // A maximum of 6.0 or more, that is a factored 12 or above, is stored as 0.
                if(baths >= 6.0F)
                        baths = 0.0F;
                seedCriteria.setMaxBaths(baths);
                
                seedCriteria.setListingSquareFeet(mLocationTab.mListingSquareFeetView.getCriteriaValue().intValue());
                
                // The tab receives the built criteria before the selected suggestion is attached
                // and the criteria are returned.
                mLocationTab.setSearchCriteriaFromForm(seedCriteria);
                seedCriteria.setSelectedSuggestion(mLocationTab.getSelectedSuggestion());
					return seedCriteria;
	}
	
	/**
	 * Exact, case-sensitive comparison with the original criteria's searchable description.
	 */
	private boolean locationTextHasChangedSinceDialogOpened()
	{
		Editable locationText = mLocationTab.mLocationTextView.getText();
		String originalText = getDialog().originalSearchCriteria.getSearchableDescription();
		return !locationText.toString().equals(originalText);
	}
	
	/**
	 * The branches are tried in order. The first two both replace the location with the last known
	 * current location and call onSuccess at once. The third parses the text remotely, and the
	 * listener is called later from the parser's callback. The last reuses the original location
	 * and calls onSuccess at once.
	 */
	void applyReverseGeocodeIfNeeded(final FormSearchCriteria searchCriteria, final ReverseGeocodeListener reGeocodeListener)
	{
		if(isCurrentLatLongAndAddressAvailable())
		{
			applyCurrentLatLong(searchCriteria);
			reGeocodeListener.onSuccess(searchCriteria);
		}
		else if(isCurrentLatLongAvailable())
		{
			applyCurrentLatLong(searchCriteria);
			reGeocodeListener.onSuccess(searchCriteria);
		}
		else if(shouldReverseGeoCode())
		{
			requestRemoteAddressParse(
                            mLocationTab.mLocationTextView.getText().toString(),
                            searchCriteria, reGeocodeListener);
		}
		else
		{
			LocationCriteria origLocationCriteria = getDialog().originalSearchCriteria.getLocationCriteria();
			// If the clone comes back null, the original LocationCriteria instance itself is set
			// on the new criteria.
			LocationCriteria _origLocationCriteria = Serializables.clone(origLocationCriteria);
			if(_origLocationCriteria==null)
				_origLocationCriteria = origLocationCriteria;
			searchCriteria.setLocationCriteria(_origLocationCriteria);
			reGeocodeListener.onSuccess(searchCriteria);
		}
	}
	
	/**
	 * Replaces the whole LocationCriteria with one holding only the last known position, so any
	 * address set on the form criteria is discarded.
	 */
	private void applyCurrentLatLong(FormSearchCriteria searchCriteria)
	{
		LocationCriteria radiusLocationCriteria = new LocationCriteria();
		radiusLocationCriteria.setLatLong(new LatLong(getDialog().lastKnownCurrentLocation));
		searchCriteria.setLocationCriteria(radiusLocationCriteria);
	}
	
	/**
	 * Remote parsing happens only for usable text that differs from the text the dialog opened
	 * with.
	 */
	private boolean shouldReverseGeoCode()
	{
		return isLocationTextKnown() && locationTextHasChangedSinceDialogOpened();
	}
	
	/**
	 * Compares the field with knownGeocodedText ignoring case, unlike the exact match used in
	 * createSearchCriteriaFromForm.
	 */
	private boolean isCurrentLatLongAndAddressAvailable()
	{
		return getDialog().lastKnownCurrentLocation!=null &&
				getDialog().knownGeocodedText!=null &&
				getDialog().knownGeocodedText.equalsIgnoreCase(
						mLocationTab.mLocationTextView.getText().toString());
	}
	
	private boolean isCurrentLatLongAvailable()
	{
		return !isLocationTextKnown() && getDialog().lastKnownCurrentLocation != null;
	}
	
	/**
	 * Text counts as known when it is not blank and is not exactly
	 * SearchCriteria.UNKNOWN_ADDRESS_TEXT.
	 */
	private boolean isLocationTextKnown()
	{
		String locationText = mLocationTab.mLocationTextView.getText().toString();
		return !Strings.isEmptyOrWhiteSpace(locationText) && 
				!SearchCriteria.UNKNOWN_ADDRESS_TEXT.equals(locationText);
	}
	
	private void requestRemoteAddressParse(String locationText, final FormSearchCriteria searchCriteria,
			final ReverseGeocodeListener reGeocodeListener)
	{
		getDialog().locationParser.go(locationText, new LocationParser.Listener()
		{
			@Override
			public void onSuccess(String searchText, LocationCriteria locationCriteria)
			{
				// On success the parsed location replaces the form's location and its formatted
				// address becomes the description. The id and save date are cleared before the
				// listener is told.
				searchCriteria.setLocationCriteria(locationCriteria);
				searchCriteria.setDescription(locationCriteria.getFormattedAddress());
				searchCriteria.clearIdAndSaveDate();
				reGeocodeListener.onSuccess(searchCriteria);
			}
			@Override
			public void onUnknown(String searchText)
			{
				// An unknown location and a parse failure both reach the caller as onFailure.
				reGeocodeListener.onFailure();
			}
			
			@Override
			public void onCancel(String searchText)
			{
				reGeocodeListener.onCancel();
			}
			@Override
			public void onFailure(String searchText)
			{
				reGeocodeListener.onFailure();
			}
			
			@Override
			public void onOption(String searchText)
			{
            }
		});
	}
}
