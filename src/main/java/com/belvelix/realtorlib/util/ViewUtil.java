/*
 * Static helpers that the app's screens call to adjust Android views: pixel and density
 * conversions, batch visibility and enabled changes, a depth-first search for views by tag, an
 * icon toast, link handling for text views, display size lookups, and immersive mode. It also
 * holds listing presentation rules, which pick corner and badge drawables from listing flags and
 * cached account state, fill an activity-feed cell and build a photo counter string. The only
 * state is two constant strings used by the photo counter. Each method acts on the views or values
 * it is passed, so call order between them doesn't matter.
 */
package com.belvelix.realtorlib.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.connect.ContentCache;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.androidlib.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {
	/**
	 * Shown on a side of the photo counter when more photos lie in that direction; THREE_SPACES
	 * has the same length so the text doesn't shift at either end.
	 */
	private static final String MIDDLE_DOTS = "···";
	private static final String THREE_SPACES = "   ";

	/**
	 * <em>Note: Don't use this if resources were guaranteed to be loaded at
	 * hdpi level, such as for backgrounds, images.</em>
	 * 
	 * <p>
	 * Converts from Device Independent Pixels (DIP) to real pixels.
	 * </p>
	 * 
	 * @param resources
	 *            The resources containing basic device configuration such a
	 *            display density
	 * @param dip
	 *            The number of device independent pixels to convert
	 * @return Number of real pixels
	 */
	public static int convertDipToPx(final Resources resources, final int dip) {
		// The density scale comes from the display metrics; for example 10 dip at density 2.0
		// gives 20.0, which rounds to 20.
		return Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics()));
	}

	/**
	 * Batch set visibility of views
	 */
	public static void setVisibility(final boolean visible, final View... views) {
		for (final View v : views) {
			// GONE removes the view from layout, unlike setVisibilityFix, which keeps its space
			// with INVISIBLE.
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Batch set visibility of views
	 */
	public static void setVisibility(final boolean visible,
			final ViewGroup root, final String tag) {
		// Only descendants of root are matched, never root itself; an empty match list changes
		// nothing.
		ViewUtil.setVisibility(visible, ViewUtil.getViewsByTag(root, tag));
	}

	/**
	 * Batch set visibility of views given a list
	 */
	public static void setVisibility(final boolean visible,
			final List<View> views) {
		for (final View v : views) {
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Set visibility to VISIBLE or INVISIBLE.
	 */
	public static void setVisibilityFix(final boolean visible, final View... views) {
		for (final View v : views) {
			v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * A URL span that draws without an underline and passes clicks to an optional listener instead
	 * of opening the link.
	 */
	public static class URLSpanNoUnderline extends URLSpan {
		/**
		 * Stays null until setOnClickListener is called, and a click then does nothing.
		 */
		View.OnClickListener l;

		public URLSpanNoUnderline(String url) {
			super(url);
		}

		public void setOnClickListener(View.OnClickListener l) {
			this.l = l;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Applied after the base styling so it overrides the underline that the superclass
			// turns on.
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View widget) {
			if (l != null) {
				// The listener takes a View, so the URL travels in a throwaway TextView; the
				// listener reads it back with getText(). The base onClick isn't called, so the
				// link is never opened by default.
				TextView tv = new TextView(widget.getContext());
				String url = getURL();
				tv.setText(url);
				l.onClick(tv);
			}
		}
	}

	/**
	 * Sets alpha, falling back to a zero-length animation below SDK 11
	 */
	@SuppressLint("NewApi")
	public static void setAlpha(final View v, final float alpha) {
		if (Build.VERSION.SDK_INT < 11) {
			final AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
			// A zero-length animation that fills after keeps the view drawn at the new alpha
			// without changing the view's own alpha property; any later animation on the view
			// replaces it.
			alphaAnim.setDuration(0);
			alphaAnim.setFillAfter(true);
			v.startAnimation(alphaAnim);
		} else {
			v.setAlpha(alpha);
		}
	}

	/**
	 * Batch set enabled state of views
	 */
	public static void setEnabled(final boolean enabled, final View... views) {
		for (final View v : views) {
			v.setEnabled(enabled);
		}
	}

	/**
	 * Returns a List of all the child views with the given tag. This finds the
	 * views using a depth first search (DFS) algorithm.
	 *
	 * @param root
	 *            The top level view to begin search
	 * @param tag
	 *            The tag to find, must be string.
	 * @return A list containing all the found views with the tag
	 */
	public static List<View> getViewsByTag(final ViewGroup root, final String tag) {
		// A null root yields an empty list, never null.
		final ArrayList<View> views = new ArrayList<View>();
		if (root != null) {
			final int childCount = root.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = root.getChildAt(i);

				// Recursion runs before the child's own tag check, so a matching group's matching
				// descendants come before the group in the result.
				if (child instanceof ViewGroup) {
					final List<View> subTaggedNodes = ViewUtil.getViewsByTag(
							(ViewGroup) child, tag);
					if (subTaggedNodes != null) {
						views.addAll(subTaggedNodes);
					}
				}

				final Object tagObj = child.getTag();
				// The match uses the stored tag object's equals with the given string, so tags of
				// other types don't match.
				if (tagObj != null && tagObj.equals(tag)) {
					views.add(child);
				}
			}
		}
		return views;
	}

	public static Toast makeIconToast(final Context context,
			final int messageStringResourceId,
			final int iconDrawableResourceId) {
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so layout params from the XML root are not applied.
		final View layout = inflater.inflate(R.layout.toast_with_icon, null);

		final ImageView image = (ImageView) layout.findViewById(R.id.image);
		image.setImageResource(iconDrawableResourceId);

		final TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(messageStringResourceId);

		// The toast is returned without being shown; the caller must call show().
		final Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(layout);
		return toast;
	}

	/**
	 * Opens a WebView modal to the specific URL.
	 */
	public static void linkifyTextView(final TextView textView, final String url) {
		textView.setClickable(true);
		// Replaces any click listener already set on the view; each click starts a new in-app web
		// view activity for the URL.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				textView.getContext().startActivity(
						WebViewActivity.createInAppIntent(textView.getContext(), url, null));
			}
		});
	}

	public static void setupLinkifyTextViewSpan(TextView textView, View.OnClickListener l) {
		CharSequence text = textView.getText();
		// Plain text with no spans can't hold URL spans, so it is left unchanged.
		if (text instanceof Spannable) {
			Spannable s = (Spannable) textView.getText();
			URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
			for (int i = 0; i < spans.length; i++) {
				URLSpan span = spans[i];
				// Only the last URL span from getSpans is rebuilt as an underline-free span with
				// the listener; every earlier URL span is removed, so its text stays but is no
				// longer a link.
				if (i == spans.length - 1) {
					int start = s.getSpanStart(span);
					int end = s.getSpanEnd(span);
					s.removeSpan(span);
					URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(
							span.getURL());
					noUnderline.setOnClickListener(l);
					// Reuses the old span's start and end so the same characters stay linked.
					s.setSpan(noUnderline, start, end, 0);
				} else {
					s.removeSpan(span);
				}
			}
			// Setting the text again makes the view pick up the changed spans.
			textView.setText(s);
		}
	}

	public static void setVisible(View listingView, int resId,
			boolean visible) {
		listingView.findViewById(resId).setVisibility(
				visible ? View.VISIBLE : View.GONE);
	}

	public static void setHtmlText(View listingView, int resId,
			String text) {
		TextView info = (TextView) listingView.findViewById(resId);
		info.setText(Html.fromHtml(text));
	}

	public static void setText(View listingView, int resId, String text) {
		TextView info = (TextView) listingView.findViewById(resId);
		info.setText(text);
	}

	public static boolean showApiResponseErrorAlert(Context context,
													ApiResponse response, boolean showConnectionErrors) {

		boolean handled = true;

		// A server error shows the server alert unless its message is "Member not found" or
		// "NoSuchUser"; those cases then fall through to the connection check below.
		if (response.containErrorType(ApiResponse.ServerError.class)
				&& !(response.containErrorMessage("Member not found") || response
					.containErrorMessage("NoSuchUser"))) {
			Dialogs.showModalAlert(context, R.string.server_error,
					R.string.server_error_message, new EmptyOnClickListener());
		} else if (showConnectionErrors
				|| response.containErrorType(ApiResponse.ConnectionError.class)) {
			Dialogs.showModalAlert(context, R.string.connection_error,
					R.string.connection_error_message, new EmptyOnClickListener());
		} else {
			// False tells the caller that no alert was shown and it should handle the response
			// itself.
			handled = false;
		}

		return handled;
	}

	@TargetApi(13)
	@SuppressLint("NewApi")
	public static Point getDisplaySize(Display display) {
		Point point = new Point();
		// API 13 added getSize; older versions use getWidth and getHeight instead.
		if (Build.VERSION.SDK_INT >= 13) {
			display.getSize(point);
		} else {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	@SuppressLint("NewApi")
	public static Point getDisplayRealSize(Display display) {
		Point point = new Point();

		// API 17 added getRealSize; before that the same width and height as getDisplaySize's
		// older path are returned.
		if (Build.VERSION.SDK_INT >= 17) {
			display.getRealSize(point);
		} else {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	public static Display getDisplay(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display;
	}

	/**
	 * This method converts dp unit (device independent pixels) to pixels.
	 *
	 * @param context
	 *            context
	 * @return The pixel value equivalent to dp depending on device density
	 */
	public static int dpToPx(Context context, int dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for positive values, for example 3 dp
		// at density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
		return (int) (dp * scale + 0.5);
	}

	/**
	 * This method converts device specific pixels to device independent pixels.
	 *
	 * @param context
	 *            Context
	 * @return The dp value equivalent to the px value
	 */
	public static int pxToDp(Context context, int px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in reverse, for example 5 px at density 1.5 is about 3.33 + 0.5 = 3.83,
		// truncated to 3.
		return (int) (px / scale + 0.5);
	}

	/**
	 * Picks one corner drawable by priority: requested showing first, then saved and suggested
	 * together, saved alone, suggested alone, then recently viewed; 0 means no earmark, so callers
	 * must check for 0 before using it as a resource.
	 */
	public static int getListingEarmarkDrawableId(ListingSummary listing) {
		int drawableId = 0;
		ContentCache.RequestedShowing.getInstance().get(
				listing.getMasterListingId(), listing.getMasterPropertyRecordId());
		// A non-null cache entry for the master listing and property record means a showing was
		// requested.
		boolean isRequestedShowing = ContentCache.RequestedShowing.getInstance().get(
				listing.getMasterListingId(), listing.getMasterPropertyRecordId()) != null;

		if (isRequestedShowing) {
			drawableId = R.drawable.corner_requested;
		} else {
			boolean isAgentSuggestion = ContentCache.AgentSuggested.getInstance().get(
					listing.getMasterListingId(), listing.getMasterPropertyRecordId()) != null;
			// Saved state is looked up by the listing's item id, not by the master ids used for
			// the two caches.
			boolean isSannListing = SavedListings.getInstance().isSavedListing(
					listing.getIdItem());

			if (isAgentSuggestion && isSannListing) {
				drawableId = R.drawable.corner_savedreco;
			} else if (isSannListing) {
				drawableId = R.drawable.corner_saved;
			} else if (isAgentSuggestion) {
				drawableId = R.drawable.corner_reco;
			} else if (listing.isRecentlyViewed()) {
				drawableId = R.drawable.corner_viewed;
			}
		}

		return drawableId;
	}

	/**
	 * Priority is pending, then new, then sold; 0 means no badge.
	 */
	public static int getSmallListingBadgeDrawableId(ListingSummary listing) {
		int drawableId = 0;

		if (listing.isPending()) {
			drawableId = R.drawable.badge_pending;
		} else if (listing.isNewListing()) {
			drawableId = R.drawable.new_badge;
		} else if (listing.isSold()) {
			drawableId= R.drawable.badge_sold_sm;
		}

		return drawableId;
	}

	public static void populateActivityView(final Content.Base conversation,
			final View cell, final Activity parent) {
		final ImageView activityIcon = (ImageView) cell
				.findViewById(R.id.activity_icon);
		final TextView topText = (TextView) cell.findViewById(R.id.activity_group_name);
		final String address = Formatters.formatListingStreetCityStateZip(conversation.getStreetAddress(),
				conversation.getCity(), conversation.getStateCode(),
				conversation.getPostalCode());
		// Each branch below appends to this builder at most once, so it never carries text from
		// one branch into another.
		final StringBuilder utility = new StringBuilder();
		final TextView activitySummaryText = (TextView) cell.findViewById(R.id.activity_summary_text);
		final TextView timeSinceConversation = (TextView) cell.findViewById(R.id.time_activity);
		// The time text is set for every type, but any other type leaves the icon and both text
		// views as they were, which a reused cell would still show.
		timeSinceConversation.setText(Dates.formatTimeAgo(conversation
				.getCreatedDate()));
		// The viewer's role chooses the wording: agents see the client's name as the title, while
		// clients see phrases about their agent.
		final boolean isAgent = Connection.getInstance().isAgent();

		if (conversation.getType().equals(Content.Type.LISTING)) {
			if (isAgent) {
				topText.setText(Connection.getInstance()
						.getAgentClientName(conversation.getGroupId()));
				activityIcon
						.setImageResource(R.drawable.icon_agent_commented_sm);
				activitySummaryText
						.setText(utility
								.append(parent.getResources().getString(
										R.string.you_suggested)).append(address).toString());
			} else {
				// On the listing detail screen the address alone is shown with a title, since that
				// screen is already about this listing.
				if (parent instanceof ListingDetailActivity) {
					topText.setText(parent.getResources().getString(
							R.string.your_agent_suggested_this));
					activitySummaryText.setText(address);
				} else {
					String agentName = Connection.getInstance()
							.getClientRdcAgentProvider().getAgentName();
					// A null agent name is swapped for an empty string so the formatted phrase
					// doesn't contain "null".
					if (agentName == null) {
						agentName = "";
					}

					topText.setText(parent.getResources().getString(
							R.string.your_agent_suggested));
					activitySummaryText
							.setText(utility.append(
									parent.getResources().getString(R.string.agent_suggests, agentName))
									.append(address).toString());
				}
				activityIcon
						.setImageResource(R.drawable.icon_suggested_listing_sm);
			}
		} else if (conversation.getType().equals(Content.Type.INTEREST)) {
			if (isAgent) {
				topText.setText(Connection.getInstance()
						.getAgentClientName(conversation.getGroupId()));
				activityIcon
						.setImageResource(R.drawable.icon_requested_showing_sm);
				activitySummaryText.setText(utility.append(
						parent.getResources().getString(R.string.has_requested)).append(address)
						.toString());
			} else {
				if (parent instanceof ListingDetailActivity) {
					topText.setText(R.string.you_requested_a_showing);
					activitySummaryText.setText(address);
				} else {
					topText.setText(parent.getResources().getString(
							R.string.you_requested));
					activitySummaryText.setText(utility.append(
							parent.getResources().getString(R.string.you_requested)).append(address)
							.toString());
				}
				activityIcon
						.setImageResource(R.drawable.icon_requested_showing_sm);
			}

		} else if (conversation.getType().equals(Content.Type.COMMENT)) {
			if (isAgent) {
				// Comparing the creator with the signed-in member decides whether the comment
				// reads as the viewer's own or the other party's.
				if (conversation.getCreatorId() == Connection.getInstance()
						.getMemberId()) {
					topText.setText(Connection.getInstance()
							.getAgentClientName(conversation.getGroupId()));
					activityIcon
							.setImageResource(R.drawable.icon_agent_commented_sm);
					activitySummaryText.setText(utility.append(
							parent.getResources().getString(R.string.you_commented)).append(
							conversation.getMessage()).toString());
				} else {
					topText.setText(Connection.getInstance()
							.getAgentClientName(conversation.getGroupId()));
					activityIcon.setImageResource(R.drawable.icon_client_commented_sm);
					activitySummaryText.setText(utility.append(
							parent.getResources().getString(R.string.has_commented)).append(
							conversation.getMessage()).toString());
				}
			} else {
				if (conversation.getCreatorId() == Connection.getInstance()
						.getMemberId()) {
					topText.setText(parent.getResources().getString(
							R.string.you_left_a_comment));
					activityIcon
							.setImageResource(R.drawable.icon_client_commented_sm);
					activitySummaryText.setText(utility.append(conversation.getMessage())
							.toString());
				} else {
					topText.setText(parent.getResources().getString(R.string.your_agent_commented));
					activityIcon
							.setImageResource(R.drawable.icon_agent_commented_sm);
					activitySummaryText.setText(utility.append(conversation.getMessage())
							.toString());
				}
			}
		}

	}

	/**
	 * Get the text to display navigatible photo count indicator.
	 *
	 * @param currentPosition The 0-based position of the photo currently viewed
	 * @param photoCount The number of photos to view
	 * @return The text to display to user
	 */
	public static String getNavigatiblePhotoCountText(int currentPosition, int photoCount) {
		// For example position 0 of 5 gives three spaces, two spaces, "1 of 5", two spaces, then
		// the dots; a single photo gets spaces on both sides.
		String leftDots;
		if (currentPosition == 0) {
			leftDots = THREE_SPACES;
		} else {
			leftDots = MIDDLE_DOTS;
		}
		leftDots += "  ";

		String rightDots = "  ";
		if (currentPosition == photoCount - 1) {
			rightDots += THREE_SPACES;
		} else {
			rightDots += MIDDLE_DOTS;
		}

		// The position is shown 1-based while the parameter is 0-based.
		String photoTextIndicator = leftDots + (currentPosition + 1) + " of " + photoCount + rightDots;
		return photoTextIndicator;
	}

	/**
	 * Hides the system bars when immersive mode is enabled in resources.
	 */
	@TargetApi(19)
	public static void enableImmersiveMode(final Activity activity) {
		// Both checks must pass: the flags need KitKat, and the boolean resource lets each
		// configuration turn the mode off.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& activity.getResources().getBoolean(R.bool.immersive_mode_enabled)) {
			final View dv = activity.getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			dv.setSystemUiVisibility(uiOptions);
		}
	}

}
