package com.belvelix.realtorlib.command;

class GsonMetaData { // Unwrap the top level metadata JSON Object.
    /**
     * This field must stay named meta, since Gson matches it to the top-level JSON key.
     */
    GsonMeta meta;
}
