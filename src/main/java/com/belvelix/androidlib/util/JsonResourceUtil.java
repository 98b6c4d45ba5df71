/*
 * Reads a UTF-8 JSON file and maps it to an object of the given class with Gson, routed through
 * New Relic's GsonInstrumentation.
 */
package com.belvelix.androidlib.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

@Instrumented
public class JsonResourceUtil<T> {

    public T objectFromJson(File file, Class<T> javaClazz) throws IOException {
        // An IOException from reading the file propagates to the caller.
        String jsonString = Files.readStringFromFile(file);
        Gson gson = new GsonBuilder().create();
        return gson == null ? gson.fromJson(jsonString, javaClazz) : GsonInstrumentation.fromJson(gson, jsonString, javaClazz);
    }
}
