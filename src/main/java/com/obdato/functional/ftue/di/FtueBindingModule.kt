package com.obdato.functional.ftue.di

import com.belvelix.myhome.bridge.ClaimYourHomeConfirmationImpl
import com.obdato.functional.ftue.ClaimYourHomeConfirmation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the ftue interfaces that its activities and views inject to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface FtueBindingModule {

    @Binds
    fun bindClaimYourHomeConfirmation(impl: ClaimYourHomeConfirmationImpl): ClaimYourHomeConfirmation
}
