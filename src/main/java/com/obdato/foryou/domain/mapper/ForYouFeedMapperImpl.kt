package com.obdato.foryou.domain.mapper

/**
 * This only compiles because it shares the sealed interface's package and module.
 */
class ForYouFeedMapperImpl : ForYouFeedMapper
