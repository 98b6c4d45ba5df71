package com.belvelix.network.rest

/**
 * The seller market REST API that [com.belvelix.network.domain.manager.rest.RestApiManager]
 * combines with the others. No caller in the app asks it for anything yet, so it declares no
 * request.
 */
interface ISellerMarketAPI
