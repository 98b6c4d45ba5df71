package com.belvelix.searcheditor.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.searcheditor.fragment.SearchEditorCommuteTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Keeps a selector tab's commute-time section across configuration changes.
 */
@HiltViewModel
class AbstractSearchEditorTabViewModel @Inject constructor(
    val searchEditorCommuteTime: SearchEditorCommuteTime
) : ViewModel()
