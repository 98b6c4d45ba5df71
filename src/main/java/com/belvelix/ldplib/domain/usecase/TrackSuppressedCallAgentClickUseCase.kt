/*
 * Declares suppressed call-agent click tracking, invoked with a link name.
 */
package com.belvelix.ldplib.domain.usecase

interface TrackSuppressedCallAgentClickUseCase{
    operator fun invoke(linkName: String)
}
