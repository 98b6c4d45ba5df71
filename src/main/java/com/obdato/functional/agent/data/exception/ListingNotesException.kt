/*
 * Sealed runtime exceptions for listing-note failures, so a when over ListingNotesException can
 * handle each case. GraphQLErrorException carries the server's error message, while the others use
 * fixed texts.
 */
package com.obdato.functional.agent.data.exception

sealed class ListingNotesException(message: String) : RuntimeException(message) {
    class GraphQLErrorException(errorMessage: String) : ListingNotesException(errorMessage)
    class NullResponseDataException : ListingNotesException("No data received from network")
    class FailedToCreateNoteException : ListingNotesException("The note was not created")
    class FailedToDeleteNoteException : ListingNotesException("The note was not deleted")
}
