/*
 * Contract for views that accept a model of type T and return the current one.
 */
package com.belvelix.androidlib.presentation.ui.view;

public interface IModelView<T> {
    public void setModel(T model);

    public T getModel();
}
