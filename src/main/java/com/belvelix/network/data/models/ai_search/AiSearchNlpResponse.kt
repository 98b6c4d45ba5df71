/*
 * Empty abstract type with no members; it cannot be instantiated directly.
 */
package com.belvelix.network.data.models.ai_search

abstract class AiSearchNlpResponse
