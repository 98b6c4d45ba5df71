package com.belvelix.graphql.response

/**
 * Empty type for an error's custom attributes; it declares no fields.
 */
class UserPreferencesErrorAttributes
