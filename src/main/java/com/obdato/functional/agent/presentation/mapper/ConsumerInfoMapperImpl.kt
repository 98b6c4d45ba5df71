package com.obdato.functional.agent.presentation.mapper

/**
 * Has no body. It only satisfies the ConsumerInfoMapper type.
 */
class ConsumerInfoMapperImpl() : ConsumerInfoMapper
