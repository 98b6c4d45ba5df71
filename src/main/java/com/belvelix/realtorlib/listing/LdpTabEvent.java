/*
 * Pairs a tab type with a string id, both set in the constructor and read through getters.
 */
package com.belvelix.realtorlib.listing;

class LdpTabEvent
{
    public LdpTabType getTabType() {
        return this.tabType;
    }

    public String getId() {
        return this.id;
    }

    LdpTabType tabType;
    String id;

    LdpTabEvent(LdpTabType tabType, String id) {
        this.tabType = tabType;
        this.id = id;
    }
}
