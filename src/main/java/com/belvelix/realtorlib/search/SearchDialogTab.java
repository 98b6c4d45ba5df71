/*
 * Base for the search dialog's pages. onCreate must run with the dialog and the inflated container
 * before findViewById or getContext, which use them. Subclasses decide which criteria they apply
 * to and how to save and run a search.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.view.View;

import com.belvelix.realtorlib.view.Tab;

public abstract class SearchDialogTab implements Tab
{
        SearchDialog searchDialog;
        View tabContainer;

        SearchDialogTab()
        {
        }

        void onCreate(final SearchDialog dialog, final View container)
        {
                searchDialog = dialog;
                tabContainer = container;
        }

        SearchDialog getSearchDialog()
        {
                return searchDialog;
        }

        /**
         * Looks the id up only inside this tab's own container, not the whole dialog.
         */
        public View findViewById(final int id)
        {
                return tabContainer.findViewById(id);
        }

        Context getContext()
        {
                return searchDialog.getContext();
        }

        abstract boolean isApplicable(final FormSearchCriteria formSearchCriteria);
        abstract void saveSearch();
        abstract void runSearch();
}
