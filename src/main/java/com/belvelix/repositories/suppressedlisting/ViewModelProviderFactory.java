/*
 * Supplies one ready-made ViewModel instance to ViewModelProvider, returning it for any requested
 * class it is assignable to and throwing IllegalArgumentException otherwise.
 */
package com.belvelix.repositories.suppressedlisting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelProviderFactory<V> implements ViewModelProvider.Factory {

    private V viewModel;

    public ViewModelProviderFactory(V viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(viewModel.getClass())) {
            throw new IllegalArgumentException("Unknown class name");
        }
        return (T) viewModel;
    }
}
