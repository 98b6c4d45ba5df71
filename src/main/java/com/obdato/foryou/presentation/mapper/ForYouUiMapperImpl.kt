/*
 * Injectable UI mapper implementation with no members of its own.
 */
package com.obdato.foryou.presentation.mapper

import javax.inject.Inject

class ForYouUiMapperImpl @Inject constructor() : ForYouUiMapper
