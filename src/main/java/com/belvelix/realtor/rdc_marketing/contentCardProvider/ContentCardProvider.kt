package com.belvelix.realtor.rdc_marketing.contentCardProvider

import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardData
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface defining functionality that a content card provider should have
 */
interface ContentCardProvider {

    /**
     * Launch dependencies required to initialize the provider
     */
    fun start()

    /**
     * Provide new cards data, covering all cards sources
     */
    val provideContentCardsData: StateFlow<List<ContentCardData>>

    /**
     * Remove card from list by id
     */
    fun removeContentCard(id: String)
}
