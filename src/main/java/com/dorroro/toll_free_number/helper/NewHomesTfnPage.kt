/*
 * Pages a phone lead is tracked from, each with its tracking key.
 */
package com.dorroro.toll_free_number.helper

public enum class NewHomesTfnPage(public val value: String) {
    LDP("ldp"),
    CDP("cdp"),
    RAT("request_a_tour")
}
