/*
 * Bundles the inputs for a rental additional-info card: contact info, the user store, settings,
 * lead submission data, an optional advertiser, and a lazily provided user-history dependency of
 * unspecified type.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy

data class RentalAdditionalInfoCardModel(
  val rentalContactInfoContainer: RentalContactInfoContainer,
  val userStore: IUserStore,
  val settings: ISettings,
  val leadSubmissionModel: LeadSubmissionModel,
  val leadAdvertiserModel: LeadAdvertiserModel?,
  val userHistory: Lazy<*>,
)
