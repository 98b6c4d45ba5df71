package com.belvelix.androidlib.searcheditor;

import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;

import java.util.List;

/**
 * Commands the host sends to a search editor. In SearchEditorFragment, setTabs has effect only if
 * called before the view is created, because tabs are read when the pager is set up.
 * setSelectedIds also needs the view to exist.
 */
public interface ISearchEditor {

	/**
	 * Set the tab ordering
	 *
	 * @param tabs list of tabs
	 */
	void setTabs(List<SearchEditorTabHolder.Tab> tabs);

	/**
	 * Register the selector list
	 *
	 * @param tab  the search tab
	 * @param types the types to register
	 */
	void setSelectorTypes(SearchEditorTabHolder.Tab tab, List<Class<? extends SelectorEnum>> types);

	/**
	 * Set the current tab
	 * @param tab the tab to show
	 */
	void setCurrentTab(SearchEditorTabHolder.Tab tab);

	/**
	 * Set the callback
	 *
	 * @param callback the new callback
	 */
	void setCallback(ISearchEditorCallback callback);

	/**
	 * Load selections
	 *
	 * @param selections current selections
	 */
	void setSelections(SearchEditorTabHolder.Tab tab, SearchEditorSelections selections);

	/**
	 * @param results the number of results to show to the user
	 */
	void showResultCount(int results);

	/**
	 * @param mlsIds ids to match to this search
	 */
	void setSelectedIds(String[] mlsIds);

	/**
	 * Applied to every tab
	 *
	 * @param enabled the new state
	 */
	void setSearchEnabled(boolean enabled);

	/**
	 * Applied to every tab
	 *
	 * @param enabled the new state
	 */
	void setResetEnabled(boolean enabled);
}
