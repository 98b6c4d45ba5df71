/*
 * Provides the injectable implementation of the memberless consumer info mapper.
 */
package com.obdato.functional.agent.presentation.mapper

import javax.inject.Inject

class ConsumerInfoMapperImpl @Inject constructor() : ConsumerInfoMapper
