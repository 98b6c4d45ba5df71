package com.belvelix.realtor_core.utils

// Create a non-null bearing wrapper class to instantiate null values
data class NullableWrapper<T>(val element: T?)
