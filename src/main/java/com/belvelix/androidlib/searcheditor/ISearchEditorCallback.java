package com.belvelix.androidlib.searcheditor;

/**
 * Callback interface for search editor activity
 */
public interface ISearchEditorCallback {
	/**callback for when user clicks View Results in the search editor */
	void onViewResults(SearchEditorSelections selections);

	/**callback for when user clicks specific filters inside the search editor */
	void onSearch(SearchEditorSelections selections);

	/**callback for when user clicks the X in the search editor */
	void onClose();

	/**callback for when user types in the location box */
	void onError(String message);
}
