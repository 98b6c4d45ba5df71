/*
 * Fills a listing's schools tab with four sections: school district, assigned public schools,
 * nearby private schools and agent-provided school notes. onSummaryUpdate renders an empty school
 * collection at once for a listing without valid coordinates; otherwise it shows the loading
 * indicator and fetches the collection asynchronously, and the callback calls updateUI, which
 * rebuilds the first three sections and hides the indicator. onDetailUpdate separately fills the
 * agent section from the listing's "School" feature category. Each section removes its tagged,
 * dynamically added rows before inflating new ones, so repeated updates replace rows instead of
 * stacking them. The views cached in onViewCreated must exist before any update runs.
 */
package com.belvelix.realtorlib.listing;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.pointofinterest.School;
import com.belvelix.realtorlib.pointofinterest.SchoolData;
import com.belvelix.realtorlib.pointofinterest.SchoolDistrict;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class LdpSchoolsTab extends LdpTab {
	
	/**
	 * Numbered map-marker drawables for the first three assigned public schools; the row loop
	 * indexes this array, so it must hold at least kNum_of_school_2_display_in_area entries.
	 */
	static int[] assignedPublicSchoolDrawableIds = {
		R.drawable.ldp_map_school_1, R.drawable.ldp_map_school_2, R.drawable.ldp_map_school_3};
	
	TextView mTxtLdpSectionSchoolDistrictMemo;
	TextView mTxtLdpSectionAssignedPublicSchoolMemo;
	TextView mBtnShowMorePrivateSchool;
	/**
	 * Count of private-school rows currently shown; it is the start index of the next "show more"
	 * batch and is reset to zero on every full refresh.
	 */
	int mNumberOfPrivateSchoolDisplayed = 0;
	/**
	 * Rows added per call of updateUI4PrivateSchoolsSection, whether on a refresh or on a "show
	 * more" click.
	 */
	int mBatchSizeOfPrivateSchoolToDisplay = 5;
	private String mAgentProvidedSchoolNamePrefixDeco;
	private String strNA;
	private LinearLayout mTabContentRoot;
	View mLoadingIndicator;

	
	public LdpSchoolsTab() {
	}

	public LdpSchoolsTab(int viewPagerOffset) {
		super(viewPagerOffset);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View tabView = inflater.inflate(R.layout.listing_detail_tab_content_schools, null);

		return tabView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		strNA = getString(R.string.not_available_ui_abbr);
		mAgentProvidedSchoolNamePrefixDeco = getString(R.string.ldpSection_agentProvidedSchools_name_prefix);

		mBtnShowMorePrivateSchool = (TextView) getView().findViewById(R.id.btn_show_more_private_school);

		mTxtLdpSectionSchoolDistrictMemo = (TextView) getView().findViewById(R.id.ldpSection_schoolDistrict_memo);
		mTxtLdpSectionAssignedPublicSchoolMemo = (TextView) getView().findViewById(R.id.ldpSection_assignedPublicSchool_memo);

		mTabContentRoot = (LinearLayout) getView().findViewById(R.id.listing_detail_tab_content_schools);
		mLoadingIndicator = getView().findViewById(R.id.loading_school_data);
	}



	@Override
	void onSummaryUpdate(final ListingSummary listingSummary) {
		super.onSummaryUpdate(listingSummary);

		// Without valid coordinates no request is made, and an empty collection drives every
		// section into its no-data or hidden state.
		if (!listingSummary.isLatLongValid()) {
			updateUI(listingSummary, new PoiSearchResults.SchoolCollection());

		} else {
			updateLoadingUi(true);

			// The try/finally makes endControl run even if getSchoolCollection throws, so
			// beginControl is always paired with endControl.
			try {
				RequestController.beginControl(getRequestController());
				listingSummary.getSchoolCollection(new Callbacks<PoiSearchResults.SchoolCollection, ApiResponse>() {
                    @Override
                    public void onSuccess(PoiSearchResults.SchoolCollection successObject) throws Exception {
                        // The response can arrive after the user has switched listings; comparing
                        // master listing ids drops results for a listing no longer shown, so they
                        // cannot overwrite the current tab.
                        ListingSummary currentListing = getLda().getCurrentListingSummary();                                            // Insure the result returned is for the currently selected listing.
                        if (listingSummary.getMasterListingId() == currentListing.getMasterListingId()) {
                            updateUI(listingSummary, successObject);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse failureObject) {
                        ListingSummary currentListing = getLda().getCurrentListingSummary();                                            // Insure the result returned is for the currently selected listing.
                        if (listingSummary.getMasterListingId() == currentListing.getMasterListingId()) {
                            // A failed fetch is rendered as an empty collection, which also hides
                            // the loading indicator through updateUI.
                            updateUI(listingSummary, new PoiSearchResults.SchoolCollection());
                        }
                    }
                });
			} finally {
				RequestController.endControl();
			}
		}
	}


	@Override
	void onDetailUpdate(ListingDetail updatedListing) {
		super.onDetailUpdate(updatedListing);

		// Agent-provided schools come from the listing detail, not from the school search, so this
		// section is refreshed here instead of in updateUI.
		updateUI4AgentProvidedSchoolsSection(updatedListing);
	}

	@Override
	boolean skipUpdateIfUnselected() {
		return true;
	}
	
	/**
	 * Shows either the indicator or the content root, never both.
	 */
	void updateLoadingUi(boolean loading) {
		mLoadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
		mTabContentRoot.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	void updateUI(final ListingSummary listingSummary,
			PoiSearchResults.SchoolCollection schoolCollection) {

		// School District section
		updateUI4SchoolDistrictSection(listingSummary, schoolCollection);

		//	Area Schools section
		updateUI4AssignedPublicSchoolsSection(listingSummary, schoolCollection);

		//	Nearby Private School section
		updateUI4PrivateSchoolsSection(listingSummary, false, schoolCollection);

		// The note below the sections is shown only for listings with valid coordinates.
		updateViewOnMapButton(listingSummary);
		getView().findViewById(R.id.ldpSection_schoolDate_longMemo).setVisibility(listingSummary.isLatLongValid()?View.VISIBLE:View.GONE);
		
		// Runs last so the content only becomes visible once every section has been rebuilt.
		updateLoadingUi(false);
	}

	private void updateViewOnMapButton(ListingSummary listingSummary) {
		View viewSchoolsOnMapButton = getView().findViewById(R.id.btn_view_schools_on_map);
		if (!listingSummary.isLatLongValid()) {
			viewSchoolsOnMapButton.setVisibility(View.GONE);
		} else {
			// A new listener is attached on each update so the map opens for the listing being
			// rendered.
			LaunchSchoolMapClickListener clickListener = new LaunchSchoolMapClickListener(getLda(), listingSummary);
			viewSchoolsOnMapButton.setOnClickListener(clickListener);
			viewSchoolsOnMapButton.setEnabled(true);
			viewSchoolsOnMapButton.setVisibility(View.VISIBLE);
		}
	}

	// Update School District section
	private void updateUI4SchoolDistrictSection(final ListingSummary listingSummary,
			final PoiSearchResults.SchoolCollection schoolCollection) {
		LinearLayout schoolDistrictBody = (LinearLayout) getView().findViewById(R.id.ldpSection_schoolDistrict_body);
		TextView header = (TextView) getView().findViewById(R.id.ldpSection_schoolDistrict_header);

		// Remove all dynamically added rows first.
		removeViewsWithTag(schoolDistrictBody, "school_district");

		boolean bValidSchoolLatLng = listingSummary.isLatLongValid();

		PoiSearchResults.ResultSet<SchoolDistrict> catchmentDistricts = schoolCollection.getCatchmentDistricts();
		// Uses the result set's reported total, not its size, to pick the memo wording and the
		// typeface.
		int numOfSchoolDistrict = catchmentDistricts == null ? 0 : catchmentDistricts.getTotal();
		String headerText;
		if (bValidSchoolLatLng) {

			if (numOfSchoolDistrict == 0) {
				mTxtLdpSectionSchoolDistrictMemo.setText(getResources().getString(R.string.ldpSection_schoolDistrict_noDataText));
			} else if (numOfSchoolDistrict == 1 && catchmentDistricts != null) {
				String districtName = catchmentDistricts.get(0).getName();
				if (districtName == null)
					districtName = strNA;
				String prefix = getResources().getQuantityString(R.plurals.ldpSection_schoolDistrict_memo, 1);
				Spannable sb = new SpannableString(prefix + districtName);
				sb.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), prefix.length() + districtName.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTxtLdpSectionSchoolDistrictMemo.setText(sb);

			} else {
				// For two or more districts the memo is only the plural string for that count;
				// each district's name is shown in its own row below.
				mTxtLdpSectionSchoolDistrictMemo.setText(
						getResources().getQuantityString(R.plurals.ldpSection_schoolDistrict_memo, numOfSchoolDistrict));
			}

			headerText = getResources().getString(R.string.ldpSection_schoolDistrict_title);

		} else {
			// Unmappable listings get an explanatory message and a generic header instead of the
			// district title.
			mTxtLdpSectionSchoolDistrictMemo.setText(
					getResources().getString(R.string.unmappable_listing_message_for_ldp_school_tab));

			headerText = getResources().getString(R.string.ldpSection_school_information);
		}

		header.setText(headerText);

		// Italic marks the no-data state; this also applies to the unmappable message, since the
		// count is zero when no districts are returned.
		mTxtLdpSectionSchoolDistrictMemo.setTypeface(null, numOfSchoolDistrict == 0? Typeface.ITALIC : Typeface.NORMAL);

		if (numOfSchoolDistrict > 0 && catchmentDistricts != null) {

			for (SchoolDistrict schoolDistrict : catchmentDistricts) {
				View districtRow = getTabLayoutInflater().inflate(R.layout.listing_detail_school_district_section_disctrict_row, null);
				TextView districtName = (TextView) districtRow.findViewById(R.id.school_district_name);
				// The per-row name is hidden when there is a single district, because the memo
				// above already names it.
				districtName.setVisibility(numOfSchoolDistrict > 1 ? View.VISIBLE : View.GONE);
				String strName = schoolDistrict.getName();
				if (strName == null)
					strName = strNA;
				districtName.setText(strName);

				Integer numOfSchool = schoolDistrict.getSchoolCount();
				((TextView) districtRow.findViewById(R.id.number_of_schools)).setText(
						numOfSchool == null ? strNA : Formatters.formatInteger(numOfSchool));

				Integer numOfStudent = schoolDistrict.getTotalEnrollment();
				((TextView) districtRow.findViewById(R.id.num_of_students)).setText(
						numOfStudent == null ? strNA : Formatters.formatInteger(numOfStudent));

				String phoneNumber = schoolDistrict.getPhone().number;
				((TextView) districtRow.findViewById(R.id.contact_info)).setText(
						Strings.isEmptyOrWhiteSpace(phoneNumber) ? strNA : Strings.formatPhoneNumber(phoneNumber));

				Integer rating = schoolDistrict.getGreatSchoolRating();
				((ImageView) districtRow.findViewById(R.id.great_school_rating)).setImageLevel(rating == null ? 0 : rating);
				((TextView) districtRow.findViewById(R.id.grades)).setText(
						formatGrades(schoolDistrict.getLowGradeLevel(), schoolDistrict.getHighGradeLevel()));
				schoolDistrictBody.addView(districtRow);
			}

		}

	}


	/**
	 * Caps the assigned public schools section at three rows, matching the three numbered marker
	 * drawables.
	 */
	private static final int kNum_of_school_2_display_in_area = 3;


	// Update Area Schools section
	private void updateUI4AssignedPublicSchoolsSection(final ListingSummary listingSummary,
			final PoiSearchResults.SchoolCollection schoolCollection) {
		LinearLayout schoolsBody = (LinearLayout) getView().findViewById(R.id.ldpSection_assignedPublicSchool_body);
		View header = getView().findViewById(R.id.ldpSection_assignedPublicSchool_header);

		boolean bValidLatLng = listingSummary.isLatLongValid();

		header.setVisibility(bValidLatLng ? View.VISIBLE : View.GONE);
		schoolsBody.setVisibility(bValidLatLng ? View.VISIBLE : View.GONE);

		if (bValidLatLng) {
			PoiSearchResults.ResultSet<School> schools = schoolCollection.getCatchmentSchools();
			int numOfSchools = schools == null ? 0 : schools.size();

			String memoText;
			if (numOfSchools == 0) {
				memoText = getResources().getString(R.string.ldpSection_assignedPublicSchool_noDataText);
			} else {
				// The plural string is formatted with the address of the current listing summary
				// taken from the activity, not from the listingSummary parameter.
				memoText = String.format(getResources().getQuantityString(R.plurals.ldpSection_assignedPublicSchool_memo, numOfSchools),
						getLda().getCurrentListingSummary().getAddress());
			}

			mTxtLdpSectionAssignedPublicSchoolMemo.setText(memoText);
			// Italic for the no-data text, bold for the memo naming the address.
			mTxtLdpSectionAssignedPublicSchoolMemo.setTypeface(null, numOfSchools == 0? Typeface.ITALIC : Typeface.BOLD);
			
			// Remove all dynamically added rows first.
			removeViewsWithTag(schoolsBody, "assigned_public_school");

			// Stops after three rows even when more catchment schools exist.
			for (int i = 0; schools != null && i < numOfSchools && i != kNum_of_school_2_display_in_area; i++) {
				School school = schools.get(i);
				View schoolRow = getTabLayoutInflater().inflate(R.layout.listing_detail_assigned_public_schools_section_school_row, null);

				if (i < kNum_of_school_2_display_in_area) {
					((ImageView) schoolRow.findViewById(R.id.school_seq_num)).setImageResource(assignedPublicSchoolDrawableIds[i]);
				}

				((TextView) schoolRow.findViewById(R.id.school_name)).setText(school.getName());

				// Falls back to the not-available text when either the district summary or its
				// name is null.
				String tempStr  = school.getDistrictSummary() != null && school.getDistrictSummary().getName() != null ?
						school.getDistrictSummary().getName() : strNA;
				((TextView) schoolRow.findViewById(R.id.school_district_name)).setText(tempStr);

				((TextView) schoolRow.findViewById(R.id.grades)).setText(
						formatGrades(school.getLowGradeLevel(), school.getHighGradeLevel()));
				((TextView) schoolRow.findViewById(R.id.student_teacher_ratio)).setText(Formatters.formatStudentsTeacherRatio(school.getStudentTeacherRatio()));
				Integer rating = school.getGreatRating();
				((ImageView) schoolRow.findViewById(R.id.great_school_rating)).setImageLevel(rating == null ? 0 : rating);
				schoolsBody.addView(schoolRow);
			}

		}
	}


	// Update Agent Provided Schools section
	private void updateUI4AgentProvidedSchoolsSection(ListingDetail updatedListing) {

		LinearLayout schoolsBody = (LinearLayout) getView().findViewById(R.id.ldpSection_agentProvidedSchools_body);
		// Features are joined one per line, each with the decorative prefix; empty entries are
		// skipped, so three features with one empty give a two-line text.
		ListingDetail.FeatureCategory schoolFeatureCategory = updatedListing.getFeatureCategoryByName("School");
		StringBuilder sb = new StringBuilder();
		if (schoolFeatureCategory != null) {
			sb = new StringBuilder();
			for (String feature : schoolFeatureCategory.getFeatures()) {
				if (Strings.isNonEmpty(feature)) {
					if (sb.length() > 0)
						sb.append("\n");
					sb.append(mAgentProvidedSchoolNamePrefixDeco).append(feature);
				}
			}
		}

		// No usable feature hides every view tagged "agent_provided_school" anywhere in the tab,
		// so the section's header and body disappear together.
		if (sb.length() == 0) {
			for (View view : ViewUtil.getViewsByTag(mTabContentRoot, "agent_provided_school")) {
				view.setVisibility(View.GONE);
			}
		} else {
			for (View view : ViewUtil.getViewsByTag(mTabContentRoot, "agent_provided_school")) {
				view.setVisibility(View.VISIBLE);
			}
			// Remove all dynamically added rows first.
			removeViewsWithTag(schoolsBody, "agent_provided_school_data");


			// All features go into a single row view, replacing any row added by an earlier
			// update.
			TextView schoolRow = (TextView) getTabLayoutInflater().inflate(R.layout.listing_detail_agent_provided_schools_section_row, null);

			schoolRow.setText(sb.toString());
			schoolsBody.addView(schoolRow);

		}

	}



	// Update Nearby Private Schools section
	void updateUI4PrivateSchoolsSection(final ListingSummary listingSummary, boolean showMore,
			final PoiSearchResults.SchoolCollection schoolCollection) {

		LinearLayout schoolsBody = (LinearLayout) getView().findViewById(R.id.ldpSection_NearbyPrivateSchools_body);
		View header = getView().findViewById(R.id.ldpSection_NearbyPrivateSchools_header);

		boolean bValidLatLng = listingSummary.isLatLongValid();

		header.setVisibility(bValidLatLng ? View.VISIBLE : View.GONE);
		schoolsBody.setVisibility(bValidLatLng ? View.VISIBLE : View.GONE);

		// A refresh (showMore false) clears old rows and restarts at index 0; a "show more" click
		// keeps the rows and continues from the current count.
		if (!showMore) {
			removeViewsWithTag(schoolsBody, "private_school");
			mNumberOfPrivateSchoolDisplayed = 0;
		}

		List<School> privateSchools = schoolCollection.getAllPrivateSchool();
		getView().findViewById(R.id.ldpSection_NearbyPrivateSchools_noData).setVisibility(privateSchools.size() == 0? View.VISIBLE:View.GONE);

		int start = mNumberOfPrivateSchoolDisplayed;
		// Adds at most one batch starting at the current count: with 12 schools the first call
		// shows 0–4, clicks show 5–9 and then 10–11.
		for (int i = start; i < privateSchools.size() && i - start < mBatchSizeOfPrivateSchoolToDisplay; i++) {
			School school = privateSchools.get(i);
			View schoolRow = getTabLayoutInflater().inflate(R.layout.listing_detail_nearby_private_schools_section_school_row, null);
			((TextView) schoolRow.findViewById(R.id.school_name)).setText(school.getName());
			((TextView) schoolRow.findViewById(R.id.grades)).setText(
					formatGrades(school.getLowGradeLevel(), school.getHighGradeLevel()));
			((TextView) schoolRow.findViewById(R.id.student_teacher_ratio)).setText(Formatters.formatStudentsTeacherRatio(school.getStudentTeacherRatio()));

			// Distance is shown as the raw Double text, with no unit or rounding.
			String s = school.getDistance()!= null ?
					Double.toString(school.getDistance()) : strNA;
			((TextView) schoolRow.findViewById(R.id.distance)).setText(s);

			schoolsBody.addView(schoolRow);
			mNumberOfPrivateSchoolDisplayed++;
		}

		// True when there are no private schools or every one is already shown; the button is then
		// hidden. In the 12-school example it becomes true after the third batch brings the count
		// to 12.
		final boolean bHasMoreToDisplay = privateSchools.size() == 0 || mNumberOfPrivateSchoolDisplayed == privateSchools.size();
		mBtnShowMorePrivateSchool.setVisibility(bHasMoreToDisplay ? View.GONE : View.VISIBLE);
		if (!bHasMoreToDisplay) {
			mBtnShowMorePrivateSchool.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The click reuses the same summary and collection captured here, so no new
					// request is made.
					updateUI4PrivateSchoolsSection(listingSummary, true, schoolCollection);
				}

			});
		}

	}


	/**
	 * Builds a grade range: "K" and "5" give "K-5"; when only one side is present it is shown
	 * alone; when both are blank the not-available text is returned.
	 */
	private String formatGrades(SchoolData.Grade lGrade, SchoolData.Grade hGrade) {
		String l = lGrade == null ? null : lGrade.getAbbreviatedValue();
		String h = hGrade == null ? null : hGrade.getAbbreviatedValue();
		return Strings.isEmptyOrWhiteSpace(l) && Strings.isEmptyOrWhiteSpace(h) ? strNA :
			Strings.isNonEmpty(l) && Strings.isNonEmpty(h) ? l + "-" + h : (l == null ? "" : l) + (h == null ? "" : h);
	}

	/**
	 * Only the tagged views returned by ViewUtil.getViewsByTag are removed; untagged static
	 * children of the layout stay.
	 */
	private static void removeViewsWithTag(ViewGroup root, String tag) {
		for (View v : ViewUtil.getViewsByTag(root, tag)) {
			root.removeView(v);
		}
	}
	
	

}
