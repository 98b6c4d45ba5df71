/*
 * Injectable, memberless implementation of the sealed feed mapper interface.
 */
package com.obdato.foryou.domain.mapper

import javax.inject.Inject

class ForYouFeedMapperImpl @Inject constructor() : ForYouFeedMapper
