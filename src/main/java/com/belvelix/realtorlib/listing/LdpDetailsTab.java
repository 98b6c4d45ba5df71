/*
 * Renders the details tab of a listing page: provider entries with an MLS disclaimer footer, tax
 * and sale history tables, feature categories and a special promotion link. Each onDetailUpdate
 * redraws all of them from the given listing, and every section first removes what the previous
 * listing put there, so the tab can be reused as listings change. Listings with hasProperty take
 * provider data, MLS and features from their property; PlanDetail listings get the new-home title
 * and the promotion; the history sections and memo are hidden for both. Views are looked up
 * through getView, so updates need the view created.
 */
package com.belvelix.realtorlib.listing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.mls.Mls;
import com.belvelix.realtorlib.model.CatagoryEntry;
import com.belvelix.realtorlib.model.ClientProviderItemEntry;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.model.SubDivision;
import com.belvelix.realtorlib.search.DialPhoneClickListener;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("ValidFragment")
public class LdpDetailsTab extends LdpTab {
	/**
	 * Tag marking inflated tax rows, used to find and remove them before redrawing.
	 */
	private static final String TAG_FOR_TAX_DATA_ROW = "tax_data_row";
	private static final String TAG_FOR_SPECIAL_PROMOTION = "special_promotion";

	private LdpSection mListingProviderSection;
	private TextView mListingProviderFooter;
	/**
	 * Appended to provider labels whose item asks for the MLS disclaimer and put before the
	 * disclaimer text in the footer, so the mark ties the two together.
	 */
	private static final String MLS_DISCLAIMER_ANNOTATION_INDICATOR = "**";

    public LdpDetailsTab() {
    }
    public LdpDetailsTab(int scrollViewId) {
        super(scrollViewId);
    }
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        return inflater.inflate(R.layout.listing_detail_tab_content_details, null);
    }
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		mListingProviderSection = (LdpSection)getView().findViewById(R.id.listing_provider_section);
		mListingProviderFooter = (TextView) getView().findViewById(R.id.listing_provider_footer);
	}

	@Override
	void onDetailUpdate(ListingDetail updatedListing) {
		super.onDetailUpdate(updatedListing);
		_onDetailUpdate(updatedListing);
	}

	private void _onDetailUpdate(ListingDetail updatedListing) {
		renderListingProviderSection(updatedListing);
		renderTaxHistorySection(updatedListing);
		renderSaleHistorySection(updatedListing);
		// the sale and tax memo is hidden for rentals and new-home plans
		getView().findViewById(R.id.sale_and_tax_memo).setVisibility((updatedListing.hasProperty() || updatedListing instanceof PlanDetail) ? View.GONE : View.VISIBLE);
		renderFeatures(updatedListing);
		renderSpecialPromotionSection(updatedListing);
	}

	/**
	 * Provider data and MLS come from the property when there is one, else from the listing; the
	 * disclaimer is used only when its text is non-empty.
	 */
	private void renderListingProviderSection(ListingDetail updatedListing) {
		ClientProviderItemEntry[] clientProviderData = null;
		Mls mls = null;
		String mlsDisclaimerText = null;
		if (updatedListing.hasProperty()) {
			clientProviderData = updatedListing.getProperty().clientProviderData;
			mls = updatedListing.getProperty().mls;
		} else {
			clientProviderData = updatedListing.clientProviderData;
			mls = updatedListing.getMls();
		}

		if (mls != null && mls.disclaimer != null && Strings.isNonEmpty(mls.disclaimer.text)) {
			mlsDisclaimerText = (mls.disclaimer.text);
		}

		// Old entries and footer text are cleared before anything is added, so entries from the
		// previous listing never remain.
		mListingProviderFooter.setText("");
		mListingProviderSection.removeAllPanelEntries();

		if (clientProviderData != null && clientProviderData.length != 0) {
			mListingProviderSection.setVisibility(View.VISIBLE);

			boolean oddBackground = true;
			for (ClientProviderItemEntry item : clientProviderData) {
				String itemText = item.item;
				// showMlsDisclaimer is a Boolean, so null counts as false; a label Year Built with
				// the flag set shows as Year Built**.
				if (item.showMlsDisclaimer != null && item.showMlsDisclaimer == true) {
					itemText += MLS_DISCLAIMER_ANNOTATION_INDICATOR;
				}

				LdpOverviewEntry entry = new LdpOverviewEntry(mListingProviderSection, itemText, item.text, oddBackground);

                // The match is against the label after annotation, so only a label that is exactly
                // Listing By, without the disclaimer mark, gets phone links.
                if (itemText.equals("Listing By")) {
                    TextView valueTextView = entry.getEntryValueTextView();
                    linkifyPhoneNumbersWithLeads(updatedListing, valueTextView);
                }

                // The entry decides the background of the next one, so alternation follows what
                // each entry reports rather than a plain flip.
                oddBackground = entry.shouldNextEntryHasOddBackGround();
			}

			if (Strings.isNonEmpty(mlsDisclaimerText)) {
				mListingProviderFooter.setVisibility(View.VISIBLE);
				mListingProviderFooter.setText(MLS_DISCLAIMER_ANNOTATION_INDICATOR + " " + mlsDisclaimerText);
			}
		} else {
			mListingProviderSection.setVisibility(View.GONE);
			mListingProviderFooter.setVisibility(View.GONE);
		}
	}

    private void linkifyPhoneNumbersWithLeads(final ListingDetail updatedListing, TextView valueTextView) {
        // Phone numbers are linked only when AndroidPhoneInfo reports phone support.
        if (AndroidPhoneInfo.isPhoneSupportAvailable(getActivity())) {
            Linkify.addLinks(valueTextView, Linkify.PHONE_NUMBERS);

            CharSequence valueText = valueTextView.getText();
            // The spans are swapped on the view's own text object, so no setText is needed; if the
            // text isn't a SpannableString, the plain Linkify links stay.
            if (valueText instanceof SpannableString) {
                SpannableString current = ((SpannableString) valueTextView.getText());
                URLSpan[] urlSpans = current.getSpans(0, current.length(), URLSpan.class);

                for (final URLSpan span : urlSpans) {
                    int start = current.getSpanStart(span);
                    int end = current.getSpanEnd(span);
                    int flags = current.getSpanFlags(span);

                    ClickableSpan clickable = new URLSpan(span.getURL()) {
                        @Override
                        public void onClick(View view) {
                            // A tap goes through a DialPhoneClickListener built from the listing
                            // and its broker instead of opening the tel URL directly.
                            DialPhoneClickListener.make(updatedListing, updatedListing.getBroker()).onClick(view);
                        }
                    };

                    current.setSpan(clickable, start, end, flags);
                    current.removeSpan(span);
                }
            }
        }
    }

    private void renderSpecialPromotionSection(ListingDetail updatedListing) {
		SubDivision subDiv = null;
		if (updatedListing instanceof PlanDetail) {
			subDiv = ((PlanDetail) updatedListing).getSubDivision();
		}

		// The promotion shows only for a PlanDetail whose subdivision has at least one
		// eco-friendly entry; only the first entry is shown.
		boolean showData = subDiv != null && subDiv.ecoFriendly != null && subDiv.ecoFriendly.size() > 0;

		// All views tagged for the promotion are shown or hidden as one group.
		View[] viewsPeople = ViewUtil.getViewsByTag((ViewGroup)getView(), TAG_FOR_SPECIAL_PROMOTION).toArray(new View[0]);
		ViewUtil.setVisibility(showData, viewsPeople);
		if (showData && subDiv != null) {
			TextView tv = (TextView) getView().findViewById(R.id.special_promotion);
			tv.setText(subDiv.ecoFriendly.get(0).headline);

			TextView tv2 = (TextView) getView().findViewById(R.id.special_promotion_link);
			// The pattern matches the view's whole text. The transform filter makes the link
			// target the href itself, whatever the label text says. No scheme is given: Linkify
			// lower-cases a scheme and puts it over the start of the url.
			final String href = subDiv.ecoFriendly.get(0).href;
			Linkify.addLinks(tv2, Pattern.compile(".*"), null, null, new Linkify.TransformFilter() {
				@Override
				public String transformUrl(Matcher match, String url) {
					return href;
				}
			});
		}
	}

	/**
	 * Old rows are removed by tag, one row per sold entry is added with alternating odd and even
	 * layouts starting with odd, and the table hides when there are none, leaving only the memo.
	 */
	private void renderSaleHistorySection(ListingDetail updatedListing) {
		TextView saleHistoryHeader = (TextView) getView().findViewById(R.id.sale_history_heading);
		TableLayout saleHistoryDataTable = (TableLayout) getView().findViewById(R.id.sale_history_list);

		// hide the section for rentals and new-home plans
		saleHistoryHeader.setVisibility(updatedListing.hasProperty() || updatedListing instanceof PlanDetail ? View.GONE : View.VISIBLE);
		((ViewGroup)saleHistoryDataTable.getParent()).setVisibility(updatedListing.hasProperty() || updatedListing instanceof PlanDetail ? View.GONE : View.VISIBLE);
		// clear sale history data table
		View[] viewsToBeRemoved = ViewUtil.getViewsByTag(saleHistoryDataTable, "sale_history_data_row").toArray(new View[0]);
		for(View v : viewsToBeRemoved) {
			saleHistoryDataTable.removeView(v);
		}

		// add sale history data row
		int count = updatedListing.getSoldHistories().size();
		Boolean isOddRow = true;
		if (count > 0) {
			for (ListingDetail.SoldHistory t : updatedListing.getSoldHistories()) {
				View row = getTabLayoutInflater().inflate(isOddRow ? R.layout.listing_detail_sale_history_section_table_row_odd :
						R.layout.listing_detail_sale_history_section_table_row_even, null);
				TextView year = (TextView) row.findViewById(R.id.row_cell_date);
				year.setText(Dates.asMonthDayYearStringBackSlash(t.getDate()));
				TextView tax = (TextView) row.findViewById(R.id.row_cell_price);
				tax.setText(formatPrice(t.getPrice()));
				saleHistoryDataTable.addView(row);

				isOddRow = !isOddRow;
			}
		}

		// With no rows the table is hidden and the memo switches to the italic no-data text.
		saleHistoryDataTable.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		TextView saleHistoryMemo = (TextView) getView().findViewById(R.id.sale_history_memo);

		if (count > 0) {
			saleHistoryMemo.setText(getResources().getString(R.string.ldpSection_historyData_shortMemo));
		} else {
			saleHistoryMemo.setText(Html.fromHtml("<i>" + getString(R.string.ldpSection_saleHistory_no_data) + "</i>"));
		}
	}

	/**
	 * Builds the tax table the same way as the sale history: one row per year with tax paid and
	 * total assessment, both through formatPrice.
	 */
	private void renderTaxHistorySection(ListingDetail updatedListing) {
		TextView taxDataHeader = (TextView) getView().findViewById(R.id.tax_history_heading);
		TableLayout taxDataTable = (TableLayout) getView().findViewById(R.id.tax_history_list);

		// hide the section for rentals and new-home plans
		taxDataHeader.setVisibility(updatedListing.hasProperty() || updatedListing instanceof PlanDetail ? View.GONE : View.VISIBLE);
		((ViewGroup)taxDataTable.getParent()).setVisibility(updatedListing.hasProperty() || updatedListing instanceof PlanDetail ? View.GONE : View.VISIBLE);
		// clear tax data table
		View[] viewsToBeRemoved = ViewUtil.getViewsByTag(taxDataTable, TAG_FOR_TAX_DATA_ROW).toArray(new View[0]);
		for(View v : viewsToBeRemoved) {
			taxDataTable.removeView(v);
		}

		// add tax data row
		Boolean isOddRow = true;
		int count = updatedListing.getTaxHistories().size();
		if (count > 0) {
			for (ListingDetail.TaxHistory t : updatedListing.getTaxHistories()) {
				View row = getTabLayoutInflater().inflate(isOddRow ? R.layout.listing_detail_tax_history_section_table_row_odd :
						R.layout.listing_detail_tax_history_section_table_row_even, null);

				TextView year = (TextView) row.findViewById(R.id.row_cell_year);
				year.setText(Integer.toString(t.getYear()));
				TextView tax = (TextView) row.findViewById(R.id.row_cell_tax_paid);
				tax.setText(formatPrice(t.getTax()));
				TextView totalAssessment = (TextView) row.findViewById(R.id.row_cell_total_assessment);
				totalAssessment.setText(formatPrice(t.getTotalAssessment()));

				taxDataTable.addView(row);
				isOddRow = !isOddRow;
			}
		}

		taxDataTable.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		TextView taxHistoryMemo = (TextView) getView().findViewById(R.id.tax_history_memo);

		if (count > 0) {
			taxHistoryMemo.setText(getResources().getString(R.string.ldpSection_historyData_shortMemo));
		} else {
			taxHistoryMemo.setText(Html.fromHtml("<i>" + getString(R.string.ldpSection_taxHistory_no_data) + "</i>"));
		}
	}

	/**
	 * Clears the section, fills it from property features for hasProperty listings or from the
	 * listing's feature categories otherwise, and hides it when no category entry was created,
	 * that is for a null or empty list.
	 */
	private void renderFeatures(ListingDetail updatedListing) {
		LinearLayout fcEntry = null;
		LdpSection featureSectiontest = (LdpSection)getView().findViewById(R.id.features);
		featureSectiontest.removeAllPanelEntries();
		if(updatedListing.hasProperty()) {
			fcEntry = renderRentalFeatures(updatedListing, featureSectiontest);
		}else {
			fcEntry = renderForSaleFeatures(updatedListing, featureSectiontest);
		}
		featureSectiontest.setVisibility(fcEntry == null ? View.GONE : View.VISIBLE);
	}

	private LinearLayout renderForSaleFeatures(ListingDetail updatedListing, LdpSection featureSectiontest) {
		if (updatedListing instanceof PlanDetail) {
			featureSectiontest.setTitleText(R.string.new_home_details);
		} else {
			featureSectiontest.setTitleText(R.string.property_features);
		}

		LinearLayout fcEntry = null;
		List<ListingDetail.FeatureCategory> fcList = updatedListing.getFeatureCategories();
		if (fcList != null) {
			for(ListingDetail.FeatureCategory fc : fcList){
				// Each category gets its own panel entry titled with its name, and the last entry
				// created is what the caller uses to decide visibility.
				fcEntry = (LinearLayout) featureSectiontest.addPanelEntry(R.layout.ldp_features_entry, getTabLayoutInflater());
				((TextView)fcEntry.findViewById(R.id.ldp_features_entry_title)).setText(fc.getCategory());
				//add new item
				for(String s : fc.getFeatures()) {
					if(s != null) {
						// Inflated against the entry for its layout parameters but not attached;
						// addView attaches it. Null feature strings are skipped, so a category
						// whose features are all null still shows with only its title.
						LinearLayout featureItem = (LinearLayout) getTabLayoutInflater().inflate(R.layout.ldp_features_entry_item, fcEntry, false);
						((TextView)featureItem.findViewById(R.id.ldp_features_entry_value)).setText(s);
						fcEntry.addView(featureItem);
					}
				}
			}
		}

		return fcEntry;
	}

	private LinearLayout renderRentalFeatures(ListingDetail updatedListing, LdpSection featureSectiontest) {
		LinearLayout fcEntry = null;
		// Same layout as the for-sale features, read from the property detail; the section title
		// is not set here.
		List<CatagoryEntry> fcList = updatedListing.getPropertyDetail().features;
		if (fcList != null) {
			for(CatagoryEntry fc : fcList){
				fcEntry = (LinearLayout) featureSectiontest.addPanelEntry(R.layout.ldp_features_entry, getTabLayoutInflater());
				((TextView)fcEntry.findViewById(R.id.ldp_features_entry_title)).setText(fc.category);
				//add new item
				for(String s : fc.texts){
					if(s != null) {
						LinearLayout featureItem = (LinearLayout) getTabLayoutInflater().inflate(R.layout.ldp_features_entry_item, fcEntry, false);
						((TextView)featureItem.findViewById(R.id.ldp_features_entry_value)).setText(s);
						fcEntry.addView(featureItem);
					}
				}
			}
		}

		return fcEntry;
	}

	/**
	 * Zero stands for no value: formatPrice(0) gives the not_available_ui_abbr string, while any
	 * other amount goes through Formatters.formatPrice.
	 */
	private String formatPrice(long value) {
		return value == 0 ? getString(R.string.not_available_ui_abbr) : Formatters.formatPrice(value);
	}
}
