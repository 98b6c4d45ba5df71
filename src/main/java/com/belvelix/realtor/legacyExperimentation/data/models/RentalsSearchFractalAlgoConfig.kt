/*
 * Holds one bucketSort string and implements java.io.Serializable for Java serialization.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import java.io.Serializable

/**
 * The class is Serializable only while its String field stays serializable.
 */
data class RentalsSearchFractalAlgoConfig(val bucketSort: String) : Serializable
