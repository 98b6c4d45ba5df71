package com.belvelix.androidlib.view;

/**
 * Interface for View that has a corresponding model object that it serves.
 *
 * @param <T> Model class
 */
public interface IModelView<T> {

    /**
     * Both abstract views accept null here and show their empty state.
     */
    void setModel(T model);

}
