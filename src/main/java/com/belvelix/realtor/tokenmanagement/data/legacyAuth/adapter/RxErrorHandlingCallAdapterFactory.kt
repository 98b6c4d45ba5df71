/*
 * Wraps Retrofit's RxJava3 call adapters so that failed Observable, Single and Completable calls
 * report a RetrofitException instead of the raw error. get() lets calls whose first type argument
 * is AuthenticationGrantResponse fall through to other factories, and wraps every other adapter
 * made by a lazily built RxJava3CallAdapterFactory. adapt() on that wrapper attaches
 * onErrorResumeNext to the adapted stream, and asRetrofitException() sorts each throwable into an
 * HTTP, network or unexpected error.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth.adapter

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Error Handling for common Network Errors
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
  /**
   * Built on first use; every call it adapts is subscribed on Schedulers.io().
   */
  private val originalCallAdapterFactory: RxJava3CallAdapterFactory by lazy {
    RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
  }

  companion object {
    @JvmStatic
    fun create(): CallAdapter.Factory {
      return RxErrorHandlingCallAdapterFactory()
    }
  }

  override fun get(
    returnType: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): CallAdapter<*, *>? {
    // Calls returning an AuthenticationGrantResponse are left to the other call adapters
    if (returnType is ParameterizedType &&
      returnType.actualTypeArguments[0] == AuthenticationGrantResponse::class.java
    ) {
      // Returning null tells Retrofit to ask the next registered factory for this return type.
      return null
    }
    val originalCallAdapter =
      originalCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, *>
    // The Retrofit instance is kept so HTTP errors can later convert their error body via
    // getErrorBodyAs.
    return RxCallAdapterWrapper(retrofit, originalCallAdapter)
  }

  private class RxCallAdapterWrapper<R : Any>(
    val retrofit: Retrofit,
    val originalCallAdapterFactory: CallAdapter<R, *>,
  ) : CallAdapter<R, Any> {

    override fun responseType(): Type = originalCallAdapterFactory.responseType()

    override fun adapt(call: Call<R>): Any {
      // Map errors of the adapted Rx type to RetrofitException
      val o = originalCallAdapterFactory.adapt(call)
      // Only the three handled types are wrapped; any other adapted object, such as a Flowable or
      // Maybe, makes adapt throw at call creation rather than when the call runs.
      return when (o) {
        is Observable<*> -> o.onErrorResumeNext { throwable -> return@onErrorResumeNext Observable.error(throwable.asRetrofitException()) }
        is Single<*> -> o.onErrorResumeNext { throwable ->
          return@onErrorResumeNext Single.error(throwable.asRetrofitException())
        }
        is Completable -> o.onErrorResumeNext { throwable: Throwable ->
          return@onErrorResumeNext Completable.error(throwable.asRetrofitException())
        }
        else -> throw RuntimeException("Unsupported Type")
      }
    }

    private fun Throwable.asRetrofitException(): RetrofitException {
      // We had non-200 http error
      if (this is HttpException) {
        // An HttpException without a response cannot supply a URL or body, so it is treated as
        // unexpected.
        val response = response() ?: return RetrofitException.unexpectedError(this)
        // The URL comes from the raw OkHttp request, and the message pairs the status code with
        // the peeked error body, e.g. a 404 with body "not found" gives "404 not found".
        return RetrofitException.httpError(response.raw().request.url.toString(), response, retrofit)
      }
      // A network error happened
      if (this is IOException) {
        return RetrofitException.networkError(this)
      }
      // We don't know what happened. We need to simply convert to an unknown error
      return RetrofitException.unexpectedError(this)
    }
  }
}
