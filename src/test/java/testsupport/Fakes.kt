package testsupport

import java.lang.reflect.Proxy

/** An object of interface T whose methods return the answer named after them, or null (false or 0 for a primitive). */
inline fun <reified T> unused(answers: Map<String, Any?> = emptyMap()): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.name in answers || !method.returnType.isPrimitive || method.returnType == Void.TYPE) answers[method.name]
        else java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0)
    } as T

/** A search manager over [search]: its state, and runOnState writing the block's answer back. */
@Suppress("UNCHECKED_CAST")
fun searchManagerOver(
    search: kotlinx.coroutines.flow.MutableStateFlow<com.obdato.functional.search_business.domain.model.SearchInput>,
): com.obdato.functional.search_business.domain.SearchManager =
    Proxy.newProxyInstance(
        com.obdato.functional.search_business.domain.SearchManager::class.java.classLoader,
        arrayOf(com.obdato.functional.search_business.domain.SearchManager::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getState" -> search
            "runOnState" -> search.value =
                (args[0] as com.obdato.functional.search_business.domain.model.SearchInput.() -> com.obdato.functional.search_business.domain.model.SearchInput)(search.value)
            else -> null
        }
    } as com.obdato.functional.search_business.domain.SearchManager
