/*
 * Adds a list of Autocomplete entries, empty by default, to BaseMapiResponse; no accessor reads
 * it.
 */
package com.belvelix.javalib.model.responses;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteResponse extends BaseMapiResponse {
    private List<Autocomplete> autocomplete = new ArrayList<>();
}
