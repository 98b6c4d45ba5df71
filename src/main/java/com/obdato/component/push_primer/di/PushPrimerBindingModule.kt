/*
 * Supplies the implementations Hilt uses for the post-login push primer enabled check and for the
 * notification permission check. It is installed in the singleton component, so both can be
 * injected app-wide.
 */
package com.obdato.component.push_primer.di

import com.obdato.component.push_primer.data.DefaultNotificationPermissionChecker
import com.obdato.component.push_primer.domain.NotificationPermissionChecker
import com.obdato.component.push_primer.domain.usecase.GetPostLoginPushPrimerEnabledUseCase
import com.obdato.component.push_primer.domain.usecase.internal.GetPostLoginPushPrimerEnabledUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the push primer interfaces that its launcher injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface PushPrimerBindingModule {

    @Binds
    fun bindGetPostLoginPushPrimerEnabledUseCase(impl: GetPostLoginPushPrimerEnabledUseCaseImpl): GetPostLoginPushPrimerEnabledUseCase

    /**
     * Domain code depends only on NotificationPermissionChecker, while
     * DefaultNotificationPermissionChecker is what actually gets built.
     */
    @Binds
    fun bindNotificationPermissionChecker(impl: DefaultNotificationPermissionChecker): NotificationPermissionChecker
}
