package com.obdato.foryou.presentation.mapper

/**
 * Must stay in the sealed interface's package and module to compile.
 */
class ForYouUiMapperImpl : ForYouUiMapper
