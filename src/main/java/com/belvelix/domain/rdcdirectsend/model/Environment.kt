/*
 * Deployment stages that the direct-send domain can target.
 */
package com.belvelix.domain.rdcdirectsend.model

enum class Environment {
    QA,
    STAGING,
    PRODUCTION
}
