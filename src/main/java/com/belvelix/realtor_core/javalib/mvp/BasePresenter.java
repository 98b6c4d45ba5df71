package com.belvelix.realtor_core.javalib.mvp;

/**
 * A presenter of the MVP screens; its view starts it once it is shown and resumes it when it
 * comes back.
 */
public interface BasePresenter {
    void start();

    void resume();
}
