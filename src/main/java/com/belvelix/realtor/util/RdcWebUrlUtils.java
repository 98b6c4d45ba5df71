/*
 * Classifies incoming web and email links by host and path segments, and builds web search URLs
 * and page titles from buy or rent search criteria. The list-taking predicates test path segments
 * of the kind Uri.getPathSegments() returns, most of them by segment count plus case-insensitive
 * names. getMprIdFromEmailRedirectedLink and getLocationalSearchTextFromUri pull values straight
 * out of a Uri. getRDCWebUrlForSearchCriteria builds a URL and relies on appendLocationPath for
 * the location suffix. All state is static constants, and the class cannot be instantiated.
 */
package com.belvelix.realtor.util;

import android.net.Uri;
import android.net.UrlQuerySanitizer;

import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RdcWebUrlUtils {

	public static final String WILDFIRE_LAYER_VALUE = "wildfire";
	public static final String ELEMENTARY_SCHOOL_LAYER_VALUE = "elementary";
	public static final String HIGH_SCHOOL_LAYER_VALUE = "high";
	public static final String MIDDLE_SCHOOL_LAYER_VALUE = "middle";
	public static final String PRIVATE_SCHOOL_LAYER_VALUE = "private";
	public static final String DISTRICT_SCHOOL_LAYER_VALUE = "district";
	public static final String COLLABORATORS = "collaborators";
	public static final String PROFILE = "profile";
	public static final String MY_ACCOUNT = "myaccount";
	public static final String FLOOD_LAYER_VALUE = "flood";
	public static final String NOISE_LAYER_VALUE = "noise";
	public static final String SCHOOL_LAYER_VALUE = "schools";
	public static final String VIEW_VALUE = "map";
	public static final String VIEW_KEY = "view";
	public static final String LAYER_OPTIONS = "layer_options";
	public static final String LAYER_KEY = "layer";
	public static final String FAVORITE_EXPIRY_KEY = "expiry";
	public static final String FAVORITE_IDS_KEY = "ids";
	public static final String FAVORITE_TITLE_KEY = "title";
	public static final String SPONSORED_PATH = "sponsored";
	public static final String ONLINE_FRAUD_ALERT_PATH = "onlinefraudalert";
	private static final String HASH = "#";

	// Valid hosts to check for response
	public static final String RDC_WEB_HOST = "www.obdato.com";
	private static final String HOST_SENDGRID_SEND_A_FRIEND = "saflink.obdato.com";
	private static final String HOST_SENDGRID_HOME_ALERT = "link.obdato.com";
	private static final String HOST_RESPONSYS_MARKETING_ALERT = "consumer.obdato.com";
	public static final String HOST_CORDIAL_MARKETING_ALERT = "e.e.mail.obdato.com";
	private static final String HOST_DEBUG_SHORTENED_URL = "d.rltr.cm";
	private static final String HOST_QA_SHORTENED_URL = "q.rltr.cm";
	private static final String HOST_PROD_SHORTENED_URL = "n.rltr.cm";
	public static final String HIDDEN_DEBUG_MENU = "deeplinkIntoDebugMenu-PC-06012023";

	private static final String QA_RDC_WEB_HOST = "qam.www.obdato.com";
	private static final String RDC_QAM_WEB_HOST = "qa.obdato.com";

	private static final String RENTALS_PATH = "rentals";
	private static final String DETAILS_PATH = "details";
	private static final String FOR_RENTAL_SEARCH_URL_PATH = "homesforrent";
	private static final String FAVORITE_LISTINGS_PATH = "myfavorites";
	private static final String LOGIN_PATH = "login";
	private static final String SIGNUP_PATH = "signup";
	private static final String GENERIC_LOGIN_SIGNUP_PATH = "login_signup";
	private static final String SAVE_LISTING_PATH = "savelisting";
	private static final String SAVED = "saved";
	private static final String HOMES = "homes";
	private static final String USER_RATING_PATH = "userRating";
	private static final String USER_FEEDBACK_PATH = "userFeedback";
	private static final String SHOW_LEADFORM_PATH = "showleadform";
	private static final String SCHEDULE_TOUR_PATH = "schedule_tour";
	private static final String MORTGAGE_CALC_PATH = "mortgagecalc";
	private static final String SAVE_SEARCH_PATH = "savesearch";
	private static final String NOTIFICATION_SETTINGS_PATH = "notificationsettings";

	/**
	 * Hosts that isRedirectionRequired flags; an entry must equal the whole host, ignoring case.
	 */
	private static final String[] VALID_REDIRECT_HOSTS = { HOST_SENDGRID_SEND_A_FRIEND, HOST_SENDGRID_HOME_ALERT, HOST_RESPONSYS_MARKETING_ALERT, HOST_CORDIAL_MARKETING_ALERT,  HOST_DEBUG_SHORTENED_URL,HOST_QA_SHORTENED_URL,HOST_PROD_SHORTENED_URL };
	private static final String SUFFIX_APP = "app";
	private static final String OVERRIDE_HOST = "remoteConfigOverride";
	private static final String OVERRIDE_CONFIG = "override_config";
	private static final String NOISE_PATH = "noise";
	private static final String SHOW_COMMUTE_SEARCH_PANEL_PATH = "commutesearch";

	/**
	 * Entries consulted by isOverride, which tests them by substring rather than by equality.
	 */
	private static final String[] OVERRIDE_PATHS = { HOST_DEBUG_SHORTENED_URL, OVERRIDE_HOST };

	public static boolean isRDCDomain(String host) {
		return host != null && (host.equalsIgnoreCase(RDC_WEB_HOST) || host.equalsIgnoreCase(QA_RDC_WEB_HOST) || host.equalsIgnoreCase(RDC_QAM_WEB_HOST));
	}

	public static boolean isFavoriteListingsPath(String path) {
		return FAVORITE_LISTINGS_PATH.equalsIgnoreCase(path);
	}

	public static boolean isLoginOrSignUpPath(List<String> paths) {
		// True only for a single segment equal to one of the three login or sign-up names, so
		// "/login/extra" fails on its count of two.
		if (paths.size() == 1 && (LOGIN_PATH.equalsIgnoreCase(paths.get(0)) || SIGNUP_PATH.equalsIgnoreCase(paths.get(0)) || GENERIC_LOGIN_SIGNUP_PATH.equalsIgnoreCase(paths.get(0)))) {
			return true;
		}
		return false;
	}

	public static boolean isFavoriteListingsPath(List<String> paths) {
		// The segment is cut at the first '?', so a query glued onto it, as in
		// "myfavorites?ids=1", still matches.
		if (paths.size() == 1 && isFavoriteListingsPath(paths.get(0).split("\\?")[0])) {
			return true;
		}
		return false;
	}

	public static boolean isRentalLdpPath(List<String> paths) {
		// Only the first two segments are checked, so "/rentals/details/anything-else" also
		// matches.
		return paths.size() >= 2 && RENTALS_PATH.equalsIgnoreCase(paths.get(0)) && DETAILS_PATH.equalsIgnoreCase(paths.get(1));
	}

	public static String getMprIdFromEmailRedirectedLink(Uri uri) {
		String path = uri.getPath();
		Matcher matcher = LDP_EX_QUERY_MPR_ID_IN_EMAIL.matcher(path);
		if (matcher.find()) {
			// The hyphen is dropped, so "/prop/12345-67890" and "/prop/1234567890" both give
			// "1234567890"; with no match the method returns null.
			return matcher.group(1).replace("-", "");
		}
		return null;
	}

	public static boolean isSaveSearchPath(List<String> paths) {
		return paths.size() == 1 && SAVE_SEARCH_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isSavedHomesPath(List<String> paths) {
		// Needs exactly three segments in order, as in "/myaccount/saved/homes".
		if (paths.size() == 3 && MY_ACCOUNT.equalsIgnoreCase(paths.get(0)) && SAVED.equalsIgnoreCase(paths.get(1)) && HOMES.equalsIgnoreCase(paths.get(2))) {
			return true;
		}
		return false;
	}

	public static boolean isSaveListingPath(List<String> paths) {
		return paths.size() == 1 && SAVE_LISTING_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isShowLeadFormPath(List<String> paths) {
		return paths.size() == 1 && SHOW_LEADFORM_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isUserFeedback(List<String> paths) {
		return paths.size() == 1 && USER_FEEDBACK_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isUserRating(List<String> paths) {
		return paths.size() == 1 && USER_RATING_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isMortgageCalcPath(List<String> paths) {
		return paths.size() == 1 && MORTGAGE_CALC_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isScheduleTour(List<String> paths) {
		return paths.size() == 1 && SCHEDULE_TOUR_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isCoBuyerInvitationPath(List<String> paths) {
		if(paths.size() == 3 && MY_ACCOUNT.equalsIgnoreCase(paths.get(0)) && PROFILE.equalsIgnoreCase(paths.get(1)) && COLLABORATORS.equalsIgnoreCase(paths.get(2))) {
			return true;
		}
		return false;
	}

	public static boolean isNoisePath(List<String> paths) {
		return paths.size() == 1 && NOISE_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isShowCommuteSearchPanelPath(List<String> paths) {
		return paths.size() == 1 && SHOW_COMMUTE_SEARCH_PANEL_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static boolean isSponsoredPath(List<String> paths) {
		// At least one segment must follow the first, so a bare "/sponsored" fails.
		return paths.size() > 1 && SPONSORED_PATH.equalsIgnoreCase(paths.get(0));
	}
	public static boolean isOnlineFraudAlertPath(List<String> paths) {
		// Unlike the other predicates, a segment in any position qualifies, and the test is a
		// case-sensitive substring match, so "x-onlinefraudalert-y" counts.
		for (String path : paths) {
			if (path.contains(ONLINE_FRAUD_ALERT_PATH)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNotificationSettings(List<String> paths) {
		return paths.size() == 1 && NOTIFICATION_SETTINGS_PATH.equalsIgnoreCase(paths.get(0));
	}

	public static String getLocationalSearchTextFromUri(Uri uri) {
		List<String> uriParams = uri.getPathSegments();
		// A lone favorites segment is returned as that marker itself rather than as search text.
		if (uriParams.size() == 1 && FAVORITE_LISTINGS_PATH.equalsIgnoreCase(uriParams.get(0))) {
			return FAVORITE_LISTINGS_PATH;
		}

		// Every login or sign-up name collapses to the login name, whichever of the three was
		// used.
		if (isLoginOrSignUpPath(uriParams)){
			return LOGIN_PATH;
		}

		if (uriParams.size() > 1) {
			// The second segment is taken as the location, and dashes and underscores become
			// spaces: "/realestateandhomes-search/San-Jose_CA" yields "San Jose CA".
			return uriParams.get(1).replace('-', ' ').replace('_', ' ');
		}

		return null;
	}

	/**
	 * Matches "/prop/" followed by two five-digit runs, with an optional hyphen between them; it
	 * is initialised with the class, so the earlier method can use it.
	 */
	private static final Pattern LDP_EX_QUERY_MPR_ID_IN_EMAIL = Pattern.compile("/prop/(\\d{5,5}-?\\d{5,5})");

	public static Uri getRDCWebUrlForSearchCriteria(AbstractSearchCriteria searchCriteria) {
		StringBuilder sb = null;
		// Null criteria, or criteria not marked as app-index supported, leave sb null, so the
		// method returns null.
		if (searchCriteria != null && searchCriteria.isAppIndexSupportedSearch()) {
			sb = new StringBuilder();
			sb.append("http://www.obdato.com/");
			// Supported criteria that are neither buy nor rent get only the site root, with no
			// path.
			if (searchCriteria instanceof BuySearchCriteria) {
				sb.append("realestateandhomes-search");
				// A buy search by city with "San Jose" and "CA" ends in
				// "realestateandhomes-search/San-Jose_CA".
				appendLocationPath(sb, ((BuySearchCriteria) searchCriteria).getLocationCriteria());
			} else if (searchCriteria instanceof RentSearchCriteria) {
				sb.append("homesforrent");
				appendLocationPath(sb, ((RentSearchCriteria) searchCriteria).getLocationCriteria());
			}
		}

		return sb != null ? Uri.parse(sb.toString()) : null;
	}

	public static String getRDCWebPageTitleForSearchCriteria(AbstractSearchCriteria searchCriteria) {
		StringBuilder sb = new StringBuilder();

		// Null or unsupported criteria yield an empty string, not null.
		if (searchCriteria != null && searchCriteria.isAppIndexSupportedSearch()) {
			if (searchCriteria instanceof BuySearchCriteria) {
				sb.append(MainApplication.getInstance().getApplicationContext().getString(R.string.homes_for_sale));
				sb.append(" - ");
				// Both branches cast to FormSearchCriteria to reach the location, giving "<homes
				// for sale text> - <formatted address>".
				sb.append(((FormSearchCriteria) searchCriteria).getLocationCriteria().getFormattedAddress());
			} else if (searchCriteria instanceof RentSearchCriteria) {
				sb.append(MainApplication.getInstance().getApplicationContext().getString(R.string.rentals));
				sb.append(" - ");
				sb.append(((FormSearchCriteria) searchCriteria).getLocationCriteria().getFormattedAddress());
			}
		}

		return sb.toString();
	}

	private RdcWebUrlUtils() {
		// Throwing also stops instantiation through reflection.
		throw new IllegalStateException("Static helper class, do not instantiate this class!");
	}

	private static void appendLocationPath(StringBuilder sb, LocationSearchCriteria locationCriteria) {
		// Search methods other than the four handled append nothing, as does a missing city,
		// county or state; locationCriteria must be non-null.
		SearchMethod searchMethod = locationCriteria.getSearchMethod();
		if (searchMethod == SearchMethod.ZIPCODE) {
			sb.append("/");
			// Zip searches append "/<postal code>" without any check.
			sb.append(locationCriteria.getPostalCode());
		} else if (searchMethod == SearchMethod.CITY) {
			String city = locationCriteria.getCity();
			String state = locationCriteria.getState();

			if (city != null && state != null) {
				// Spaces in the city become hyphens and an underscore joins the state: "San Jose"
				// with "CA" gives "/San-Jose_CA".
				sb.append(String.format("/%1$s_%2$s", city.replace(" ", "-"), state));
			}
		} else if (searchMethod == SearchMethod.COUNTY) {
			String county = locationCriteria.getCounty();
			String state = locationCriteria.getState();

			if (county != null && state != null) {
				// Counties use the same shape: "Santa Clara" with "CA" gives "/Santa-Clara_CA".
				sb.append(String.format("/%1$s_%2$s", county.replace(" ", "-"), state));
			}
		} else if (searchMethod == SearchMethod.STATE) {
			String state = locationCriteria.getState();

			if (state != null) {
				sb.append(String.format("/%1$s", state));
			}
		}
	}

	public static boolean isLdpPath(String path) {
		// Compares a single path segment, not a whole path.
		return "realestateandhomes-detail".equalsIgnoreCase(path);
	}

	public static String getReferrerId(String url) {
		UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
		// Allowing unregistered parameters lets "cid" be read without registering it first;
		// getValue returns null when the parameter is absent.
		sanitizer.setAllowUnregisteredParamaters(true);
		sanitizer.parseUrl(url);
		return sanitizer.getValue("cid");
	}

	public static String getGoogleClickId(String url) {
		UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
		// Parses the same way as getReferrerId, but reads "gclid".
		sanitizer.setAllowUnregisteredParamaters(true);
		sanitizer.parseUrl(url);
		return sanitizer.getValue("gclid");
	}

	public static boolean isOverride(Uri uri) {
		if (uri == null) {
			return false;
		}
		String host = uri.getHost();
		// A link without a host, such as a bare path, is never treated as an override.
		if (Strings.isNullOrEmpty(host)) {
			return false;
		}

		boolean isOverride = false;
		for (String validHost : OVERRIDE_PATHS) {
			// A match means an entry contains the host as a case-sensitive substring; the host
			// "remoteConfigOverride" matches the second entry.
			if (validHost.contains(host)) {
				isOverride = true;
			}
		}
		return isOverride;
	}

	public static boolean openEmailLinkInApp(Uri uri) {
		// Splits the whole link text on '#' and checks only the piece after the last '#'.
		// ".../page#app" gives true, while a link with no '#', or one ending in '#', leaves a
		// single piece and gives false.
		String[] segments = uri.toString().split(HASH);
		return (segments.length > 1) && segments[segments.length - 1].contains(SUFFIX_APP);

	}

	/**
	 * True only when the host equals an entry in the redirect host list, ignoring case.
	 */
	public static boolean isRedirectionRequired(Uri uri) {
		if (uri == null) {
			return false;
		}
		String host = uri.getHost();

		// A link without a host, such as a bare path, never needs redirection.
		if (Strings.isNullOrEmpty(host)) {
			return false;
		}

		boolean isRedirectionRequired = false;
		for (String validHost : VALID_REDIRECT_HOSTS) {
			if (validHost.equalsIgnoreCase(host)) {
				isRedirectionRequired = true;
			}
		}

		return isRedirectionRequired;
	}

	public static boolean isHiddenDebugMenuPath(Uri uri) {
		// The marker may appear anywhere in the link text, whether in the host, the path or the
		// query.
		return uri != null && uri.toString().contains(HIDDEN_DEBUG_MENU);
	}



}
