/*
 * Interface for the community builder promotions use case; it declares no members for callers to
 * use.
 */
package com.belvelix.ldplib.domain.usecase

interface GetCommunityBuilderPromotionsUseCase {
}
