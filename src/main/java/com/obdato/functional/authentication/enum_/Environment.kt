/*
 * Enumerates four deployment environments: production, QA, development and staging.
 */
package com.obdato.functional.authentication.enum_

enum class Environment {
  PRODUCTION,
  QA,
  DEVELOPMENT,
  STAGING,
}
