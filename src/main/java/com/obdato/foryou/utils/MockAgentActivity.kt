/*
 * Builds sample agent-activity entries as display models, and needs no data beyond the agent name
 * and image URL passed in. Each call builds a new list in a set order. The dates, addresses, image
 * URL, prices, counts and comment text are all hard-coded. The only shared state is the private
 * price-change value at file level, and every property entry refers to it.
 */
package com.obdato.foryou.utils

import com.obdato.foryou.presentation.model.AgentActivityUiModel
import com.obdato.foryou.presentation.model.PriceChangeUiModel
import com.obdato.foryou.presentation.model.PropertyUiModel

/**
 * All four PropertyUiModel entries refer to this value, so each shows the same change: the amount
 * -10000 with the label "10k". Editing it here changes every mocked property at once.
 */
private val defaultPriceChange = PriceChangeUiModel(-10000, "10k")

// Mocked data for the Agent Activity section
fun mockAgentActivities(
    agentName: String,
    agentImageUrl: String
): List<AgentActivityUiModel> {
    // This local name points to the shared value. The Offer property, both SharedListings
    // properties and the Comments property all get this one instance, not separate objects, so
    // equality or identity checks between their price changes will match.
    val priceChange = defaultPriceChange

    // Three fixed entries, one for each AgentActivityUiModel variant: Offer, SharedListings and
    // Comments. Every entry shows the agent name and image passed in. The click callbacks do
    // nothing. Property ids repeat across entries. In SharedListings, listingCount is a fixed 11 and is
    // not derived from the two listings. The Offer property sets no price.
    return listOf(
        AgentActivityUiModel.Offer(
            id = "1",
            agentName = agentName,
            agentImageUrl = agentImageUrl,
            date = "Jan 26",
            offerStatus = "Under draft by agent",
            property = PropertyUiModel(
                id = "1",
                imageUrl = "http://photos.example/listing.jpg",
                beds = 3,
                baths = 2,
                sqft = 1654,
                address = "123 Sample Street",
                city = "Austin",
                zipCode = "78702",
                priceChange = priceChange
            ),
            onReviewOfferClick = {}
        ),
        AgentActivityUiModel.SharedListings(
            id = "2",
            agentName = agentName,
            agentImageUrl = agentImageUrl,
            date = "Jan 2",
            listingCount = 11,
            searchName = "name of the saved search",
            listings = listOf(
                PropertyUiModel(
                    id = "1",
                    imageUrl = "http://photos.example/listing.jpg",
                    price = "1,000,000",
                    beds = 4,
                    baths = 4,
                    sqft = 2766,
                    address = "123 Sample Street",
                    city = "Austin",
                    zipCode = "78702",
                    priceChange = priceChange
                ),
                PropertyUiModel(
                    id = "2",
                    imageUrl = "http://photos.example/listing.jpg",
                    price = "3,000,000",
                    beds = 4,
                    baths = 4,
                    sqft = 2766,
                    address = "123 Sample Street",
                    city = "Austin",
                    zipCode = "78702",
                    priceChange = priceChange
                )
            )
        ),
        AgentActivityUiModel.Comments(
            id = "3",
            agentName = agentName,
            agentImageUrl = agentImageUrl,
            date = "Jan 4",
            property = PropertyUiModel(
                id = "2",
                imageUrl = "http://photos.example/listing.jpg",
                price = "1,200,000",
                beds = 3,
                baths = 2,
                sqft = 1654,
                address = "123 Sample Street",
                city = "Austin",
                zipCode = "78702",
                priceChange = priceChange
            ),
            comment = "This home has great resale potential Lorem ipsum Lorem ipsum ...",
            onViewCommentClick = {}
        )
    )
}
