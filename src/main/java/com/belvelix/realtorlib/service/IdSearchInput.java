/*
 * Request body for the id search. The list is created eagerly so entries can be appended at once.
 */
package com.belvelix.realtorlib.service;

import java.util.ArrayList;
import java.util.List;

class IdSearchInput {
    List<IdSearchEntry> search_ids = new ArrayList<>();
}
