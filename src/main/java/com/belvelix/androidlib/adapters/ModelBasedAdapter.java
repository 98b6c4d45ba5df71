package com.belvelix.androidlib.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvelix.androidlib.view.IModelView;

import java.util.List;

/**
 * Lists model objects with one IModelView per row; a row view of the same kind is reused and
 * given the model of its new position.
 *
 * @param <T> Model class
 */
public abstract class ModelBasedAdapter<T> extends BaseAdapter {

    private final List<T> modelList;

    protected ModelBasedAdapter(List<T> modelList) {
        this.modelList = modelList;
    }

    protected abstract IModelView<T> createModelView(Context context);

    @Override
    public int getCount() {
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public T getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        IModelView<T> modelView = convertView instanceof IModelView
                ? (IModelView<T>) convertView
                : createModelView(parent.getContext());
        modelView.setModel(getItem(position));
        return (View) modelView;
    }
}
