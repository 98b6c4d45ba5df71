/*
 * TextView that asks the search results activity for more results whenever it is drawn while its
 * trigger is enabled. Each such draw posts a runnable to the main looper, which starts a new
 * ShowMoreResults on the activity, so setSearchResultsActivity must be called before the trigger
 * is enabled. Turning the trigger on from off requests a redraw, so an already visible view fires
 * without waiting for another draw. It keeps firing on every draw until the trigger is set to
 * false. In layout edit mode no runnable or handler is created.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoadMoreTextView extends TextView {
    private boolean triggerEnabled;

    SearchResultsActivity sra;

    private Runnable showMoreResults;

    private Handler handler;

    public LoadMoreTextView(Context context) {
        super(context);
        prepareForOnDraw();
    }

    public LoadMoreTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepareForOnDraw();
    }

    public LoadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareForOnDraw();
    }

    private void prepareForOnDraw(){
        if (!isInEditMode()) {
            showMoreResults = new Runnable() {
                @Override
                public void run() {
                    sra.new ShowMoreResults(sra).go();
                }
            };

            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (triggerEnabled){
            // Posting defers the load until after the draw pass instead of running it inside
            // onDraw.
            handler.post(showMoreResults);
        }
    }

    void setSearchResultsActivity(SearchResultsActivity sra){
        this.sra = sra;
    }

    void setTriggerEnabled(boolean triggerEnabled) {
        setTriggerEnabled(triggerEnabled, false);
    }

    void setTriggerEnabled(boolean triggerEnabled, boolean skipInvalidate) {
        // Redraws only on a false-to-true change and only when not skipped; postInvalidate can be
        // called from any thread.
        if (!skipInvalidate && triggerEnabled && !this.triggerEnabled){
            postInvalidate();
        }
        this.triggerEnabled = triggerEnabled;
    }
}
