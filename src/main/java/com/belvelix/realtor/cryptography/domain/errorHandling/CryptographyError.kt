/*
 * Sealed hierarchy of exceptions for cryptography failures, so a when over CryptographyError can
 * cover every case without an else branch. Decryption and encryption errors need an explicit
 * message and cause. The empty-input, validation and migration errors default to fixed messages
 * and a null cause, so they can be thrown with no arguments.
 */
package com.belvelix.realtor.cryptography.domain.errorHandling

@Suppress("MagicNumber")
sealed class CryptographyError(message: String?, throwable: Throwable?) :
    Exception(message, throwable) {
    class DecryptionError(message: String?, throwable: Throwable?) : CryptographyError(message, throwable)
    
    class EmptyOrNullStringError(
        message: String = EMPTY_OR_NULL_STRING_ERROR_MESSAGE,
        throwable: Throwable? = null,
    ) : CryptographyError(message, throwable)
    
    class EncryptionError(message: String?, throwable: Throwable?) : CryptographyError(message, throwable)
    
    class EncryptionValidationError(
        message: String? = ENCRYPTION_VALIDATION_FAILURE_MESSAGE,
        throwable: Throwable? = null,
    ) : CryptographyError(message, throwable)
    
    class FailedMigrationError(
        message: String? = FAILED_MIGRATION_ERROR_MESSAGE,
        throwable: Throwable? = null,
    ) : CryptographyError(message, throwable)
    
    /**
     * Private, so these messages are reachable only through the subclasses' default arguments.
     */
    private companion object {
        private const val EMPTY_OR_NULL_STRING_ERROR_MESSAGE =
            "String to encrypt/decrypt is empty or null"
        private const val ENCRYPTION_VALIDATION_FAILURE_MESSAGE =
            "Original Data and Decrypted Data do not Match."
        private const val FAILED_MIGRATION_ERROR_MESSAGE = "Failed to migrate tokens"
    }
}
