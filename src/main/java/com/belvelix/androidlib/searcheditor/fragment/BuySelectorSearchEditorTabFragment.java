/*
 * Buy tab: reuses the shared selector layout and hides the rows for rental filters, plus the
 * radius row when radius is disabled.
 */
package com.belvelix.androidlib.searcheditor.fragment;

import com.belvelix.androidlib.searcheditor.fragment.enums.SearchEditorSelectorConfig;

/**
 * Search Editor Buy Tab implementation
 */
public class BuySelectorSearchEditorTabFragment
		extends AbstractSelectorSearchEditorTabFragment
{
	private static final String TAG3 = BuySelectorSearchEditorTabFragment
			.class.getSimpleName();

	@Override
	protected void configureRows() {
		// Reads the flag at view creation; setRadiusEnabled(true) later can still make the row
		// visible again.
		if (!isRadiusEnabled()) {
			hideRow(SearchEditorSelectorConfig.RADIUS);
		}

		// hide rental selectors
		hideRow(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_RENT);
		hideRow(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT);
		hideRow(SearchEditorSelectorConfig.PET_POLICY);
		hideRow(SearchEditorSelectorConfig.PROPERTY_FEATURE_RENT);
	}
}
