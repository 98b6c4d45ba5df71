/*
 * Success carries a non-null value and Failure a Throwable, and the helpers below read either side
 * without casting.
 */
package com.belvelix.realtor_core.domain.model

/**
 * Result type holding either a successful value or a failure.
 */
sealed class Result<out T : Any> {
    class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Because it is typed as Result<Nothing>, one Failure fits any Result<T> through covariance.
     */
    class Failure(val exception: Throwable) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Failure -> null
    }

    fun exceptionOrNull(): Throwable? = when (this) {
        is Success -> null
        is Failure -> exception
    }

    override fun toString(): String = when (this) {
        is Success -> "Success($data)"
        is Failure -> exception.toString()
    }
}
