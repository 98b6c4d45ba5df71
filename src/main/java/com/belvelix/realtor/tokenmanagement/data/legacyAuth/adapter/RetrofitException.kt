package com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Exception class for Retrofit errors, wrapping network conditions, HTTP status codes, unexpected exceptions.
 * Wherever possible, this provides a [Response] to provide more API-specific details.
 */
class RetrofitException(
  message: String?,
  val throwable: Throwable? = null,
  val url: String? = null,
  val response: Response<*>? = null,
  val errorType: ErrorType,
  val retrofit: Retrofit? = null
) : Exception(message, throwable) {

  companion object {
    /**
     * The message is the status code followed by the error body text. With no error body it reads
     * like "500 null".
     */
    fun httpError(url: String, response: Response<*>, retrofit: Retrofit): RetrofitException {
      val errorText = response.errorBody()?.let { it.source().peek().readString(it.contentType()?.charset() ?: Charsets.UTF_8) }
      return RetrofitException(
        "${response.code()} $errorText",
        null,
        url,
        response,
        ErrorType.HTTP,
        retrofit,
      )
    }

    /**
     * The message may be null when the IOException has none. The exception is kept as the cause.
     */
    fun networkError(exception: IOException): RetrofitException {
      return RetrofitException(
        exception.message,
        exception,
        errorType = ErrorType.NETWORK,
      )
    }

    fun unexpectedError(exception: Throwable): RetrofitException {
      return RetrofitException(
        exception.message,
        exception,
        errorType = ErrorType.UNEXPECTED,
      )
    }
  }

  /**
   * Returns null unless both an error body and a Retrofit instance are present. Only httpError
   * supplies them, so NETWORK and UNEXPECTED errors always give null.
   */
  fun <T> getErrorBodyAs(type: Class<T>): T? {
    return if (response?.errorBody() != null && retrofit != null) {
      // The converter comes from this Retrofit instance's converter factories, looked up with no
      // annotations.
      val converter: Converter<ResponseBody, T> =
        retrofit.responseBodyConverter(type, arrayOfNulls<Annotation>(0))
      response.errorBody()?.let {
        converter.convert(it)
      }
    } else {
      null
    }
  }

  /**
   * Identifies the event kind which triggered a [RetrofitException].
   */
  enum class ErrorType {
    /** An [IOException] occurred while communicating to the server. */
    NETWORK,

    /** A non-200 HTTP status code was received from the server. */
    HTTP,

    /** An internal error occurred while attempting to execute a request. */
    UNEXPECTED
  }
}
