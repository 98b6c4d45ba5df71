/*
 * Base for plain model views without a card frame or footer. initialize inflates the subclass
 * layout directly into this FrameLayout, lets the subclass look up its views and binds the empty
 * state with setModel(null). Each setModel then stores the model and calls bindDataToViews or
 * bindNullDataToViews. Settings and user store arrive through setters after construction.
 */
package com.belvelix.androidlib.presentation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

public abstract class AbstractModelView<T> extends FrameLayout implements IModelView<T> {
    protected ISettings settings;
    protected IUserStore userStore;

    LayoutInflater inflater = null;

    public AbstractModelView(Context context) {
        super(context);
        initialize();
    }

    public AbstractModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Called from the constructor, so the subclass hooks run before the subclass's own field
     * initializers.
     */
    private void initialize() {
        if (isInEditMode()) {
            return;
        }
        getLayoutInflater().inflate(getLayoutId(), this);
        initializeViews();

        if (isInEditMode()) {
            setModel(getMockObject());
        } else {
            setModel(null);
        }
    }

    protected abstract void initializeViews();

    protected abstract T getMockObject();

    protected abstract int getLayoutId();

    protected LayoutInflater getLayoutInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        return inflater;
    }

    /**
     * Held as Object and cast back in getModel; only setModel writes it, so the cast always
     * matches T.
     */
    private Object model;

    @SuppressWarnings("unchecked")
    public T getModel() {
        return (T) model;
    }

    @Override
    public final void setModel(T model) {
        if (isInEditMode()) {
            return;
        }
        this.model = model;
        if (model != null) {
            bindDataToViews();
        } else {
            bindNullDataToViews();
        }
    }

    protected abstract void bindDataToViews();

    protected abstract void bindNullDataToViews();

    public void setSettings(ISettings settings) {
        this.settings = settings;
    }

    public void setUserStore(IUserStore userStore) {
        this.userStore = userStore;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
