/*
 * Sealed hierarchy of cryptography exceptions covering decryption, encryption and a mismatch
 * between original and decrypted data, each carrying an optional message and cause.
 */
package com.obdato.foundation.cryptography.domain.errorHandling

sealed class CryptographyError(
    message: String?,
    throwable: Throwable?,
) : Exception(
        message,
        throwable,
    ) {
    class DecryptionError(
        message: String?,
        throwable: Throwable?,
    ) : CryptographyError(
            message,
            throwable,
        )

    class EncryptionError(
        message: String?,
        throwable: Throwable?,
    ) : CryptographyError(
            message,
            throwable,
        )

    /**
     * Both parameters have defaults, so it can be created with no arguments when there is no
     * underlying cause.
     */
    class EncryptionValidationError(
        message: String? = "Original Data and Decrypted Data do not Match.",
        throwable: Throwable? = null,
    ) : CryptographyError(
            message,
            throwable,
        )
}
