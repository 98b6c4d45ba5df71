/*
 * Lays out RecyclerView items in a list like LinearLayoutManager, but with predictive item
 * animations turned off.
 */
package com.belvelix.ldplib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NpaLinearLayoutManager extends LinearLayoutManager {
    public NpaLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
    public NpaLinearLayoutManager(Context context) {
        super(context);
    }
}
