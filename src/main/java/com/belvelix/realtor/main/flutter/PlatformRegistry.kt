/*
 * Keeps a one-time init flag; repeated init calls return at once.
 */
package com.belvelix.realtor.main.flutter

 class PlatformRegistry {

    companion object {

        private var initted: Boolean = false

        fun init() {
            if (initted) return
            initted = true
        }
    }

}
