/*
 * Makes a list item swipeable by placing it in a three-page ViewPager. The middle page is the
 * caller's foreground view, the outer pages are empty placeholders, and the background view sits
 * in the same parent beneath the pager. Once the pager rests on a side page, the page transformer
 * and touch interception call the SwipeObserver to delete the item. undoDeletedView scrolls back
 * to the middle. setSwipeableObserver must be called before the first swipe, because both swipe
 * paths call the observer directly.
 */
package com.belvelix.realtor.view.swipeablelist;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SwipeableViewHolder<T extends View, V extends View> extends RecyclerView.ViewHolder {

    public final T foregroundView;
    public final V backgroundView;

    private ViewPager mViewPager;

    private View mRootView;
    private SwipeObserver mSwipeObserver;

    public SwipeableViewHolder(ViewGroup parent, T foregroundView, V backgroundView) {
        // super makes parent the holder's itemView. The background is added before the pager, so
        // the pager draws over it and reveals it while sliding.
        super(parent);
        parent.addView(backgroundView);
        mViewPager = new ViewPager(parent.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // Masking drops the pointer-index bits so multi-touch actions compare as their
                // base action.
                final int action = event.getAction() & MotionEvent.ACTION_MASK;
                // Off the middle page, every event after a down triggers deletion and is left to
                // the children; a down still reaches the pager's normal handling.
                if (getCurrentItem() != SwipeablePagerAdapter.FOREGROUND_VIEW_POSITION
                        && action != MotionEvent.ACTION_DOWN) {
                    SwipeableViewHolder.this.mSwipeObserver.deleteViewOnSwipe();
                    return false;
                } else {
                    return super.onInterceptTouchEvent(event);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Off the middle page the pager ignores touches, so a swiped item can't be dragged
                // back by hand; only undoDeletedView restores it.
                if (getCurrentItem() != SwipeablePagerAdapter.FOREGROUND_VIEW_POSITION) {
                    return false;
                } else {
                    return super.onTouchEvent(event);
                }
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                foregroundView.measure(widthMeasureSpec, View.MeasureSpec
                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                super.onMeasure(widthMeasureSpec, View.MeasureSpec
                        .makeMeasureSpec(foregroundView.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
        };
        parent.addView(mViewPager);
        this.foregroundView = foregroundView;
        this.backgroundView = backgroundView;
        mViewPager.setAdapter(new SwipeablePagerAdapter());
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // A page at position 0 sits exactly in view; together with the current item being
                // off the middle, this marks a completed swipe.
                if (position == 0 &&
                        SwipeableViewHolder.this.getCurrentItemPosition() != SwipeablePagerAdapter.FOREGROUND_VIEW_POSITION) {

                    SwipeableViewHolder.this.mSwipeObserver.deleteViewOnSwipe();
                    SwipeableViewHolder.this.mSwipeObserver.updateDeleteDescription();
                }
            }
        });
        // Starts on the middle page, so the item can be swiped either way.
        mViewPager.setCurrentItem(SwipeablePagerAdapter.FOREGROUND_VIEW_POSITION);
        mRootView = parent;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setSwipeableObserver(SwipeObserver swipeObserver){
        mSwipeObserver = swipeObserver;
    }

    public void undoDeletedView() {
        // Smooth-scrolls back to the foreground page, reversing a swipe.
        mViewPager.setCurrentItem(SwipeablePagerAdapter.FOREGROUND_VIEW_POSITION, true);
    }

    private int getCurrentItemPosition(){
        return mViewPager.getCurrentItem();
    }

    class SwipeablePagerAdapter extends PagerAdapter {


        /**
         * Page 0 is a placeholder, page 1 the foreground, page 2 a placeholder.
         */
        private static final int SIZE = 3;
        private static final int FOREGROUND_VIEW_POSITION = 1;

        public View getView(final int position) {
            if (position == FOREGROUND_VIEW_POSITION) {
                return foregroundView;
            }
            // Side pages get a fresh empty View each time they are instantiated; only position 1
            // reuses foregroundView.
            return new View(mRootView.getContext());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getView(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * Callbacks the holder invokes once a swipe off the middle page has completed.
     */
    public interface SwipeObserver {
        void deleteViewOnSwipe();
        void updateDeleteDescription();
    }
}
