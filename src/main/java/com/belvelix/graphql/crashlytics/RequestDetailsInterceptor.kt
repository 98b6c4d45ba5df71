/*
 * Wraps each Apollo call and, when a response or failure comes back, stores that operation's
 * variables as a serialized string that getLastVariables reads back. serializeVariables marshals
 * the variables with a DateTime scalar adapter and turns any throwable into a fixed error text.
 * That same text is returned while nothing is stored.
 */
package com.belvelix.graphql.crashlytics

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.belvelix.graphql.UtcDateTimeCustomAdapter
import com.belvelix.realtor.type.CustomType
import java.util.concurrent.Executor

class RequestDetailsInterceptor : ApolloInterceptor {

    companion object {
        private const val ERROR_SERIALIZING_VARIABLES = "Error serializing variables"
    }

    /**
     * Volatile so a value written on the thread that delivers the callback is visible to whichever
     * thread later reads it. Only the most recent call's variables are kept, because each store
     * overwrites the last.
     */
    @Volatile
    private var lastVariables: String? = null

    override fun dispose() {
    }

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        chain.proceedAsync(
            request,
            dispatcher,
            object : ApolloInterceptor.CallBack {
                override fun onCompleted() = callBack.onCompleted()

                override fun onFailure(e: ApolloException) {
                    // Stored before the failure is forwarded, so anything run inside
                    // callBack.onFailure already sees this call's variables through
                    // getLastVariables.
                    request.operation?.variables()?.let { vars -> setLastVariables(serializeVariables(vars)) }
                    callBack.onFailure(e)
                }

                override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) = callBack.onFetch(sourceType)

                override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
                    request.operation?.variables()?.let { vars -> setLastVariables(serializeVariables(vars)) }
                    callBack.onResponse(response)
                }
            }
        )
    }

    fun serializeVariables(variables: Operation.Variables): String =
        try {
            variables.marshal(
                ScalarTypeAdapters(
                    mapOf(
                        CustomType.DATETIME to UtcDateTimeCustomAdapter
                    )
                )
            )
        } catch (t: Throwable) {
            ERROR_SERIALIZING_VARIABLES
        }

    /**
     * Null before any store or after setLastVariables(null), and in both cases the error text is
     * returned.
     */
    fun getLastVariables() = lastVariables ?: ERROR_SERIALIZING_VARIABLES

    fun setLastVariables(variables: String?) {
        lastVariables = variables
    }
}
