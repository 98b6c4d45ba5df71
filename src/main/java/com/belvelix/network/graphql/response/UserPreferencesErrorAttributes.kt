/*
 * Declares no members, so instances compare and hash by identity.
 */
package com.belvelix.network.graphql.response

class UserPreferencesErrorAttributes
