package com.obdato.functional.search_business.domain.extension

/**
 * The map without its null-valued entries, so analytics attributes carry only the keys that have
 * a value.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.removeNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
