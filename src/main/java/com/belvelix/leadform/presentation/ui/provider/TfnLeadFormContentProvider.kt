package com.belvelix.leadform.presentation.ui.provider

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import com.belvelix.ldplib.domain.model.LeadFormCardModel

/**
 *  Interface to pass down consumer data to the library.
 */
interface TfnLeadFormContentProvider {

    /**
     *  Sets up the lead form content in [composeView], the view that should be placed in the app.
     *  [cardModel] contains the data for the presentation ui.
     *  [viewModelStoreOwner] is the view model store owner the content is tied to.
     */
    fun setupContent(
        composeView: ComposeView,
        cardModel: LeadFormCardModel,
        viewModelStoreOwner: ViewModelStoreOwner
    )

}
