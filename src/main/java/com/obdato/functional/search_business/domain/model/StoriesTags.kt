package com.obdato.functional.search_business.domain.model

enum class StoriesTags(val serviceKey: String) {
    SINGLE("single_story"),
    MULTI("two_or_more_stories");

    companion object {
        // Function to find the enum from the full list of service keys
        fun findByServiceKey(serviceKeys: List<String>?): StoriesTags? {
            // Find the first enum whose 'serviceKey' is present in the provided list.
            return serviceKeys?.let {
                // If both keys are present, SINGLE wins because entries are checked in declaration
                // order. A null or unmatched list gives null.
                StoriesTags.entries.find { storyTag ->
                    it.contains(storyTag.serviceKey)
                }
            }
        }
    }
}
