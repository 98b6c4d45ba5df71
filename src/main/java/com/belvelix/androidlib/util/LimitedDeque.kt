package com.belvelix.androidlib.util

import java.util.ArrayDeque

/**
 * A deque that holds at most [limit] elements: offering one more drops the oldest first.
 */
class LimitedDeque<E>(private val limit: Int) : ArrayDeque<E>() {

    override fun offer(element: E): Boolean {
        while (size >= limit) pollFirst()
        return super.offer(element)
    }
}
