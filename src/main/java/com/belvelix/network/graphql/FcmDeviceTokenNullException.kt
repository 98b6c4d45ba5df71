/*
 * Exception with no message or cause, so only its type tells it apart.
 */
package com.belvelix.network.graphql

class FcmDeviceTokenNullException: Exception()
