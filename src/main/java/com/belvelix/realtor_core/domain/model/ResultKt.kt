@file:JvmName("ResultKt")

package com.belvelix.realtor_core.domain.model

/**
 * Maps the value of a successful Result.
 */
inline fun <T : Any, R : Any> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Failure -> Result.Failure(exception)
}

/**
 * Returns value if success, otherwise returns default.
 */
fun <T : Any> Result<T>.getOrDefault(defaultValue: T): T = when (this) {
    is Result.Success -> data
    is Result.Failure -> defaultValue
}
