/*
 * Lists the search dialog's tabs in pager order. Each constant carries a label string, a layout
 * and a maker for a new tab instance. The sale, sold and rent tabs share one location layout,
 * while MLS ID has its own.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.view.Tab;

enum SearchDialogTabType
{
	FOR_SALE(R.string.text_for_sale, R.layout.search_dialog_tab_location,
			new Tab.Maker()
			{
				@Override
				public Tab make() { return new ForSaleLocationTab(); }
			}),
	MLS_ID(R.string.text_mls_id, R.layout.search_dialog_tab_mls,
			new Tab.Maker()
			{
				@Override
				public Tab make() { return new MlsIdSearchDialogTab(); }
			}),
	SOLD(R.string.text_sold, R.layout.search_dialog_tab_location,
			new Tab.Maker()
			{
				@Override
				public SearchDialogTab make() { return new SoldLocationTab(); }
			}),
	FOR_RENT(R.string.text_for_rent, R.layout.search_dialog_tab_location,
			new Tab.Maker()
			{
				@Override
				public SearchDialogTab make() { return new RentalLocationTab();}
			});

	int labelId;
	int layoutId;
	Tab.Maker tabMaker;

	SearchDialogTabType(final int labelId, final int layoutId,
			final Tab.Maker tabMaker)
	{
		this.labelId = labelId;
		this.layoutId = layoutId;
		this.tabMaker = tabMaker;
	}
}
