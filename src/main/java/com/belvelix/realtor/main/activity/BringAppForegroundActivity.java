/*
 * Routes an incoming link or search action to a screen of the app and then finishes itself.
 * onCreate picks one of four paths. An intent with the SEARCH_PROPERTIES action builds search
 * criteria from its extras. A URI extra on a domain accepted by RdcWebUrlUtils is dispatched by
 * its path segments in goForWebLink. A URI on a listed redirect host is resolved over the network
 * in performRedirect and dispatched the same way if it lands on that domain, and any other
 * non-null URI just starts the app. Search links go through startSrpSearch, which stores the query
 * URL and criteria in fields, resolves the location text with LocationParser and continues in
 * continueSrpSearch from the parser callback. Favorite-listing links add one more asynchronous
 * step: the saved listings are refreshed, and onSavedListingsLoaded builds the final intent from
 * the stored link's query, while launch analytics are sent alongside each path.
 */
package com.belvelix.realtor.main.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.flutterlib.infrastructure.FlutterLauncher;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.messages.SaveListingMessage;
import com.belvelix.javalib.messages.ShowLeadFormMessage;
import com.belvelix.javalib.model.SortStyle;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.PropertyType;
import com.belvelix.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.javalib.model.domain.property.PropertyIndex;
import com.belvelix.javalib.search.SrpPathProcessors;
import com.belvelix.network.gateways.IRedirectGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent;
import com.belvelix.realtor.main.Dispatcher;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.menu.AbstractMenuDrawerController;
import com.belvelix.realtor.notification.manager.NotificationsManager;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.IdSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.search.results.AbstractSearchIntents;
import com.belvelix.realtor.signsnapstreetpeek.RealtorSignSnapStreetPeekActivity;
import com.belvelix.realtor.util.ListingDetailsPageLauncher;
import com.belvelix.realtor.util.LocationParser;
import com.belvelix.realtor.util.RdcWebUrlUtils;
import com.belvelix.settings.DisplayType;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;
import com.belvelix.utils.DateUtils;
import com.belvelix.utils.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Handles web, redirect and email links for navigating to a particular view of the app.
 */
public class BringAppForegroundActivity
        extends Activity
        implements SavedListings.SavedListingsLoadedCallback, SaveListingMessage, ShowLeadFormMessage {
    private static final String LOG_TAG = BringAppForegroundActivity.class.getSimpleName();

    private static final String HOST_QA_SHORTENED_URL = "q.short.example";
    private static final String HOST_DEBUG_SHORTENED_URL = "d.short.example";
    private static final String HOST_PROD_SHORTENED_URL = "n.short.example";

    /**
     * Extra keys written by intentForUri when the caller's keys object is flagged, and read back
     * by addBrazeKeys to tag the source of analytics events.
     */
    private static final String EXTRA_FROM_BRAZE = "from_braze";
    private static final String EXTRA_BRAZE_SOURCETYPE = "sourceType";
    private static final String EXTRA_BRAZE_SUBSOURCETYPE = "subSourceType";

    /**
     * Referral tag handed to the search task built in goForGoogleNow as its third argument.
     */
    public static final String OMNITURE_REFERRAL_GOOGLE_NOW = "?ref=google_now_action";
    /**
     * Intent action compared case-insensitively in onCreate to choose the extras-driven search
     * path over the URI path.
     */
    private static final String INTENT_SEARCH_PROPERTIES = "com.belvelix.realtor.actions.SEARCH_PROPERTIES";
    /**
     * Flags for the final results intent. They stay 0 until startSrpSearch sets them, and 0 means
     * the intent keeps the flags it was built with.
     */
    private int mIntentFlags;

    /**
     * Extra keys shared by intentForUri, which writes them, and onCreate, which reads them back.
     */
    private static final String REALTOR_DOT_COM_URI = "REALTOR_DOT_COM_URI";
    private static final String ORIGINAL_REFERRER = "original_referrer";
    /**
     * Set once in onCreate and added to each analytics event built here whenever it is non-empty.
     */
    private String mOriginalReferrer;

    private static final String HOST_SENDGRID_HOME_ALERT = "link.homes.example";
    private static final String HOST_SENDGRID_SEND_A_FRIEND = "saflink.homes.example";
    private static final String HOST_RESPONSYS_MARKETING_ALERT = "consumer.homes.example";
    /**
     * Hosts whose links need a network round trip before dispatch; isRedirectRequired compares the
     * whole host ignoring case, so subdomains of these hosts do not match.
     */
    private static final String[] VALID_REDIRECT_HOSTS
            = new String[]{HOST_SENDGRID_SEND_A_FRIEND,
                           HOST_SENDGRID_HOME_ALERT,
                           HOST_RESPONSYS_MARKETING_ALERT,
                           HOST_DEBUG_SHORTENED_URL,
                           HOST_QA_SHORTENED_URL,
                           HOST_PROD_SHORTENED_URL};
    /**
     * First path segment of shared-email listing links, tested last in goForWebLink's branch for
     * two or more segments.
     */
    private static final String RDC_LDP_URL_PATH_4_SHARED_EMAIL = "prop";

    /**
     * Captures a ten-digit id after /prop/, with an optional dash after the fifth digit:
     * /prop/12345-67890 captures 12345-67890. It is used with find(), so the match need not start
     * the path.
     */
    private static final Pattern LDP_EX_QUERY_MPR_ID_IN_EMAIL
            = Pattern.compile("/prop/(\\d{5,5}-?\\d{5,5})");

    /**
     * Built on first use by getRedirectGateway and reused for both redirect hops; its base URL
     * comes from the first URI seen by this activity instance.
     */
    private IRedirectGateway sRedirectGateway;
    /**
     * Stored by startSrpSearch and read later by LocationParserCallbacks, because the parsed
     * location arrives through a callback rather than a return value.
     */
    private FormSearchCriteria mSearchCriteria;
    private String mQueryUrl;
    /**
     * Set by startLoginDeepLink. It makes continueSrpSearch open the recent-or-nearby list instead
     * of the criteria search, and adds skipGoLogin to the final intent.
     */
    private boolean mLoginLink = false;
    /**
     * Set for favorite-listing links; it sends continueSrpSearch down the saved-listings refresh
     * path instead of starting an activity there.
     */
    private boolean mSavedListings = false;
    /**
     * Query URL copied in continueSrpSearch and parsed in onSavedListingsLoaded for its ids,
     * expiry and title parameters.
     */
    private String mSavedListingsUri;

    /**
     * Tags the event source as push notification, copying the two source-type extras, when the
     * boolean extra on this activity's launch intent is true; otherwise the source is deep link.
     */
    private void addBrazeKeys(AnalyticEventBuilder builder) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_FROM_BRAZE, false)) {
            builder.setSourceType(intent.getStringExtra(EXTRA_BRAZE_SOURCETYPE));
            builder.setSubSourceType(intent.getStringExtra(EXTRA_BRAZE_SUBSOURCETYPE));
            builder.setSource(Source.PUSH_NOTIFICATION);
        } else {
            builder.setSource(Source.DEEP_LINK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get intent and action
        Intent intent = getIntent();

        // On the action path only the extras drive the search, and any URI extra is ignored.
        if (INTENT_SEARCH_PROPERTIES.equalsIgnoreCase(intent.getAction())) {
            goForGoogleNow(intent);

            // Remember who referred the app
            Uri referrer = ActivityCompat.getReferrer(this);
            mOriginalReferrer = referrer == null ? null : referrer.toString();
        } else {
            // For every other action the URI extra written by intentForUri is used; when it is
            // missing, nothing is launched and the activity only finishes.
            Uri realtorDotComUri = intent.getParcelableExtra(REALTOR_DOT_COM_URI);
            mOriginalReferrer = intent.getStringExtra(ORIGINAL_REFERRER);
            if (realtorDotComUri != null) {
                String host = realtorDotComUri.getHost();
                // Order matters here. A domain accepted by RdcWebUrlUtils is dispatched directly,
                // listed redirect hosts are resolved over the network first, and every other host
                // falls back to starting the app.
                if (RdcWebUrlUtils.isRDCDomain(host)) {
                    goForWebLink(realtorDotComUri);
                } else if (isRedirectRequired(realtorDotComUri)) {
                    performRedirect(realtorDotComUri);
                } else {
                    goForEmailLink();
                }
            }
        }

        // Finish is posted rather than called, so it runs after onCreate returns. The asynchronous
        // work started above (redirect requests, location parsing, saved-listings refresh)
        // completes later through its callbacks.
        doFinish();
    }

    /**
     * Returns true only when the URI's host equals one of VALID_REDIRECT_HOSTS ignoring case. A
     * null URI or an empty host gives false, and a host such as a.link.homes.example is rejected
     * because only whole-host matches count.
     */
    private boolean isRedirectRequired(Uri realtorDotComUri) {
        if (realtorDotComUri == null) {
            return false;
        }

        String host = realtorDotComUri.getHost();
        if (Strings.isEmpty(host)) {
            return false;
        }

        for (String validRedirectHost : VALID_REDIRECT_HOSTS) {
            if (validRedirectHost.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves a redirect link in up to two asynchronous hops through the gateway. The first hop's
     * target is taken from the Location header, or failing that from a request URL. If that target
     * is on the app's web domain it goes to goForWebLink; otherwise a second request follows it
     * once more. Only a second target on the app's domain is dispatched inside the app, and a
     * missing second header opens the first target with ACTION_VIEW.
     */
    private void performRedirect(final Uri realtorDotComUri) {
        IRedirectGateway observableRealtorLocationGateway = getRedirectGateway(
                realtorDotComUri);
        final IRedirectGateway finalObservableRealtorLocationGateway
                = observableRealtorLocationGateway;

        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response == null) {
                    //do nothing as its invalid and shouldn't happen
                    return;
                }

                String redirectLocation = null;
                // The Location header is read from OkHttp's network response, which is null when
                // the response came entirely from cache; in that case the request fallbacks below
                // are tried.
                okhttp3.Response responseRaw = response.raw();
                if (responseRaw != null && responseRaw.networkResponse() != null) {
                    redirectLocation = getResponseHeaderLocation(response);

                    okhttp3.Response rawNetworkResponse = responseRaw.networkResponse();

                    // Fall back to the url of the network request
                    if (Strings.isEmpty(redirectLocation)) {
                        if (rawNetworkResponse.request() != null
                                && rawNetworkResponse.request().url() != null) {
                            redirectLocation = rawNetworkResponse.request().url().toString();
                        }
                    }

                }

                // Last fallback: the URL of the request that produced the raw response.
                if (Strings.isEmpty(redirectLocation)) {
                    if (responseRaw != null && responseRaw.request() != null
                            && responseRaw.request().url() != null) {
                        redirectLocation = responseRaw.request().url().toString();
                    }
                }

                // With no location from any source, the link is dropped, and the finish posted in
                // onCreate still ends the activity.
                if (Strings.isEmpty(redirectLocation)) {
                    return;
                }

                final Uri redirectedUrl;
                try {
                    redirectedUrl = Uri.parse(redirectLocation);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                // A target on the app's web domain is dispatched exactly like a direct web link.
                if (RdcWebUrlUtils.isRDCDomain(redirectedUrl.getHost())) {
                    goForWebLink(redirectedUrl);
                } else {
                    // Otherwise one more hop is requested through the same gateway, whose base URL
                    // came from the original URI's scheme and host.
                    String url = redirectLocation;
                    finalObservableRealtorLocationGateway.getRedirectUrl(url).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // On this second hop only the Location header is used; there are no
                            // request-URL fallbacks.
                            String redirectLocation = getResponseHeaderLocation(response);

                            // Without a header, the first-hop target is handed to whichever app
                            // handles ACTION_VIEW for it.
                            if (Strings.isEmpty(redirectLocation)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, redirectedUrl);
                                startActivity(intent);
                            }

                            Uri secondRedirectedUrl = null;
                            try {
                                secondRedirectedUrl = Uri.parse(redirectLocation);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                return;
                            }

                            // A second target outside the app's domain is not opened inside the
                            // app.
                            if (RdcWebUrlUtils.isRDCDomain(secondRedirectedUrl.getHost())) {
                                goForWebLink(secondRedirectedUrl);
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            // A failure on either hop is reported as a non-fatal error wrapping
                            // the cause and then printed; nothing is shown to the user.
                            FirebaseNonFatalErrorHandler.onError.call(
                                    new Exception("Failed to follow redirect", t));
                            t.printStackTrace();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                FirebaseNonFatalErrorHandler.onError.call(
                        new Exception("Failed to follow redirect", t));
                t.printStackTrace();
            }
        };
        // Starts the first hop asynchronously with the full original URI string.
        finalObservableRealtorLocationGateway.getRedirectUrl(realtorDotComUri.toString()).enqueue(
                callback);
    }

    /**
     * Returns the Location header of the network response. It returns null when the response, its
     * raw form or its network response is missing, or when the header is absent.
     */
    private String getResponseHeaderLocation(Response<Void> response) {
        String redirectLocation = null;
        if (response != null && response.raw() != null
                && response.raw().networkResponse() != null) {
            redirectLocation = response.raw().networkResponse().header("Location");
        }
        return redirectLocation;
    }

    /**
     * Treats a null or unparseable expiry as expired. Otherwise the link counts as expired when
     * its day is today in local time or any earlier day.
     */
    private boolean isDeepLinkExpired(String strDate) {
        if (strDate == null) {
            return true;
        }
        // Parsing yyyy-MM-dd in the default time zone gives midnight at the start of that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate;
        try {
            startDate = new Date(format.parse(strDate)
                                       .getTime());
        } catch (ParseException e) {
            return true;
        }
        Date currentDate = DateUtils.CreateDate.getNow();
        // Because the parsed date is midnight, every past day is before now and today is caught by
        // the same-day test, so only future days remain valid.
        return DateUtils.Compare.isSameDayLocalTimeZone(startDate, currentDate)
                || (startDate.getTime() < currentDate.getTime());
    }

    /**
     * Starts a search from a web link. It stores the state that the location callbacks need, sends
     * the location text to LocationParser and tracks the launch. The result screen is opened later
     * by continueSrpSearch, which is reached from onSuccess or onUnknown.
     */
    protected void startSrpSearch(Uri uri, FormSearchCriteria criteria) {
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        // NEW_TASK and CLEAR_TASK are added so the results screen starts a fresh task. The flags
        // are applied later in continueSrpSearch and onSavedListingsLoaded.
        mIntentFlags = flags | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // These fields are stored before parsing starts because LocationParserCallbacks reads
        // them, whether the parser answers at once or later.
        mQueryUrl = uri.toString();
        mSearchCriteria = criteria;
        LocationParser parser = new LocationParser(this, false);
        // The text is the second path segment with spaces, or the fixed word login or myfavorites,
        // which onUnknown recognizes in order to continue without a location.
        parser.go(getLocationalSearchTextFromUri(uri), new LocationParserCallbacks());
        // Both tracking calls run right away, whatever the parse outcome.
        trackSearchUrlPathSegments(uri.toString());
        trackSrpLaunch(uri.toString());
    }

    /**
     * Dispatches a link on the app's web domain by its path segments. The tests run in order and
     * the first match wins, so a path accepted by two tests goes to the earlier handler. Called
     * from onCreate and from both redirect hops.
     */
    protected void goForWebLink(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();

        // Check specific page types
        if (RdcWebUrlUtils.isStreetPeekPath(pathSegments)) {
            // The stored sign-snap tab is cleared to null before the street-peek screen opens
            // above the results screen.
            Settings.setLastSelectedSignSnapTab(this, null);
            startActivityWithSrpActivityInBackStack(
                    RealtorSignSnapStreetPeekActivity.getActivityLaunchIntent(this), this);
        } else if (RdcWebUrlUtils.isLoginOrSignUpPath(pathSegments)) {
            startLoginDeepLink(uri);
        } else if (RdcWebUrlUtils.isFavoriteListingsPath(pathSegments)) {

            UserStore.UserStatus userStatus = UserStore.getUserStatus(getApplicationContext());
            // Anyone who is not an active user goes through the login path with mSavedListings
            // already true. continueSrpSearch checks that flag first, so favorites still load
            // after the login handling.
            if (userStatus == UserStore.UserStatus.ACTIVE_USER) {
                //deep link, Favorite Listings for active users
                startFavoriteListingDeepLink(uri);
            } else {
                //deep link, Favorite Listings when user not active; login then to favorite listings
                mSavedListings = true;
                // The results display type is set to LIST in both favorite branches before the
                // search starts.
                SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
                startLoginDeepLink(uri);
            }

        } else if (RdcWebUrlUtils.isSaveSearchPath(pathSegments)) {
            handleSaveSearchDeepLink();
        } else if (RdcWebUrlUtils.isSaveListingPath(pathSegments)) {
            handleSaveListingDeepLink();
        } else if (RdcWebUrlUtils.isShowCommuteSearchPanelPath(pathSegments)) {
            handleShowCommuteSearchPanelDeepLink();
        } else if (RdcWebUrlUtils.isShowLeadFormPath(pathSegments)) {
            handleShowLeadFormDeepLink();
        } else if (RdcWebUrlUtils.isMortgageCalcPath(pathSegments)) {
            handleMortgageCalcDeepLink();
        } else if (pathSegments.size() >= 2) {
            boolean
                    isRentHomesSearch =
                    RdcWebUrlUtils.isHomesForRentalSearchPath(pathSegments.get(0));
            boolean isRentSearch = RdcWebUrlUtils.isApartmentForRentalSearchPath(
                    pathSegments.get(0));
            boolean isForSaleSearch = RdcWebUrlUtils.isForSaleSearchPath(pathSegments.get(0));
            boolean isLdp = RdcWebUrlUtils.isLdpPath(pathSegments.get(0));

            if (isForSaleSearch) {
                FormSearchCriteria criteria = AbstractSearchCriteria.forNewSaleSearch();

                int[] arrayPrice = getSearchPriceRange(uri);
                // getSearchPriceRange always returns two values, using 0 where no price was
                // parsed, so a link without a price segment sets both bounds to 0.
                if (arrayPrice != null && arrayPrice.length == 2) {
                    criteria.setMinPrice(arrayPrice[0]);
                    criteria.setMaxPrice(arrayPrice[1]);
                }

                startSrpSearch(uri, criteria);
            } else if (isRentHomesSearch || isRentSearch) {
                FormSearchCriteria criteria = AbstractSearchCriteria.forNewRentalSearch();

                //Change the PropertyTypes on rent search depending if we are looking for all rentals ( rental search )
                //or just for apartments ( rental apartment)
                List<PropertyType> propertyTypeList
                        = new ArrayList<>(Arrays.asList(PropertyType.single_family,
                                                        PropertyType.mapi_condo_townhome,
                                                        PropertyType.other));
                // An apartment rental path yields four types: apartment, single_family,
                // mapi_condo_townhome, other. A homes rental path yields only the last three.
                if (isRentSearch) {
                    propertyTypeList.add(0, PropertyType.apartment);
                }
                criteria.setPropertyTypes(propertyTypeList);

                startSrpSearch(uri, criteria);
            } else if (isLdp) {
                final Intent intentLdp = ListingDetailActivityIntent.getLaunchIntent(uri);
                // CLEAR_TOP is added to whatever flags the launch intent already carries.
                intentLdp.setFlags(intentLdp.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityWithSrpActivityInBackStack(intentLdp, this);
                trackLdpLaunch(uri.toString());
            } else if (pathSegments.get(0).equalsIgnoreCase(RDC_LDP_URL_PATH_4_SHARED_EMAIL)) {
                // The id is null when the path holds no ten-digit id. It is passed on as is, with
                // no plan id and rental set to false.
                String mprId = getMprIdFromEmailRedirectedLink(uri);
                launchListingDetails(this, uri.toString(), mprId, null, false);
            }
        } else {
            // Recent or Nearby for sale search
            Intent intent = AbstractSearchIntents.getInstance().intentForRecentOrNearbyForSale();
            // Zero or one path segment, such as the bare domain root, lands here. setFlags
            // replaces any flags the returned intent had with NEW_TASK alone.
            if (intent != null) {
                final int newTaskFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
                startActivity(intent.setFlags(newTaskFlag));
                trackSrpLaunch(uri.toString());
            }
        }
    }

    /**
     * Builds the explicit intent that starts this activity for a URI. It carries the URI, the
     * referrer if it is non-empty, and the push-source extras when the keys object is non-null and
     * flagged; these are the extras onCreate and addBrazeKeys read back.
     */
    public static Intent intentForUri(Uri uri, String originalReferrer, UrlSchemeActivity.BrazeKeys brazeKeys) {
        final Intent result = new Intent();
        result.setClassName(MainApplication.getInstance()
                                           .getPackageName(), BringAppForegroundActivity.class.getName());
        final int launchFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
        result.setFlags(launchFlags);
        result.putExtra(REALTOR_DOT_COM_URI, uri);
        if (Strings.isNonEmpty(originalReferrer)) {
            result.putExtra(ORIGINAL_REFERRER, originalReferrer);
        }
        if (brazeKeys != null && brazeKeys.isBraze) {
            result.putExtra(EXTRA_FROM_BRAZE, true);
            result.putExtra(EXTRA_BRAZE_SOURCETYPE, brazeKeys.sourceType);
            result.putExtra(EXTRA_BRAZE_SUBSOURCETYPE, brazeKeys.subSourceType);
        }
        return result;
    }

    /**
     * Derives the text given to LocationParser. The path /myfavorites gives myfavorites, a login
     * or sign-up path gives login, otherwise the second segment is used, and null is returned when
     * there are fewer than two segments.
     */
    private static String getLocationalSearchTextFromUri(Uri searchResultUri) {
        List<String> pathSegments = searchResultUri.getPathSegments();

        // /myfavorites
        if (pathSegments.size() == 1 && pathSegments.get(0).equalsIgnoreCase("myfavorites")) {
            return "myfavorites";
        } else if (RdcWebUrlUtils.isLoginOrSignUpPath(pathSegments)) {
            return "login";
        }

        // the location is the second path segment, in city-state_format
        if (pathSegments.size() > 1) {
            // Dashes and underscores both become spaces: Some-City_ST becomes Some City ST.
            return pathSegments.get(1).replace('-', ' ').replace('_', ' ');
        } else {
            return null;
        }
    }

    /**
     * Reads the minimum and maximum price from the third path segment, lowercased. The result is
     * always a two-element array, with 0 for any bound that is missing or not an int.
     */
    @SuppressLint("DefaultLocale")
    private static int[] getSearchPriceRange(Uri searchResultUri) {
        int[] arrayPrice = new int[]{0, 0};

        List<String> pathSegments = searchResultUri.getPathSegments();
        if (pathSegments.size() > 2) {
            String priceUrlPath = pathSegments.get(2).toLowerCase();

            // price-100000-250000 gives 100000 and 250000. price-any-500000 gives 0 and 500000,
            // because any fails to parse. price-1-2-3 gives 1 and 0, because the greedy second
            // group 2-3 fails to parse.
            Pattern pt = Pattern.compile("price-([^-]+)-(.+)");
            Matcher urlRegexMatcher = pt.matcher(priceUrlPath);

            if (urlRegexMatcher.find()) {
                String strMin = urlRegexMatcher.group(1);
                String strMax = urlRegexMatcher.group(2);

                if (strMin != null) {
                    try {
                        arrayPrice[0] = Integer.parseInt(strMin);
                    } catch (Exception e) {
                        arrayPrice[0] = 0;
                    }
                }

                if (strMax != null) {
                    try {
                        arrayPrice[1] = Integer.parseInt(strMax);
                    } catch (Exception e) {
                        arrayPrice[1] = 0;
                    }
                }
            }
        }

        return arrayPrice;
    }

    /**
     * Hands the context, then the app-start intent from AbstractMenuDrawerController (requested
     * with false), then the given intent to a TaskStackBuilder, in that order.
     */
    public static void startActivityWithSrpActivityInBackStack(Intent intent, Context context) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.a(context);
        stackBuilder.b(AbstractMenuDrawerController.getIntentForAppStart(false));
        stackBuilder.a(intent);
        stackBuilder.c();
    }

    /**
     * Login links reuse the search flow with nearby-homes criteria so that location parsing and
     * tracking still run. With mLoginLink set, continueSrpSearch then opens the recent-or-nearby
     * list with skipGoLogin.
     */
    private void startLoginDeepLink(Uri uri) {
        mLoginLink = true;
        startSrpSearch(uri, AbstractSearchCriteria.forNearbyHomesMapView());
    }

    /**
     * Used only for active users. The flag makes continueSrpSearch refresh the saved listings
     * instead of starting a search, and onSavedListingsLoaded then opens the favorites.
     */
    private void startFavoriteListingDeepLink(Uri uri) {
        mSavedListings = true;
        BuySearchCriteria buySearchCriteria = AbstractSearchCriteria.forNearbyHomesMapView();
        SettingStore.getInstance().setSrpDisplayType(DisplayType.LIST);
        startSrpSearch(uri, buySearchCriteria);
    }

    /**
     * Callback for the saved-listings refresh requested in continueSrpSearch. The link's ids,
     * expiry and title choose between a screen limited to those ids and the full favorites list,
     * both sorted by OPEN_HOUSE_DESC. It then applies the same flags, originator and skipGoLogin
     * handling as continueSrpSearch.
     */
    @Override
    public void onSavedListingsLoaded() {
        Intent intent = null;

        String mSavedListingsQuery = null;
        String dateDynamic = null;
        String titleDynamic = null;

        if (mSavedListingsUri != null) {
            //update so that message passed on
            mSavedListingsUri = mSavedListingsUri.replace("%26", "&");

            Uri uri = Uri.parse(mSavedListingsUri);
            //get the expiry parameter from the URI
            //get ids parameter
            mSavedListingsQuery = uri.getQueryParameter("ids");
            dateDynamic = uri.getQueryParameter("expiry");
            // get the searchTitle parameter from the URI
            titleDynamic = uri.getQueryParameter("title");
        }
        // if the expiry parameter is expired or not available then show all favorites
        boolean showAllFavorite = false;

        // The full favorites list is shown when ids is missing or empty, or when the expiry is
        // missing, unparseable, today or earlier.
        if (mSavedListingsQuery != null && !mSavedListingsQuery.isEmpty()) {
            if (isDeepLinkExpired(dateDynamic)) {
                showAllFavorite = true;
            }
        } else {
            showAllFavorite = true;
        }

        if (showAllFavorite) {
            intent = AbstractSearchIntents.getInstance()
                    .intentForFavoriteListings(SavedListings.getInstance(),
                                               SortStyle.OPEN_HOUSE_DESC);
        } else {
            // ids=111,222 yields two entries. String.split drops trailing empty strings, so
            // 111,222, also yields two.
            String[] mSavedListingsArray = mSavedListingsQuery.split(",");
            Set<PropertyIndex> indices = new HashSet<>();
            for (String mSavedListing : mSavedListingsArray) {
                // Each id becomes a for-sale index with its other fields null, whatever the
                // listing's actual status.
                PropertyIndex tempIndex = new PropertyIndex(PropertyStatus.for_sale, mSavedListing,
                                                            null, null, null);
                indices.add(tempIndex);
            }
            IdSearchCriteria idCriteria
                    = AbstractSearchCriteria.forFavoriteListings(indices,
                                                                 SortStyle.OPEN_HOUSE_DESC);

            intent = AbstractSearchIntents.getInstance().intentFor(idCriteria);

            // use the title parameter to display
            intent.putExtra("searchTitleDeepLink", titleDynamic);

        }

        // Both branches mark the intent as coming from a favorites deep link.
        intent.putExtra("favoriteListingsDeepLink", true);

        if (mIntentFlags != 0) {
            intent.setFlags(mIntentFlags);
        }
        if (Strings.isNonEmpty(mSavedListingsUri)) {
            intent.putExtra("originator", mSavedListingsUri);
        }
        if (mLoginLink) {
            intent.putExtra("skipGoLogin", true);
        }

        startActivity(intent);
    }

    /**
     * Second half of a web-link search, called by LocationParserCallbacks. It merges the parsed
     * location and description into the stored criteria, then either starts a saved-listings
     * refresh or builds and starts the results intent with the stored flags and extras.
     */
    @TargetApi(11)
    void continueSrpSearch(
            Context context,
            LocationSearchCriteria searchByLocationCriteria,
            String description,
            String omnitureKey,
            FormSearchCriteria mSearchCriteria) {

        // The parameter hides the field of the same name. Callers pass that field, so these
        // updates change the criteria stored by startSrpSearch.
        if (mSearchCriteria != null) {
            if (searchByLocationCriteria != null) {
                mSearchCriteria.setLocationCriteria(searchByLocationCriteria);
            }
            if (Strings.isNonEmpty(description)) {
                mSearchCriteria.setDescription(description);
            }
            mSearchCriteria.clearIdAndSaveDate();
        }

        // Favorite links start nothing here; the activity is started later from
        // onSavedListingsLoaded once the refresh reports back.
        if (mSavedListings) {
            SavedListings savedListings = SavedListings.getInstance();
            if (savedListings != null) {
                savedListings.setSavedListingsLoadedCallback(this);
                savedListings.requestServerUpdate();
            }
            // The query URL is kept for onSavedListingsLoaded, which parses its ids, expiry and
            // title.
            mSavedListingsUri = omnitureKey;
        } else {
            Intent intent;
            if (mLoginLink) {
                intent = AbstractSearchIntents.getInstance().intentForRecentOrNearbyForSale();
            } else {
                intent = AbstractSearchIntents.getInstance().intentFor(mSearchCriteria);
            }
            // With no intent nothing is started, and the finish posted in onCreate still ends this
            // activity.
            if (intent == null) {
                return;
            }

            if (mIntentFlags != 0) {
                intent.setFlags(mIntentFlags);
            }
            if (Strings.isNonEmpty(omnitureKey)) {
                intent.putExtra("originator", omnitureKey);
            }
            if (mLoginLink) {
                intent.putExtra("skipGoLogin", true);
            }

            context.startActivity(intent);
        }
    }

    /**
     * Each message below is posted sticky so that a subscriber registering after this activity
     * finishes still receives it.
     */
    private void handleSaveSearchDeepLink() {
        SaveSearchMessage message = new SaveSearchMessage();
        EventBus.getDefault().postSticky(message);
        finish();
    }

    private void handleSaveListingDeepLink() {
        // Posts this activity itself, which implements SaveListingMessage, as the sticky event.
        EventBus.getDefault().postSticky(this);
        finish();
    }

    private void handleShowCommuteSearchPanelDeepLink() {
        ShowCommuteSearchPanelMessage message = new ShowCommuteSearchPanelMessage();
        EventBus.getDefault().postSticky(message);
        finish();
    }

    private void handleShowLeadFormDeepLink() {
        // An empty anonymous implementation of ShowLeadFormMessage is posted instead of this
        // activity.
        EventBus.getDefault().postSticky(new ShowLeadFormMessage() {
        });
        finish();
    }

    private void handleMortgageCalcDeepLink() {
        FlutterLauncher flutterLauncher = new FlutterLauncher();
        // NEW_TASK goes with the application context passed below, since a non-activity context
        // cannot start an activity without it.
        flutterLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        flutterLauncher.openMortgageCalculator(getApplicationContext(), (String) null);
        finish();
    }

    /**
     * Returns the gclid query value of the URL after UrlQuerySanitizer processing, or null when it
     * is absent. Unregistered parameters must be allowed, or the sanitizer would drop it.
     */
    public static String getGoogleClickId(String url) {
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.parseUrl(url);
        return urlQuerySanitizer.getValue("gclid");
    }

    /**
     * Same parsing as getGoogleClickId, but for the cid parameter.
     */
    public static String getReferrerId(String url) {
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.parseUrl(url);
        return urlQuerySanitizer.getValue("cid");
    }

    /**
     * Extracts the ten-digit id from a shared-email path with the dash removed. /prop/12345-67890
     * gives 1234567890, and /prop/123456789012 also gives 1234567890, because only the first ten
     * digits are captured. Returns null when no id is found.
     */
    private static String getMprIdFromEmailRedirectedLink(Uri realtorDotComUri) {
        String mprId = null;

        String path = realtorDotComUri.getPath();
        Matcher matcher = LDP_EX_QUERY_MPR_ID_IN_EMAIL.matcher(path);
        if (matcher.find()) {
            mprId = matcher.group(1);
            mprId = mprId.replace("-", "");
        }

        return mprId;
    }

    /**
     * Sends an APP_LAUNCH event for a listing page with a fixed LDP view. It uses the same fields
     * as trackSrpLaunch: the cid and gclid from the URL, the connected-agent flag as y or n, the
     * agent assignment, the optional referrer, the push source and the notification opt-in
     * parameter.
     */
    private void trackLdpLaunch(String url) {

        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.APP_LAUNCH)
                .setConnectedAgentFlag((Settings.isPostConnectionExperience(this) ? "y" : "n"))
                .setCurrentView(CurrentView.LDP)
                .setReferrerId(getReferrerId(url))
                .setGclId(getGoogleClickId(url))
                .setAppLaunchUrl(url)
                .setAgentAssignmentId(UserStore.getAgentAssignmentId(this));
        if (Strings.isNonEmpty(mOriginalReferrer)) {
            analyticEventBuilder.setOriginalReferrer(mOriginalReferrer);
        }
        addBrazeKeys(analyticEventBuilder);

        NotificationsManager.addNotificationOptInTrackingParameter(this,
                                                                   analyticEventBuilder);

        analyticEventBuilder.send();
    }

    /**
     * Maps the stored display type to a tracking view: LIST becomes LISTVIEW, MAP becomes MAPVIEW,
     * and any other value stays MAPLISTVIEW. The display type must be non-null, because a switch
     * on a null enum throws NullPointerException.
     */
    public static CurrentView getCurrentView() {
        DisplayType displayType = SettingStore.getInstance().getDisplayType();
        CurrentView cv = CurrentView.MAPLISTVIEW;

        switch (displayType) {
            case LIST:
                cv = CurrentView.LISTVIEW;
                break;
            case MAP:
                cv = CurrentView.MAPVIEW;
                break;
        }

        return cv;
    }

    /**
     * Sends up to two events for a search URL: one listing the recognized path segments and one
     * listing the unrecognized ones, each only when its list is non-empty. Unlike the launch
     * events, the source here is always deep link and no push extras are added.
     */
    private void trackSearchUrlPathSegments(String url) {
        List<String> eligibleList = SrpPathProcessors.getRecognizedOrUnRecognizedSearchUrlPathSegments(
                url, true);
        if (eligibleList != null && !eligibleList.isEmpty()) {
            AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                    .setAction(Action.SEARCH_RECOGNIZED_PATH_SEGMENTS)
                    .setSearchRecognizedPathSegments(eligibleList)
                    .setSource(Source.DEEP_LINK)
                    .setCurrentView(getCurrentView())
                    .setReferrerId(getReferrerId(url))
                    .setGclId(getGoogleClickId(url))
                    .setAppLaunchUrl(url);
            if (Strings.isNonEmpty(mOriginalReferrer)) {
                analyticEventBuilder.setOriginalReferrer(mOriginalReferrer);
            }
            analyticEventBuilder.send();
        }

        List<String> noneligibleList
                = SrpPathProcessors.getRecognizedOrUnRecognizedSearchUrlPathSegments(url, false);
        if (noneligibleList != null && !noneligibleList.isEmpty()) {
            AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                    .setAction(Action.SEARCH_UNRECOGNIZED_PATH_SEGMENTS)
                    .setSearchUnRecognizedPathSegments(noneligibleList)
                    .setSource(Source.DEEP_LINK)
                    .setCurrentView(getCurrentView())
                    .setReferrerId(getReferrerId(url))
                    .setGclId(getGoogleClickId(url))
                    .setAppLaunchUrl(url);
            if (Strings.isNonEmpty(mOriginalReferrer)) {
                analyticEventBuilder.setOriginalReferrer(mOriginalReferrer);
            }
            analyticEventBuilder.send();
        }
    }

    /**
     * Sends an APP_LAUNCH event for a results launch, with the view taken from the current display
     * type.
     */
    private void trackSrpLaunch(String url) {

        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.APP_LAUNCH)
                .setConnectedAgentFlag((Settings.isPostConnectionExperience(this) ? "y" : "n"))
                .setCurrentView(getCurrentView())
                .setReferrerId(getReferrerId(url))
                .setGclId(getGoogleClickId(url))
                .setAppLaunchUrl(url)
                .setAgentAssignmentId(UserStore.getAgentAssignmentId(this));
        if (Strings.isNonEmpty(mOriginalReferrer)) {
            analyticEventBuilder.setOriginalReferrer(mOriginalReferrer);
        }
        addBrazeKeys(analyticEventBuilder);

        NotificationsManager.addNotificationOptInTrackingParameter(this,
                                                                   analyticEventBuilder);

        analyticEventBuilder.send();
    }

    /**
     * Builds a search from the action's extras and hands it to a Dispatcher task with NEW_TASK,
     * SINGLE_TOP and CLEAR_TASK. It sends no analytics events.
     */
    private void goForGoogleNow(Intent intent) {
        String propertyType = intent.getStringExtra("propertyType");
        String propStatus = intent.getStringExtra("prop_status");
        String location = intent.getStringExtra("location");

        String zipcode = intent.getStringExtra("zipcode");
        // The zipcode is used only when the location extra is empty.
        if (Strings.isNonEmpty(zipcode) && Strings.isEmpty(location)) {
            location = zipcode;
        }

        String nearbyText = intent.getStringExtra("nearbyDesc");
        // The phrase my location, in any case, is turned into nearby text so that a nearby search
        // is chosen instead of a place search.
        if ("my location".equalsIgnoreCase(location)) {
            nearbyText = location;
            location = null;
        }

        // Without a place or nearby text there is nothing to search, and onCreate's posted finish
        // ends the activity.
        if (Strings.isEmpty(location) && Strings.isEmpty(nearbyText)) {
            return;
        }

        FormSearchCriteria formSearchCriteria;

        // The status chooses the search kind (sold, rental, or sale for anything else), and the
        // presence of nearby text chooses a nearby search over a new one.
        if ("recently sold".equalsIgnoreCase(propStatus) || "sold".equalsIgnoreCase(propStatus)) {
            if (Strings.isNonEmpty(nearbyText)) {
                formSearchCriteria = AbstractSearchCriteria.forNearbySoldHomes();
            } else {
                formSearchCriteria = AbstractSearchCriteria.forNewSoldSearch();
            }
        } else {
            if ("for rent".equalsIgnoreCase(propStatus)
                    || "rentals".equalsIgnoreCase(propStatus)
                    || "a rental".equalsIgnoreCase(propStatus)
                    || "rental".equalsIgnoreCase(propStatus)) {
                if (Strings.isNonEmpty(nearbyText)) {
                    formSearchCriteria = AbstractSearchCriteria.forNearbyRentals();
                } else {
                    formSearchCriteria = AbstractSearchCriteria.forNewRentalSearch();
                }
            } else {
                if (Strings.isNonEmpty(nearbyText)) {
                    formSearchCriteria = AbstractSearchCriteria.forNearbyHomesMapView();
                } else {
                    formSearchCriteria = AbstractSearchCriteria.forNewSaleSearch();
                }
            }
        }

        List<PropertyType> propertyTypesList = new ArrayList<>();
        // Sale or rent type constants are mapped by name to PropertyType. Each of them needs a
        // PropertyType constant with the same name, because valueOf throws
        // IllegalArgumentException otherwise; any other criteria type gets no types.
        if (formSearchCriteria instanceof BuySearchCriteria) {
            PropertyTypeSale[] propertyTypeList
                    = PropertyTypeSale.getPropertyTypesForActionString(propertyType);
            for (PropertyTypeSale prop : propertyTypeList) {
                PropertyType type = PropertyType.valueOf(prop.name());
                // Types are added only when the propertyType extra is non-null; otherwise the list
                // stays empty.
                if (propertyType != null) {
                    propertyTypesList.add(type);
                }
            }
        } else if (formSearchCriteria instanceof RentSearchCriteria) {
            PropertyTypeRent[] propertyTypeList
                    = PropertyTypeRent.getPropertyTypesForActionString(propertyType);
            for (PropertyTypeRent prop : propertyTypeList) {
                PropertyType type = PropertyType.valueOf(prop.name());
                if (propertyType != null) {
                    propertyTypesList.add(type);
                }
            }
        }

        formSearchCriteria.setPropertyTypes(propertyTypesList);

        RealtorLog.d(LOG_TAG, "goForGoogleNow:" + formSearchCriteria.toString());

        // The location text is passed as is, and may be null when only nearby text was given.
        Dispatcher.SearchResultsPageTask task = new Dispatcher.SearchResultsPageTask(
                location,
                formSearchCriteria,
                OMNITURE_REFERRAL_GOOGLE_NOW);
        task.setIntentFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        task.go(this);
    }

    /**
     * Tracks the launch with the link as its URL, then opens the listing page with CLEAR_TOP and
     * the given property id, plan id and rental flag.
     */
    private void launchListingDetails(Context context,
                                      String key,
                                      String masterPropertyId,
                                      String planId,
                                      boolean isRental) {
        trackLdpLaunch(key);

        ListingDetailsPageLauncher pageLauncher = new ListingDetailsPageLauncher(context, key);
        pageLauncher.setIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pageLauncher.setMasterPropertyId(masterPropertyId);
        pageLauncher.setPlanId(planId);
        pageLauncher.setRental(isRental);
        pageLauncher.go();
    }

    /**
     * Starts the app normally for links on unrecognized hosts. finish is called only on success,
     * and an exception is logged; the finish posted by onCreate still runs in either case.
     */
    private void goForEmailLink() {
        try {
            Dispatcher.getInstance().startApp(this);
            finish();
        } catch (Exception ex) {
            RealtorLog.e(LOG_TAG, "Exception encountered while opening via email deep link", ex);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, here the main thread, so finish runs
     * after the current message has been handled.
     */
    private void doFinish() {
        Handler mHandler = new Handler();
        mHandler.post(this::finish);
    }

    /**
     * The gateway is built once per activity instance. Later calls return it unchanged even for a
     * URI with a different host.
     */
    private IRedirectGateway getRedirectGateway(Uri realtorDotComUri) {
        if (sRedirectGateway == null) {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.b(false);
            okHttpBuilder.a(false);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(
                    realtorDotComUri.getScheme() + "://" + realtorDotComUri.getHost());
            retrofitBuilder.a(okHttpBuilder.build());

            sRedirectGateway = retrofitBuilder.build()
                                              .create(IRedirectGateway.class);
        }

        return sRedirectGateway;
    }

    /**
     * Empty marker types posted sticky by the deep-link handlers above; only their type carries
     * meaning.
     */
    public static class ShowCommuteSearchPanelMessage {
    }

    public static class SaveSearchMessage {

    }

    /**
     * Receives the LocationParser result for startSrpSearch. Only onSuccess and onUnknown can
     * continue the search; every other outcome finishes the activity.
     */
    private class LocationParserCallbacks implements LocationParser.LocationParserListener {
        @Override
        public void onCancel(String searchText) {
            BringAppForegroundActivity.this.finish();
        }

        @Override
        public void onFailure(String searchText) {
            BringAppForegroundActivity.this.finish();
        }

        @Override
        public void onOption(String searchText) {
            BringAppForegroundActivity.this.finish();
        }

        @Override
        public void onSuccess(String searchText, LocationSearchCriteria criteria) {
            // Address, city and zip code searches get radius 0; other search methods keep their
            // radius.
            if (criteria.getSearchMethod() == SearchMethod.ADDRESS
                    || criteria.getSearchMethod() == SearchMethod.CITY
                    || criteria.getSearchMethod() == SearchMethod.ZIPCODE) {

                criteria.setRadius(0);
            }

            // The parsed address is used as the description, or the raw text when that address is
            // empty.
            String description = criteria.getFormattedAddress();
            if (Strings.isEmpty(description)) {
                description = searchText;
            }

            continueSrpSearch(
                    BringAppForegroundActivity.this,
                    criteria,
                    description,
                    mQueryUrl,
                    mSearchCriteria);
        }

        @Override
        public void onUnknown(String searchText) {
            // The fixed texts from getLocationalSearchTextFromUri continue with no location or
            // description, so favorite and login links still proceed when the parser does not know
            // them.
            if (RdcWebUrlUtils.isFavoriteListingsPath(searchText)
                    || RdcWebUrlUtils.isLoginOrSignUpPath(searchText)) {
                continueSrpSearch(
                        BringAppForegroundActivity.this, null, null, mQueryUrl, mSearchCriteria);
            } else {
                BringAppForegroundActivity.this.finish();
            }
        }
    }
}
