package com.belvelix.realtor.search.repository

class SearchRepository {
    /**
     * Open base class, so specific change messages such as the recent-search count change can
     * extend it.
     */
    open class SearchChangedMessage
    class RecentSearchCountChangedMessage() : SearchChangedMessage() {

    }
}
