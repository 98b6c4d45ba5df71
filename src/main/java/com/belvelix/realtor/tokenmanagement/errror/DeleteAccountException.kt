/*
 * Exception type that holds only a message, given straight to Exception.
 */
package com.belvelix.realtor.tokenmanagement.errror

class DeleteAccountException(errorMessage: String) : Exception(errorMessage) {

}
