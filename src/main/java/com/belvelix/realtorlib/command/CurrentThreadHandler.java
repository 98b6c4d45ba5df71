/*
 * Runs each posted Runnable at once on the calling thread instead of queuing it.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.util.ImprovedHandler;

class CurrentThreadHandler extends ImprovedHandler {

    @Override
    public boolean post(Runnable r) {
        r.run();
        return true;
    }
}
