package com.belvelix.realtor.command;

import com.belvelix.realtor.util.ImprovedHandler;

/**
 * Specialized ImprovedHandler that executes the Runnable in the current thread instead of scheduling the action
 * on a separate thread.
 */
class CurrentThreadHandler extends ImprovedHandler {
    /**
     * Runs the action synchronously on the caller's thread. Reports true because the action has
     * already run.
     */
    @Override
    public boolean dispatch(Runnable action) {
        action.run();
        return true;
    }
}
