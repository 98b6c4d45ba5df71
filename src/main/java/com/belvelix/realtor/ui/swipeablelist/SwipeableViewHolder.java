/*
 * A RecyclerView holder that makes a row swipe-to-delete. The background view is placed under a
 * ViewPager with three pages: a blank page, the foreground view in the middle, and another blank
 * page. The pager starts on the middle page. Swiping to either blank page makes the pager stop
 * intercepting and calls the SwipeObserver, which deletes the row and updates its description.
 * setSwipeableObserver must be called before the first swipe, because the pager and transformer
 * call the observer without checking for null.
 */
package com.belvelix.realtor.ui.swipeablelist;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SwipeableViewHolder<T extends View, V extends View> extends RecyclerView.ViewHolder {

    public final T foregroundView;
    public final V backgroundView;
    private ViewPager mViewPager;
    private SwipeObserver mSwipeObserver;
    private View mRootView;

    public SwipeableViewHolder(ViewGroup rootView, final T foregroundView, final V backgroundView) {
        super(rootView);

        // The background is added before the pager, so it is drawn underneath and shows through as
        // the foreground slides away.
        rootView.addView(backgroundView);
        mViewPager = new ViewPager(rootView.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                int action = ev.getAction() & MotionEvent.ACTION_MASK;

                // Normal paging applies only while the foreground page is current, or for the down
                // event that starts a gesture. Once a blank page is current, the row is reported
                // as deleted instead.
                if (getCurrentItem() == 1 || action == MotionEvent.ACTION_DOWN) {
                    return super.onInterceptTouchEvent(ev);
                } else {
                    mSwipeObserver.deleteViewOnSwipe();
                    return false;
                }
            }

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The foreground is measured with unbounded height, then the pager is forced to
                // exactly that height, so the row is as tall as its content.
                foregroundView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(foregroundView.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // Touches are consumed only while the foreground page is shown. On a blank page
                // they pass through to the views beneath.
                if (getCurrentItem() == 1) {
                    return super.onTouchEvent(ev);
                } else {
                    return false;
                }
            }
        };

        rootView.addView(mViewPager);

        this.foregroundView = foregroundView;
        this.backgroundView = backgroundView;

        mViewPager.setAdapter(new SwipeablePagerAdapter());
        mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // A position of 0 means a page has come fully into place. If that page is not the
                // foreground, the swipe has finished and the delete path runs.
                if (position == 0 && SwipeableViewHolder.this.getViewPager(SwipeableViewHolder.this).getCurrentItem() != 1) {
                    SwipeableViewHolder.this.getSwipeObserver(SwipeableViewHolder.this).deleteViewOnSwipe();
                    SwipeableViewHolder.this.getSwipeObserver(SwipeableViewHolder.this).updateDeleteDescription();
                }
            }
        });

        // Starts on the middle page so the row can be swiped either way, with a blank page on each
        // side.
        mViewPager.setCurrentItem(1);
        mRootView = rootView;
    }

    public void setSwipeableObserver(SwipeObserver swipeObserver) {
        mSwipeObserver = swipeObserver;
    }

    static View getRootView(SwipeableViewHolder swipeableViewHolder) {
        return swipeableViewHolder.mRootView;
    }

    static SwipeObserver getSwipeObserver(SwipeableViewHolder swipeableViewHolder) {
        return swipeableViewHolder.mSwipeObserver;
    }

    static ViewPager getViewPager(SwipeableViewHolder swipeableViewHolder) {
        return swipeableViewHolder.mViewPager;
    }

    class SwipeablePagerAdapter extends PagerAdapter {

        /**
         * Positions 0 and 2 get fresh empty views; only position 1 shows the shared foreground
         * view.
         */
        private static final int FOREGROUND_VIEW_POSITION = 1;
        private static final int SIZE = 3;

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return SIZE;
        }

        public View getView(final int position) {
            if (position == FOREGROUND_VIEW_POSITION) {
                return foregroundView;
            } else {
                return new View(getRootView(SwipeableViewHolder.this).getContext());
            }
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final View view = getView(position);

            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public interface SwipeObserver {
        void deleteViewOnSwipe();

        void updateDeleteDescription();
    }
}
