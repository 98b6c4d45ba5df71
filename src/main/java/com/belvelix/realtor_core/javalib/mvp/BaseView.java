package com.belvelix.realtor_core.javalib.mvp;

/**
 * A view of the MVP screens; its presenter hands itself in through setPresenter when it is made.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
