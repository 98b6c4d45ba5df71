package com.belvelix.realtor.search.api

/**
 * A result of a search API call; SearchState.UnexpectedResult names the kind that was expected.
 */
interface SearchApiResult
