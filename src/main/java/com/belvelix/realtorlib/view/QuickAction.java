package com.belvelix.realtorlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelix.androidlib.view.CustomPopupWindow;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;

/**
 * Popup window, shows action list as icon and text.
 * 
 */
public class QuickAction extends CustomPopupWindow {
    /**
     * Animation style codes; show() does not use any of them when it places or animates the popup.
     */
    public static final int ANIM_AUTO = 4;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    private final View contentView;
    private final LayoutInflater inflater;
    private final ImageView mArrowDown;
    private final ImageView mArrowUp;
    private final Animation mTrackAnim;
    private final Context context;
    private boolean animateTrack;
    private ViewGroup mTrack;
    /**
     * Items are turned into views only by show(), in the order they were added.
     */
    private ArrayList<Item> actionList = new ArrayList<Item>();
    private int addedItemCount;

    /**
     * Constructor.
     */
    public QuickAction(View anchor) {
        super(anchor);
        context = anchor.getContext();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so show() sets WRAP_CONTENT layout params on this root itself.
        contentView = inflater.inflate(R.layout.quickaction, null);
        // Gives the layout a back-reference so Search and Menu key presses can dismiss this popup.
        if (contentView instanceof QuickActionLayout) {
            ((QuickActionLayout) contentView).setQuickAction(this);
        }
        mArrowDown = (ImageView) contentView.findViewById(R.id.arrow_down);
        mArrowUp = (ImageView) contentView.findViewById(R.id.arrow_up);
        setContentView(contentView);
        mTrackAnim = AnimationUtils.loadAnimation(anchor.getContext(),
                R.anim.quickaction_rail);
        mTrackAnim.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Pushes past the target area, then snaps back into place.
                // Equation for graphing: 1.2-((x*1.55)-1.1)^2
                final float inner = (t * 1.55f) - 1.1f;
                // Worked values: t=0 gives -0.01, the peak of 1.2 comes near t=0.71, and t=1 gives
                // about 0.9975.
                return 1.2f - inner * inner;
            }
        });
        mTrack = (ViewGroup) contentView.findViewById(R.id.tracks);
        // The rail animation is on by default; animateTrack(false) turns it off.
        animateTrack = true;
    }

    public void animateTrack(boolean animate) {
        animateTrack = animate;
    }

    /**
     * Sets the animation style of the popup window; currently has no effect.
     * 
     * @param id Id of animation
     */
    public void setAnimStyle(int id) {
    }

    /**
     * Add action item.
     * 
     * @param action {@link Item} object
     */
    public void addItem(Item action) {
        actionList.add(action);
    }

    /**
     * Shows QuickAction form anchor view.
     */
    public void show() {
        preShow();

        int[] location = new int[2];

        // Screen coordinates, so the anchor rect uses the same space as the display size and
        // showAtLocation.
        getAnchorView().getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + getAnchorView().getWidth(), location[1]
                + getAnchorView().getHeight());

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The measured size below drives both the popup's x and y position.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecifiedSpec, unspecifiedSpec);

        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();

        Display display = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        Point size = ViewUtil.getDisplaySize(display);
        int screenWidth = size.x;
        int screenHeight = size.y;

        // center the popup horizontally
        int xPos = (screenWidth - contentWidth) / 2;
        // Default placement is above the anchor, with the popup's bottom edge on the anchor's top.
        int yPos = anchorRect.top - contentHeight;

        boolean onTop = true;

        // display on bottom
        if (contentHeight > anchorRect.top) {
            yPos = anchorRect.bottom;
            onTop = false;
        }

        // Below placement that runs past the screen bottom gets no arrow. Otherwise the arrow
        // points at the anchor: down when above it, up when below it.
        if (!onTop && yPos + contentHeight > screenHeight) {
            hideArrows();
        } else {
            showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up));
        }

        setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);

        // Item views are built and added on each call to show().
        createActionList();

        getPopupWindow().showAtLocation(getAnchorView(), Gravity.NO_GRAVITY,
                xPos, yPos);
        if (animateTrack) {
            // Starts only after the popup is on screen, so the rail animation is visible.
            mTrack.startAnimation(mTrackAnim);
        }
    }

    private void setAnimationStyle(int screenWidth, int requestedX,
            boolean onTop) {

    }

    /**
     * Create action list.
     */
    private void createActionList() {

        // Items go after the child at index 0, so the tracks layout must already hold one child,
        // or addView throws IndexOutOfBoundsException.
        int index = 1;
        if (addedItemCount > 0) {
            mTrack.removeViews(index, addedItemCount);
        }
        addedItemCount = actionList.size();

        for (int i = 0; i < actionList.size(); i++) {

            String title = actionList.get(i).getTitle();
            Drawable icon = actionList.get(i).getIcon();
            View.OnClickListener listener = actionList.get(i).getListener();

            View view = getActionItem(title, icon, listener);

            // Set on every item, even one with no listener, so each item can take focus and
            // clicks.
            view.setFocusable(true);
            view.setClickable(true);

            mTrack.addView(view, index);

            index++;
        }
    }

    /**
     * Get action item {@link View}
     * 
     * @param title action title
     * @param icon action icon
     * @param listener on click listener
     * 
     * @return action item {@link View}
     */
    private View getActionItem(String title, Drawable icon,
            final View.OnClickListener listener) {
        LinearLayout container = (LinearLayout) inflater.inflate(
                R.layout.quickaction_item, null);

        ImageView img = (ImageView) container.findViewById(R.id.icon);
        TextView text = (TextView) container.findViewById(R.id.title);

        // A null icon or title is set to GONE, so the item keeps no empty space for it.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }
        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // With no listener, clicking the item does nothing beyond the press state.
        if (listener != null) {
            container.setOnClickListener(listener);
        }

        return container;
    }

    /**
     * Show/hide arrow
     * 
     * @param whichArrow arrow type resource id
     */
    private void showArrow(int whichArrow) {
        final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp
                : mArrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown
                : mArrowUp;

        showArrow.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, so both arrows keep their space and the content does not shift
        // between placements.
        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide arrow
     */
    private void hideArrows() {
        // Used when neither placement gives the arrow an edge next to the anchor.
        mArrowUp.setVisibility(View.INVISIBLE);
        mArrowDown.setVisibility(View.INVISIBLE);
    }

    /**
     * Action item, contains information (icon, title) about an item.
     * 
     */
    public static class Item {
        /**
         * QuickAction reads only title, icon and listener; selected and thumb are just stored
         * here.
         */
        private String title;
        private Drawable icon;
        private View.OnClickListener listener;
        private boolean selected;
        private Bitmap thumb;

        /**
         * Constructor.
         */
        public Item() {
        }

        /**
         * Constructor.
         * 
         * @param icon {@link Drawable} action icon
         */
        public Item(Drawable icon) {
            this.icon = icon;
        }

        /**
         * Set action title.
         * 
         * @param title action title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Get action title.
         * 
         * @return action title
         */
        public String getTitle() {
            return title;
        }

        /**
         * Set action icon.
         * 
         * @param icon {@link Drawable} action icon
         */
        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        /**
         * Get action icon.
         * 
         * @return {@link Drawable} action icon
         */
        public Drawable getIcon() {
            return icon;
        }

        /**
         * Set on click listener.
         * 
         * @param listener on click listener {@link View.OnClickListener}
         */
        public void setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        /**
         * Get on click listener.
         * 
         * @return on click listener {@link View.OnClickListener}
         */
        public View.OnClickListener getListener() {
            return this.listener;
        }

        /**
         * Set selected flag;
         * 
         * @param selected Flag to indicate the item is selected
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Check if item is selected
         * 
         * @return true or false
         */
        public boolean isSelected() {
            return this.selected;
        }

        /**
         * Set thumb
         * 
         * @param thumb Thumb image
         */
        public void setThumb(Bitmap thumb) {
            this.thumb = thumb;
        }

        /**
         * Get thumb image
         * 
         * @return Thumb image
         */
        public Bitmap getThumb() {
            return this.thumb;
        }
    }
}
