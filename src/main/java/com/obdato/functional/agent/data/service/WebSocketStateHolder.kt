package com.obdato.functional.agent.data.service

/**
 * HTTP status codes treated as forbidden responses.
 */
internal val forbiddenStatusCodes: Set<Int> = setOf(403)
