/*
 * Groups three marketing use cases into one injectable value, giving consumers a single
 * dependency.
 */
package com.belvelix.realtor.rdc_marketing.domain.observer

import com.belvelix.realtor.rdc_marketing.domain.usecase.CheckPcxChatPushPreferenceUseCase
import com.belvelix.realtor.rdc_marketing.domain.usecase.PushFcmTokenUseCase
import com.belvelix.realtor.rdc_marketing.domain.usecase.SyncNotificationPreferencesUseCase
import javax.inject.Inject

/**
 * An injector builds it through this constructor; as a data class, equality compares all three use
 * cases.
 */
data class MarketingUseCases @Inject constructor(
    val pushFcmTokenUseCase: PushFcmTokenUseCase,
    val syncNotificationPreferencesUseCase: SyncNotificationPreferencesUseCase,
    val checkPcxChatPushPreferenceUseCase: CheckPcxChatPushPreferenceUseCase
)
