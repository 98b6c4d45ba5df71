/*
 * Stateless singleton search parameters; every reference is the same instance.
 */
package com.belvelix.realtor.functional.navigation.params

object DefaultSearchNavigationParameters : SearchNavigationParameters()
