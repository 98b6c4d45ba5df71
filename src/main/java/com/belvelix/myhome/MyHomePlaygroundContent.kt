/*
 * Emits the My Home view bound to the activity's view model and a claim confirmation screen built
 * from a fixed sample property card; it has no layout wrapper of its own, so the caller's
 * container decides how the two are arranged.
 */
package com.belvelix.myhome

import androidx.compose.runtime.Composable
import com.belvelix.myhome.ui.ClaimHomeConfirmationScreen
import com.belvelix.myhome.ui.MyHomeView
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel

/**
 * Content of [MyHomePlaygroundActivity]: the My Home view followed by a sample claim confirmation screen.
 */
internal class MyHomePlaygroundContent(
    private val activity: MyHomePlaygroundActivity
) {
    @Composable
    fun renderContent() {
        MyHomeView(activity.viewModel)

        val sampleCard = PropertyCardUiModel(
            price = "$1,000,000",
            imageUrl = "https://photos.example/9f22b4a48ed6c32c8293bf9cd1c72401l-m1839815027od-w1024_h768_x2.web",
            infoDetails = "4 bd · 2.5 ba · 1,627 sqf",
            address = "1234 Main St, San Francisco, CA 94105",
            isActive = true
        )

        // All three callbacks are empty lambdas, so tapping the screen's actions or dismissing it
        // runs no code here; only the card data is shown.
        ClaimHomeConfirmationScreen(
            onCtaClick = { },
            onNeedHelpClick = { },
            onDismiss = { },
            cardDetails = sampleCard
        )
    }
}
