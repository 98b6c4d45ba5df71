package com.belvelix.functional.rdc_map.data.exception

/**
 * Exception for situations where the MapOptions framework can't perform the desired action
 */
class MapOptionsException(message: String) : Exception(message)
