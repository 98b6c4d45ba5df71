/*
 * Exception whose fixed message reports that the network returned no data.
 */
package com.belvelix.network.graphql

class NoDataReceivedException : Exception("No data received from the network")
