/*
 * Drives the collapsible map options panel, which holds find-me, satellite and standard buttons
 * plus a toggle image. The panel's height is animated between two dimension resources, and the
 * expanded flag makes collapse do nothing when the panel is already collapsed. An option click
 * updates the icons, calls the OptionHandler, and posts a collapse one second later. Calling
 * onAfterDispatchTouchEvent while the panel is expanded posts a collapse 500 ms later.
 */
package com.belvelix.realtorlib.search;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.belvelix.realtorlib.R;

class SrpMapOptions
{

	ViewGroup optionsPanel;
	/**
	 * Duration in milliseconds shared by the expand and collapse animations.
	 */
	long animationDuration = 300;
	int expandHeightPx;
	int collapseHeightPx;
	/**
	 * The distance each animation covers, computed once in the constructor from the two
	 * dimensions.
	 */
	int hightDIffPx;
	/**
	 * Created on the constructing thread, so the touch-triggered collapse runs on that thread's
	 * looper.
	 */
	Handler handler;
	/**
	 * Set as soon as expand starts and cleared as soon as collapse starts; the toggle and collapse
	 * both branch on it.
	 */
	boolean expanded;

	public SrpMapOptions(final OptionHandler optionHandler)
	{
		final Activity activity = optionHandler.getActivity();
		Resources res = activity.getResources();
		handler = new Handler();
		expandHeightPx = res.getDimensionPixelSize(R.dimen.map_option_container_expand_height);
		collapseHeightPx = res.getDimensionPixelSize(R.dimen.map_option_container_collapse_height);
		hightDIffPx = expandHeightPx - collapseHeightPx;
		optionsPanel = (ViewGroup) activity.findViewById(R.id.map_option_container);
		final ImageView findMe = (ImageView) activity.findViewById(R.id.map_option_find_me);
		final ImageView satellite = (ImageView) activity.findViewById(R.id.map_option_satellite);
		final ImageView standard = (ImageView) activity.findViewById(R.id.map_option_standard);

		findMe.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The icon is switched on here and switched back off each time the panel is
				// expanded.
				findMe.setImageResource(R.drawable.ic_find_me_on);
				optionHandler.findMe();
				delayCollapse(v);
			}
		});

		satellite.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The map type is switched only when it differs, so tapping the active type just
				// schedules the collapse.
				if (optionHandler.getMapType() != SearchResultsDisplayManager.MapType.SATELLITE)
				{
					satellite.setImageResource(R.drawable.ic_satellite_on);
					standard.setImageResource(R.drawable.ic_fold_map);
					optionHandler.setMapType(SearchResultsDisplayManager.MapType.SATELLITE);
				}
				delayCollapse(v);
			}
		});

		standard.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (optionHandler.getMapType() != SearchResultsDisplayManager.MapType.STANDARD)
				{
					satellite.setImageResource(R.drawable.ic_satellite);
					standard.setImageResource(R.drawable.ic_fold_map_on);
					optionHandler.setMapType(SearchResultsDisplayManager.MapType.STANDARD);
				}
				delayCollapse(v);
			}
		});

		ImageView showOptionView = (ImageView) activity.findViewById(R.id.map_options_image_view);
		showOptionView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (expanded)
				{
					collapse();
				}
				else
				{
					// Before expanding, the find-me icon is reset to off and the two type icons
					// are set from the handler's current map type.
					findMe.setImageResource(R.drawable.ic_find_me);
					SearchResultsDisplayManager.MapType mapType = optionHandler.getMapType();
					satellite.setImageResource(mapType == SearchResultsDisplayManager.MapType.SATELLITE ? R.drawable.ic_satellite_on : R.drawable.ic_satellite);
					standard.setImageResource(mapType == SearchResultsDisplayManager.MapType.STANDARD ? R.drawable.ic_fold_map_on : R.drawable.ic_fold_map);
					expand();
				}
			}
		});
	}

	// Collapses the expanded options panel shortly after any touch event.
	void onAfterDispatchTouchEvent(boolean consumed)
	{
		if (expanded)
		{
			// Each call while expanded posts its own runnable; any that fire after the panel is
			// already collapsed do nothing, because collapse checks the flag.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					collapse();
				}
			}, 500);
		}
	}

	void delayCollapse(View v)
	{
		// Posted on the clicked view's queue; collapse checks the flag, so a post that fires after
		// the panel is already collapsed does nothing.
		v.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				collapse();
			}
		}, 1000);
	}

	void collapse()
	{
		if (expanded)
		{
			Animation animation = new Animation()
			{
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t)
				{
					// The height falls linearly with interpolated time, and at exactly 1 it is set
					// straight to the collapsed height; for example, expanding 200 px to
					// collapsing 50 px gives a difference of 150, so at 0.4 the height is 200 - 60
					// = 140.
					optionsPanel.getLayoutParams().height = interpolatedTime==1? collapseHeightPx:(int) (expandHeightPx - hightDIffPx * interpolatedTime);
					optionsPanel.requestLayout();
				}

				@Override
				public boolean willChangeBounds()
				{
					// Reports to the animation framework that bounds change each frame, matching
					// the requestLayout calls.
					return true;
				}
			};
			animation.setDuration(animationDuration);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			optionsPanel.startAnimation(animation);
			// The flag flips when the animation starts, not when it ends, so another collapse
			// during the animation is ignored.
			expanded = false;
		}
	}

	void expand()
	{
		Animation animation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t)
			{
				// Mirrors collapse: the height grows from collapsed to expanded and is set exactly
				// to the expanded height at 1; expand itself does not check the flag.
				optionsPanel.getLayoutParams().height = interpolatedTime==1? expandHeightPx: (int) (collapseHeightPx + hightDIffPx * interpolatedTime);
				optionsPanel.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};
		animation.setDuration(animationDuration);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		optionsPanel.startAnimation(animation);
		expanded = true;
	}

	/**
	 * Supplies what the panel needs: the activity for views and resources, reading and writing the
	 * map type, and the find-me action.
	 */
	interface OptionHandler
	{
		public Activity getActivity();

		public SearchResultsDisplayManager.MapType getMapType();

		public void setMapType(SearchResultsDisplayManager.MapType mapType);

		public void findMe();
	}
}
