package com.belvelix.realtor.framework

import dagger.hilt.DefineComponent
import dagger.hilt.components.SingletonComponent

/**
 * The app's own Hilt component below SingletonComponent. The generated entry points of the
 * settings screens are installed in it as well as in SingletonComponent.
 */
@DefineComponent(parent = SingletonComponent::class)
interface RealtorSingletonComponent
