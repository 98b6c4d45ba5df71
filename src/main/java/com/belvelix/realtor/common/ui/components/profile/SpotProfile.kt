/*
 * Lays out an icon slot beside a two-line text block, with a semi-bold title above a
 * secondary-colored description, both aligned to the top start. The preview renders it with a
 * sample account-creation step.
 */
package com.belvelix.realtor.common.ui.components.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.images.ImageSpotProfile
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.text_secondary

@Composable
@Preview
private fun PreviewSpotProfile() {
    SpotProfile(
        icon = { ImageSpotProfile() },
        title = "Create your account",
        description =
            "Start by creating your account. It only takes a few minutes and allows you to save your progress and track your application. ",
    )
}

/**
 * The caller's modifier applies only to the outer row. The optional testTag is a prefix from which
 * the title and description tags are built.
 */
@Composable
fun SpotProfile(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    title: String,
    description: String,
    testTag: String? = "",
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
            icon()
        // A fixed 8dp gap keeps the text from touching the icon, whatever size the icon slot
        // draws.
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With the default empty testTag the tags become "_title" and "_text". With "step1"
            // they are "step1_title" and "step1_text".
            RdcBody1SemiBoldText(
                title,
                modifier = Modifier.padding(bottom = 4.dp),
                color = black_secondary,
                testTag = "${testTag}_title")

            RdcBody2Text(
                description,
                color = text_secondary,
                testTag = "${testTag}_text")
        }
    }
}
