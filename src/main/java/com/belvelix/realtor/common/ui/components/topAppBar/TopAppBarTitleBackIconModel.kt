/*
 * Holds the title, back-icon and action slots plus optional scroll behavior for a top app bar,
 * with default slots that derive their test tags from one base string.
 */
package com.belvelix.realtor.common.ui.components.topAppBar

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.BackArrowButton
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Default slot lambdas read the testTagBase passed to this constructor, so "search" yields tags
 * "search_title" and "search_closeButton"; a replacement slot gets no derived tag.
 */
data class TopAppBarTitleBackIconModel(
    val testTagBase: String = "",
    val titleContent: @Composable (title: String) -> Unit = { title ->
        RdcHeading3Text(
            text = title,
            modifier = Modifier.wrapContentWidth(),
            color = text_primary,
            testTag = "${testTagBase}_title"
        )
    },
    val navigationIcon: @Composable (onBackClicked: () -> Unit) -> Unit = { onBackClicked ->
        BackArrowButton(onClick = onBackClicked, testTag = "${testTagBase}_closeButton")
    },
    val actions: @Composable () -> Unit = {},
    val scrollBehavior: TopAppBarScrollBehavior? = null
)
