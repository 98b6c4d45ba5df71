package com.belvelix.androidlib.util

import java.util.ArrayDeque

/**
 * A deque that holds at most [maxSize] elements: offering to a full deque drops the oldest first.
 */
class LimitedDeque<E>(private val maxSize: Int) : ArrayDeque<E>(maxSize) {

    override fun offer(element: E): Boolean {
        while (size >= maxSize) {
            pollFirst()
        }
        return super.offer(element)
    }
}
