package com.belvelix.realtor_core.network.deserializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for int fields: a number (also a decimal, truncated) or numeric text is read as
 * its int value; null, empty or non-numeric text reads as 0.
 */
class IntegerTypeAdapter : TypeAdapter<Int>() {

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Int {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0
        }
        val text = reader.nextString()
        return text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
    }
}
