/*
 * Declares three save-search states; nothing here orders or converts between them.
 */
package com.obdato.functional.search_business.domain.model

enum class SaveSearchStatus {
    ENABLED,
    SAVED,
    DISABLED,
}
