/*
 * Declares an empty interface that defines no members.
 */
package com.obdato.functional.search_business.domain.model

interface RequestLocationResults {
}
