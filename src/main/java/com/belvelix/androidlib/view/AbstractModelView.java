/*
 * Plain FrameLayout base that shows one model of type T. The one- and two-argument constructors
 * inflate the subclass layout into this view, let the subclass find its views, and bind a null
 * model. setModel then stores each new model and calls either the data binder or the empty-state
 * binder. Unlike the card variant it has no header, footer or tracking state.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

public abstract class AbstractModelView<T> extends FrameLayout implements IModelView<T> {

    protected ISettings mSettings;
    protected IUserStore mUserStore;
    LayoutInflater inflater = null;
    private T model;

    public AbstractModelView(Context context) {
        super(context);
        init();
    }

    public AbstractModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Does not run init, so nothing is inflated or bound by this constructor.
     */
    public AbstractModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Skipped in the layout editor; the layout must be inflated before initializeViews finds
     * views, and that must precede the null bind.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(getLayoutId(), this, true);
        initializeViews();
        if (isInEditMode()) {
            setModel(getMockObject());
        } else {
            setModel(null);
        }

    }

    protected abstract void initializeViews();

    protected abstract T getMockObject();

    protected abstract void bindDataToViews();

    protected abstract void bindNullDataToViews();

    protected abstract int getLayoutId();

    protected LayoutInflater getLayoutInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    public void setSettings(ISettings aSettings) {
        mSettings = aSettings;
    }

    public void setUserStore(IUserStore userStore) {
        mUserStore = userStore;
    }

    public T getModel() {
        return model;
    }

    /**
     * Stores the model before binding so binders can read it through getModel; does nothing in the
     * layout editor.
     */
    @Override
    public final void setModel(T aModel) {
        if (isInEditMode()) {
            return;
        }
        model = aModel;
        if (aModel != null) {
            bindDataToViews();
        } else {
            bindNullDataToViews();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
