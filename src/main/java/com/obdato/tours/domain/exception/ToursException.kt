package com.obdato.tours.domain.exception

/**
 * Sealed, so a `when` over these subclasses can be exhaustive. No subclass passes a message, so
 * the detail is in `cause`; GraphQLError and NoDataReceived may have none.
 */
sealed class ToursException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    /**
     * Represents unexpected [Exception]s.
     *
     * @property cause exception that was thrown.
     */
    class MappingError(cause: Throwable) : ToursException(cause = cause)

    /**
     * Represents network errors, such as no or flaky network, failure to establish a connection
     * and invalid server response.
     *
     * @property cause exception that was thrown.
     */
    class NetworkConnection(cause: Throwable) : ToursException(cause = cause)

    /**
     * Represents timeouts when doing network communication on the web API.
     *
     * @property cause exception that was thrown.
     */
    class NetworkTimeout(cause: Throwable) : ToursException(cause = cause)

    /**
     * Represents I/O failures during network communication.
     *
     * @property cause exception that was thrown.
     */
    class NetworkIO(cause: Throwable) : ToursException(cause = cause)

    /**
     * Represents errors returned from a GraphQL request.
     *
     * @property cause exception that was thrown.
     */
    class GraphQLError(cause: Throwable? = null) : ToursException(cause = cause)

    /**
     * Represents a request which was hypothetically successful, but didn't receive any meaningful data.
     *
     *  @property cause exception that was thrown.
     */
    class NoDataReceived(cause: Throwable? = null) : ToursException(cause = cause)
}
