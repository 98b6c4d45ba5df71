package com.belvelix.realtor.search.sort

import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet of the search results sort options. Its Hilt files give it no injected field, and
 * no caller uses a member of it.
 */
@AndroidEntryPoint
class SortBottomSheetDialogFragment : Hilt_SortBottomSheetDialogFragment()
