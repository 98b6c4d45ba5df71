/*
 * Lets Gson read and write Apollo Optional values by handing the wrapped value to Gson's own
 * adapter for the element type. When reading, JSON null becomes Optional.Absent and any other
 * value becomes Optional.Present. When writing, Absent becomes JSON null and Present writes its
 * value.
 */
package com.obdato.functional.search_business.helpers

import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

// Gson has no knowledge of Apollo Kotlin's Optional, so this factory supplies an adapter for it
class OptionalTypeAdapter : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // adapters.
        if (type.rawType != Optional::class.java) {
            return null
        }

        val parameterizedType = type.type as ParameterizedType
        // The first type argument picks the delegate: for Optional<String>, Gson's String adapter
        // reads and writes the inner value.
        val elementType = parameterizedType.actualTypeArguments[0]
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any>

        return object : TypeAdapter<Optional<Any?>>() {
            override fun read(reader: JsonReader): Optional<Any?> {
                return if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed here, or the reader would stay on it and the
                    // next read would fail.
                    reader.nextNull()
                    Optional.Absent
                } else {
                    val value = adapter.read(reader)
                    Optional.Present(value)
                }
            }

            override fun write(writer: JsonWriter, value: Optional<Any?>) {
                if (value !is Optional.Present<*>) {
                    writer.nullValue()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val optionalValue = (value as Optional.Present<Any>).value
                    adapter.write(writer, optionalValue)
                }
            }
        } as TypeAdapter<T>
    }
}
