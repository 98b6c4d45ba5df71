/*
 * Frame layout that wraps a ViewPager so taps on the neighbouring pages, drawn outside the pager's
 * narrower centered bounds, still work. It turns off child clipping so the side pages show, and
 * re-routes every touch into the pager. A tap that lands entirely beside the pager jumps that many
 * pages. On the second page-scroll callback it sends one swipe tracking event, using a String[]
 * tag set on this view.
 */
package com.belvelix.realtor.listingdetail;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.belvelix.realtor.listingdetail.card.RelatedHomesCard;
import com.belvelix.realtor.listingdetail.card.SimilarHomesCard;
import com.belvelix.realtor.tracking.Omniture;

/**
 * the View that holds the View pager, used to present similiar/ nearby resi listings.
 */
public class LdpToLdpPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

	/**
	 * Counts onPageScrolled callbacks. Only the value 1 triggers tracking, so the swipe event goes
	 * out once per instance unless outside code resets this public field.
	 */
	public int pageChangeCount = 0;
	private ViewPager viewPager;
	private Point center = new Point();
	private Point touchDown = new Point();

	public LdpToLdpPagerContainer(Context context) {
		super(context);

		init();
	}

	public LdpToLdpPagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public LdpToLdpPagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	private void init() {
		// Without this, the neighbouring pages drawn outside the ViewPager's bounds would be
		// clipped. Below API 19, software layering is switched on alongside it.
		setClipChildren(false);
		if (Build.VERSION.SDK_INT < 19) {
			setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		try {
			// The layout must put the ViewPager as the first child. A non-pager child is reported
			// as IllegalStateException; with no child, the later listener call fails instead.
			viewPager = (ViewPager) getChildAt(0);
			viewPager.setOnPageChangeListener(this);
		} catch (ClassCastException e) {
			throw new IllegalStateException("Root child of PagerContainer must be a ViewPager");
		}
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The center is where touches are remapped to, so the pager always receives them inside
		// its own bounds.
		center.x = w / 2;
		center.y = h / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		// ACTION_DOWN records the touch origin and then deliberately falls through into default,
		// so it is offset like every move event.
		case MotionEvent.ACTION_DOWN:
			touchDown.x = (int) ev.getX();
			touchDown.y = (int) ev.getY();
		default:
			// Shifting by (center - touchDown) moves the touch origin to the container center, and
			// later moves keep their distance from it. So a drag that started beside the pager
			// still scrolls it.
			ev.offsetLocation(center.x - touchDown.x, center.y - touchDown.y);
			break;
		case MotionEvent.ACTION_UP:
			int xOffset = computePageOffset(touchDown.x, ev.getX());

			// A nonzero offset means a tap beside the pager. The event becomes a cancel so the
			// pager does not treat it as a click or fling, and the page jump is done directly
			// instead.
			if (xOffset != 0) {
				ev.setAction(MotionEvent.ACTION_CANCEL);

				viewPager.setCurrentItem(xOffset + viewPager.getCurrentItem());
			}

			ev.offsetLocation(center.x - touchDown.x, center.y - touchDown.y);
			break;
		}

		return viewPager.dispatchTouchEvent(ev);
	}

	/**
	 * Assumes the pager is centered horizontally. Example: container 1000 px, pager 600 px gives
	 * pagerLeft 200 and pagerRight 800. A tap down and up at x=50 gives ceil(150/600)=1, so -1
	 * page. At x=950 it gives +1. A tap that starts or ends inside the pager gives 0.
	 */
	private int computePageOffset(float downX, float upX) {
		int page = 0;
		int pagerLeft = (getWidth() - viewPager.getWidth()) / 2;

		if (downX < pagerLeft && upX < pagerLeft) {
			page = -(int) Math.ceil((pagerLeft - upX) / viewPager.getWidth());
		} else {
			int pagerRight = (getWidth() + viewPager.getWidth()) / 2;

			if (downX > pagerRight && upX > pagerRight) {
				page = (int) Math.ceil((upX - pagerRight) / viewPager.getWidth());
			}
		}

		return page;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		invalidate();

		// The tag must be a String[] with at least two entries: the owning card's simple class
		// name, then the property status passed to tracking.
		String[] tags = (String[]) getTag();

		if (pageChangeCount == 1) {
			if (String.valueOf(tags[0]).equals(SimilarHomesCard.class.getSimpleName())) {
				Omniture.trackAction(Omniture.AppAction.LDP_SIMILAR_HOMES_SWIPE,
						Omniture.uiPropertyStatusParams(String.valueOf(tags[1])));
			} else if (String.valueOf(tags[0]).equals(RelatedHomesCard.class.getSimpleName())) {
				Omniture.trackAction(Omniture.AppAction.LDP_HOMES_IN_THIS_AREA_SWIPE,
						Omniture.uiPropertyStatusParams(String.valueOf(tags[1])));
			}
		}

		pageChangeCount++;
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
