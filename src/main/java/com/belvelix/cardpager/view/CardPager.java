/*
 * Shows an adapter's items as swipeable cards by keeping three child views, previous, current and
 * next, side by side through their left margins. onTouchEvent turns horizontal drags into a
 * swipeOffset that layoutCards applies. On release it reports a click, snaps back through
 * animateSnapBack, or completes the swipe through animateSwipe, and every animator frame goes back
 * through layoutCards. When the offset reaches ±1, layoutCards rotates the views, moves to the
 * wrapped position and tells the callback. setAdapter must run before measuring or touches can lay
 * out cards, and the animating flag blocks new drags while an animation runs.
 */
package com.belvelix.cardpager.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.j;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.belvelix.androidlib.util.MotionInterceptor;
import com.belvelix.cardpager.ICardPager;
import com.belvelix.cardpager.ICardPagerCallback;
import com.belvelix.cardpager.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class CardPager extends FrameLayout implements ICardPager {
	/**
	 * Full animation time in milliseconds. Swipe and snap-back durations scale it by the distance
	 * still to travel, and createVisibilityAnimator uses it unchanged.
	 */
	private static final long ANIMATION_DURATION = 150;

	/**
	 * True only when the view's tag equals "isFromSRP" at construction; only then is swipeDetector
	 * created and fed touch events.
	 */
	private boolean fromSrp;
	private BaseAdapter adapter;
	private ICardPagerCallback callback;

	/**
	 * nextCard sits one width plus cardMargin to the right of currentCard and previousCard the
	 * same distance to the left; setAdapter replaces all three.
	 */
	private View nextCard;
	private View currentCard;
	private View previousCard;

	/**
	 * a number from [-1, 1] indicating a fraction of the width of the current card
	 * view, with -1 as fully-swiped to the left, 0 centered, and 1 fully-swiped to
	 * the right
	 */
	private float swipeOffset;
	/**
	 * Adapter index of currentCard. setAdapter stores the given value unwrapped, and each full
	 * swipe stores it wrapped through position(int).
	 */
	private int position;
	/**
	 * Set when a swipe or snap-back animator starts, and cleared when layoutCards reaches offset 0
	 * or a full swipe; while it is set, onTouchEvent ignores touches.
	 */
	private boolean animating;

	/**
	 * X of the gesture's down event, or null between gestures. MOVE and UP fall back to the
	 * current x when no DOWN was seen, so the first such event measures zero movement.
	 */
	private Float downX;
	/**
	 * Gap in pixels between neighbouring cards, taken from the cardMargin attribute, default 0.
	 */
	private int cardMargin = 0;
	private ViewPager2 viewPager2;
	GestureDetectorCompat swipeDetector;
    private List scrollListeners = new ArrayList<>();

	private int shadowHeight;
	private Drawable shadowDrawable;
	/**
	 * Width seen by the last onMeasure. It starts at 0, so the first measure with a non-zero width
	 * lays the cards out again.
	 */
	private int lastMeasuredWidth;

	/*
     * Monitors click events from the item cards and relays them
     * to handlers outside of the CardPager
     */
	private CardClickListener clickListener = new CardClickListener();

	/**
	 * Obtained on DOWN, or on MOVE or UP when missing, and recycled on UP or CANCEL, so it is
	 * released when each gesture ends.
	 */
	private VelocityTracker velocityTracker = null;

	/**
	 * Decides in onInterceptTouchEvent whether touches are taken away from the cards; init
	 * registers its degree ranges.
	 */
	private MotionInterceptor motionInterceptor = new MotionInterceptor() {
		@Override
		protected void notAcceptingTouch() {

		}
	};

	private class CardClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			// Without a callback the click is dropped; with one, the adapter is passed along with
			// the clicked view.
			if (callback != null) {
				callback.onCardClick(view, adapter);
			}
		}
	};

	public CardPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	public CardPager(Context context) {
		super(context);

		init(context, null);
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setCurrentCardLayoutParams(ViewGroup.LayoutParams layoutParams) {
		setLayoutParams(layoutParams);
	}

	public ViewGroup.LayoutParams getCurrentCardLayoutParams() {
		return getLayoutParams();
	}

	public int getPosition() {
		return position;
	}

	@Override
	public View getCurrentCardView() {
		return currentCard;
	}

	public ViewPager2 getViewPager2Holder() {
		return viewPager2;
	}

	@Override
	public void setViewPager2Holder(ViewPager2 viewPager2) {
		this.viewPager2 = viewPager2;
	}

	/**
	 * Mirrors the visibility onto the ViewPager2 holder, when one is set, so the two show and hide
	 * together; the listener in createVisibilityAnimator goes through this too.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (viewPager2 != null) {
			viewPager2.setVisibility(visibility);
		}
	}

	/**
	 * Positions the current, next and previous cards for the given offset
	 *
	 * @param swipeOffset
	 *                percentage from [-1, 1] indicating how far the current card
	 *                view has been offset
	 */
	private void layoutCards(float swipeOffset) {
		// Stored first so that the animators and onTouchEvent start from the offset currently on
		// screen.
		this.swipeOffset = swipeOffset;

		// Example with width 1000, cardMargin 16 and offset -0.3: current is placed at -300, next
		// at 1000 - 300 + 16 = 716, and previous at -1000 - 300 - 16 = -1316.
		int width = getMeasuredWidth();
		FrameLayout.LayoutParams currentCardLp = (FrameLayout.LayoutParams) currentCard.getLayoutParams();
		FrameLayout.LayoutParams nextCardLp = (FrameLayout.LayoutParams) nextCard.getLayoutParams();
		FrameLayout.LayoutParams previousCardLp = (FrameLayout.LayoutParams) previousCard.getLayoutParams();

		// shift main card according to offset
		currentCardLp.leftMargin = (int) (swipeOffset * width);
		// position next card to the right of main card
		nextCardLp.leftMargin = width + currentCardLp.leftMargin + cardMargin;
		// position previous card to the left of main card
		previousCardLp.leftMargin = -width + currentCardLp.leftMargin - cardMargin;

		// Every card gets the measured width explicitly, which overrides the MATCH_PARENT that
		// setAdapter gives currentCard.
		currentCardLp.width = width;
		nextCardLp.width = width;
		previousCardLp.width = width;

		currentCard.setLayoutParams(currentCardLp);
		nextCard.setLayoutParams(nextCardLp);
		previousCard.setLayoutParams(previousCardLp);

		// a full swipe: recycle the card views and move to the neighbouring position
		if (Math.abs(swipeOffset) == 1) {
			// The offset is compared exactly, so only exactly ±1, as an animator's final frame
			// produces or a drag of exactly one width, changes the page.
			if (swipeOffset == 1) {
				// swiped to the right, so we are moving to the left
				removeView(nextCard);
				// The old current becomes next and the old previous becomes current, so only the
				// new previous card is built. Example: with 5 items at position 0, the position
				// becomes 4 and a card is built for 3.
				nextCard = currentCard;
				currentCard = previousCard;
				position = position(position - 1);
				previousCard = createCardView(position - 1);
				addView(previousCard);

				FrameLayout.LayoutParams plp = (FrameLayout.LayoutParams) previousCard.getLayoutParams();
				// Placed without cardMargin; the next layoutCards call adds the gap back.
				plp.leftMargin = -width;
				plp.width = width;
				previousCard.setLayoutParams(plp);

				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) currentCard.getLayoutParams();
				// currentCard is centred here directly because swipeOffset is reset to 0 without
				// another layout pass.
				lp.leftMargin = 0;
				currentCard.setLayoutParams(lp);
			} else if (swipeOffset == -1) {
				// swiped to the left, so we are moving to the right
				removeView(previousCard);
				// Mirror of the right swipe: with 5 items at position 4, the position becomes 0
				// and the new next card is built for 1.
				previousCard = currentCard;
				currentCard = nextCard;
				position = position(position + 1);
				nextCard = createCardView(position + 1);
				addView(nextCard);

				FrameLayout.LayoutParams nlp = (FrameLayout.LayoutParams) nextCard.getLayoutParams();
				nlp.leftMargin = width;
				nlp.width = width;
				nextCard.setLayoutParams(nlp);

				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) currentCard.getLayoutParams();
				lp.leftMargin = 0;
				currentCard.setLayoutParams(lp);
			}
			// Clearing animating and the offset lets the next drag start at once from a centred
			// state.
			animating = false;
			this.swipeOffset = 0;

			if (callback != null) {
				// Reported after the views have been rotated, so getCurrentCardView already
				// returns the new card.
				callback.onPageChange(position);
			}

			Iterator iterator = scrollListeners.iterator();
			if (iterator.hasNext()) {
				j.a(iterator.next());
				throw null;
			}
		} else {
			// Reaching 0 ends a snap-back; intermediate offsets leave animating unchanged.
			if (swipeOffset == 0) {
				animating = false;
			}
			Iterator iterator = scrollListeners.iterator();
			if (iterator.hasNext()) {
				j.a(iterator.next());
				throw null;
			}
		}
	}

	/**
	 * Animates the current card to the left or right depending on the
	 * sign of the given value; loads the next card after completion
	 */
	private void animateSwipe(final float velocity) {
		// Only the sign of velocity matters. The caller passes the release distance upX, so a
		// rightward drag animates to 1 and shows the previous card, and a leftward one animates to
		// -1 and shows the next card.
		ValueAnimator swipeValueAnimator = ValueAnimator.ofFloat(swipeOffset, velocity > 0 ? 1 : -1);

		// Time is proportional to the distance left: from -0.7 it is 0.3 × 150 = 45 ms. A drag
		// past one full width makes the product negative, and the full 150 ms is used instead.
		long duration = (long) ((1 - Math.abs(swipeOffset)) * ANIMATION_DURATION);
		if (duration < 0)
			duration = ANIMATION_DURATION;
		swipeValueAnimator.setDuration(duration);

		swipeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				onSwipeUpdate(animation);
			}
		});
		// Set before start so that touches arriving before the first frame are ignored.
		animating = true;
		swipeValueAnimator.start();
	}

	private void onSwipeUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();

		layoutCards(value);
	}

	/**
	 * Animates the cards return to the middle
	 */
	private void animateSnapBack() {
		ValueAnimator swipeValueAnimator = ValueAnimator.ofFloat(swipeOffset, 0);
		// From an offset of 0.3 the snap-back takes 0.3 × 150 = 45 ms.
		long duration = (long) (Math.abs(swipeOffset) * ANIMATION_DURATION);
		if (duration < 0)
			duration = ANIMATION_DURATION;
		swipeValueAnimator.setDuration(duration);

		swipeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				onSnapBackUpdate(animation);
			}
		});
		animating = true;
		swipeValueAnimator.start();
	}

	private void onSnapBackUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();

		layoutCards(value);
	}

	/**
	 * Divides by the display density: 300 px at density 2.0 is 150 dp, which keeps the thresholds
	 * in onTouchEvent device-independent.
	 */
	private float pixelsToDp(float px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return px / displayMetrics.density;
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// Attributes are read only when an AttributeSet exists, so pagers created in code keep
			// a margin of 0.
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CardPager);

			cardMargin = array.getDimensionPixelSize(R.styleable.CardPager_cardMargin, 0);

			array.recycle();
		}

		motionInterceptor.addRange(new MotionInterceptor.DegreeRange(0, 40));
		motionInterceptor.addRange(new MotionInterceptor.DegreeRange(180, 40));

		shadowDrawable = getResources().getDrawable(R.drawable.shadow_top);
		shadowHeight = (int) (getResources().getDimensionPixelSize(R.dimen.shadow_height) + 0.5f);

		// The pager itself is the click target, and onTouchEvent also calls clickListener directly
		// for taps.
		setOnClickListener(clickListener);
        // The tag is read only here, so it must already be set, as it is when given in XML;
        // setting it later does not enable the fling detector.
        String tag = (String) getTag();
        fromSrp =  !TextUtils.isEmpty(tag) && "isFromSRP".equals(tag);
        if (fromSrp) {
			DetectSwipeGestureListener gestureListener = new DetectSwipeGestureListener();
			swipeDetector = new GestureDetectorCompat(context, gestureListener);
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Skipped until setAdapter has created the cards, because layoutCards needs all three
		// views. A width change lays them out centred again, which drops any offset in progress.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(adapter == null){
			return;
		}
		if (getMeasuredWidth() != lastMeasuredWidth) {
			layoutCards(0);
		}
		lastMeasuredWidth = getMeasuredWidth();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Draws the shadow as a strip shadowHeight pixels tall across the top, shifted by the
		// horizontal scroll so it stays in view.
		if (shadowDrawable != null && getVisibility() == VISIBLE) {
			shadowDrawable.setBounds(getScrollX(), 0, getScrollX() + canvas.getWidth(), shadowHeight);
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return motionInterceptor.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The fling detector sees every event, even while animating or with an empty adapter, so a
		// downward fling is reported either way.
		if(fromSrp)
			swipeDetector.onTouchEvent(event);

		// Consuming but ignoring events during an animation keeps a drag from competing with the
		// animator over swipeOffset.
		if (animating) {
			return true;
		}

		// An empty adapter consumes touches without moving any card.
		if (adapter.getCount() == 0) {
			return true;
		}

		switch (event.getAction()) {
			// on a down press, keep track of the x position so we can detect drags
			case MotionEvent.ACTION_DOWN:
				// One tracker per gesture: it is cleared if still held, otherwise obtained.
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				} else {
					velocityTracker.clear();
				}
				velocityTracker.addMovement(event);
				downX = event.getX();
				break;

			case MotionEvent.ACTION_MOVE:
				if (downX == null) {
					downX = event.getX();
				}
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}

				velocityTracker.addMovement(event);

				// The offset is the drag as a fraction of the width: 250 px on a 1000 px pager
				// gives 0.25. With only one item the card does not move.
				float moveX = event.getX() - downX;
				if (moveX == 0) {
					break;
				} else {
					if(adapter.getCount() > 1){
						layoutCards(moveX / getWidth());
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				downX = null;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				// A cancelled drag that moved the cards animates back to the centre.
				if (swipeOffset != 0 && adapter.getCount() > 1) {
					animateSnapBack();
				}
				break;

			case MotionEvent.ACTION_UP:
				if (downX == null) {
					downX = event.getX();
				}
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}

				float upX = event.getX() - downX;
				downX = null;
				velocityTracker.addMovement(event);
				// 1000 gives the velocity in pixels per second, which is then converted to dp per
				// second.
				velocityTracker.computeCurrentVelocity(1000);

				// The velocity is read for the pointer that was lifted.
				int pointerId = event.getPointerId(event.getActionIndex());
				float velocity = pixelsToDp(velocityTracker.getXVelocity(pointerId));

				velocityTracker.recycle();
				velocityTracker = null;
				float distanceDp = pixelsToDp(Math.abs(upX));
				// if there isn't a significant offset (slop)
				// don't bother checking the velocity, just handle the click
				// or return to default state
				if (distanceDp <= 2) {
					// Releases within 2 dp still count as clicks. A small offset is animated back
					// first; a zero-distance tap has nothing to undo.
					if(distanceDp!= 0){
						if(adapter.getCount() > 1)
							animateSnapBack();
					}
					clickListener.onClick(currentCard);
					break;
				}

				// this is just a pager if there's only 1 item
				if (adapter.getCount() == 1) {
					// Drags over a single card never moved it, so there is nothing to animate.
					break;
				}

				// Example on a 1000 px pager: a release at 50 px is 0.05 and snaps back; at 700 px
				// (0.7) it swipes; at 300 px (0.3) it swipes only at 800 dp/s or faster.
				float percentage = Math.abs(upX) / getWidth();
				if (percentage < .1f) {
					animateSnapBack();
					break;
				}

				if (Math.abs(velocity) >= 800 || percentage > .6f) {
					animateSwipe(upX);
				} else {
					animateSnapBack();
				}

				break;
		}

		return true;
	}

	@Override
	public void setAdapter(BaseAdapter adapter, int initialPosition) {
		// Replaces all child views and builds three cards through the adapter. It needs a
		// non-empty adapter, because createCardView wraps indices modulo the count.
		this.adapter = adapter;
		position = initialPosition;

		removeAllViews();

		// With a single item all three views show item 0; with two items, previous and next both
		// show the other one.
		currentCard = createCardView(position);
		nextCard = createCardView(position + 1);
		previousCard = createCardView(position - 1);

		addView(currentCard);
		addView(nextCard);
		addView(previousCard);

		// Uses the current measured width, which is 0 before the first measure; onMeasure lays the
		// cards out again once a real width arrives.
		layoutCards(0);

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) currentCard.getLayoutParams();
		// The next layoutCards call replaces this MATCH_PARENT with the measured width.
		lp.width = LayoutParams.MATCH_PARENT;
		currentCard.setLayoutParams(lp);
	}

	private View createCardView(int position) {
		position = position(position);

		// A null convertView makes the adapter build a fresh view each time, so views removed
		// after a swipe are not reused.
		return adapter.getView(position, null, this);
	}

	@Override
	public void invalidate() {
		// Also invalidates the three card views, skipping any not yet created.
		super.invalidate();

		if (currentCard != null)
			currentCard.invalidate();

		if (nextCard != null)
			nextCard.invalidate();

		if (previousCard != null)
			previousCard.invalidate();
	}

	@Override
	public void setCallbackInterface(ICardPagerCallback callback) {
		this.callback = callback;
	}

	@Override
	public Animator createVisibilityAnimator(boolean hide, int targetHeight) {
		ObjectAnimator heightObjectAnimator = new ObjectAnimator();
		int startHeight;
		int endHeight;

		// Hiding animates translationY from 0 down to targetHeight and sets GONE at the end.
		// Showing starts at targetHeight, sets VISIBLE at the start and ends at 0. The caller
		// starts the returned animator.
		startHeight = hide ? 0 : targetHeight;
		endHeight = hide ? targetHeight : 0;

		heightObjectAnimator = ObjectAnimator.ofFloat(CardPager.this, "translationY",
						new float[] { startHeight, endHeight });

		heightObjectAnimator.setDuration(ANIMATION_DURATION);
		heightObjectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		heightObjectAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
				if (!hide) {
					setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				if (hide) {
					setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});

		return heightObjectAnimator;
	}

	// wraps the given position into the adapter's range
	private int position(int position) {
		// Expects a non-zero count, since integer modulo by zero throws ArithmeticException.
		// Java's % keeps the dividend's sign, so with 5 items -1 gives -1, which is corrected to
		// 4, and 7 gives 2.
		int adapterCount = adapter.getCount();
		int wrapped = position % adapterCount;
		if (wrapped < 0)
			wrapped += adapterCount;

		return wrapped;
	}

	/**
	 * Created only in SRP mode. It reports a fling as a downward swipe when the vertical travel is
	 * 100 to 1000 px and the horizontal travel is at most 100 px.
	 */
	class DetectSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private int minHorizontalDistance = 0;
	private int minVerticalDistance = 100;
	private int maxHorizontalDistance = 100;
	private int maxVerticalDistance = 1000;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// report a mostly vertical downward fling as a swipe down
		if(e1 != null && e2 != null )   {
			// Deltas are start minus end, so a negative deltaY means the finger moved down.
			// Example: from y 100 to y 300 with 40 px of sideways travel gives deltaY -200, which
			// qualifies.
			float deltaX = e1.getX() - e2.getX();
			float deltaY = e1.getY() - e2.getY();
			float absDeltaX = Math.abs(deltaX);
			float absDeltaY = Math.abs(deltaY);
			if((absDeltaY >= minVerticalDistance && absDeltaY <= maxVerticalDistance && absDeltaX >= minHorizontalDistance && absDeltaX <= maxHorizontalDistance && deltaY < 0))
			{
					callback.onSwipeDown();
			}
		}
		// Returns true for every fling, whether or not it qualified.
		return true;
		}
	}

}
