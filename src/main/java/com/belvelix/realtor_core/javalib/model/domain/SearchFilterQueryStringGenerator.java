/*
 * Builds a search URL path, plus an optional query string, from the fields of a SearchFilter.
 * generate passes one StringBuilder through a fixed sequence of handlers, and each handler appends
 * one slash-terminated segment only when its field is set, so that call order is the segment order
 * in the output. The root segment comes first and the "?" query string comes last. Some handlers
 * read the raw filter fields and others use decoded enum lists from the filter's builder copy.
 * Encoding or lookup failures are logged through RealtorLog instead of being thrown to the caller.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeNYSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.WebFilter;
import com.belvelix.realtor_core.javalib.model.webclientmappings.SortLookup;
import com.belvelix.realtor_core.utils.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SearchFilterQueryStringGenerator
{
	/**
	 * Terminates every path segment and also opens the root path; other classes in the package can
	 * use it.
	 */
	static final String PATH_SEPARATOR = "/";
	private static final String HOME_AGE_PATH_SEGMENT_PREFIX = "age-";
	private static final String PET_POLICY_PATH_SEGMENT_PREFIX = "pets-";
	/**
	 * Codes written after the "pets-" prefix; handlePetPolicy picks at most one of them.
	 */
	private static final String PET_POLICY_CATS_ALLOWED = "1";
	private static final String PET_POLICY_DOGS_ALLOWED = "2";
	private static final String PET_POLICY_CATS_ALLOWED_DOGS_ALLOWED = "3";
	private static final String NO_PETS_ALLOWED = "4";
	private static final String NO_PET_POLICY = "8";
	private static final String SINCE_PATH_SEGMENT_PREFIX = "since-";
	private static final String NO_PROP_STATUS = "no-prop-status";
	private static final String HIDE_NEW_CONSTRCUTION_PATH_SEGMENT_PREFIX = "nc-hide";
	private static final String NEW_CONSTRCUTION_PATH_SEGMENT_PREFIX = "shw-nc";
	private static final String PROMOTION_PRESENT_PATH_SEGMENT_PREFIX = "builderpromotion";
	private static final String HYPEN = "-";
	private static final String LOT_SIZE_PATH_SEGMENT_PREFIX = "lot-sqft-";
	private static final String DAYS_ON_MARKET_PATH_SEGMENT_PREFIX = "dom-";

	/**
	 * Concatenates every handler's output in the order below. Example: propStatus "for_rent", city
	 * "New York", state "NY" and bedsMin 2 with nothing else set gives
	 * "/homesforrent/New-York_NY/beds-2/".
	 */
	public static String generate(SearchFilter sf)
	{
		StringBuilder sb = new StringBuilder();
		handleRootPath(sf, sb);
		handleLocationSegment(sf, sb);
		handlePrimaryPathSegment(sf, sb);
		handlePriceSegment(sf, sb);
		handleBedSegment(sf, sb);
		handleBathSegment(sf, sb);
		handleNewConstruction(sf, sb);
		handlePromotionPresent(sf, sb);
		handleNewListing(sf, sb);
		handlePriceReduced(sf, sb);
		handleHidePending(sf, sb);
		handleOpenHouse(sf, sb);
		handleFeatures(sf, sb);
		handleMatterport(sf, sb);
		handleTour(sf, sb);
		handleLotSize(sf, sb);
		handleHomeSize(sf, sb);
		handleHomeAge(sf, sb);
		handlePropertyType(sf, sb);
		handleDaysOnMarket(sf, sb);
		handleRadius(sf, sb);
		handleSort(sf, sb);
		handlePetPolicy(sf, sb);
		handleSincePathSegment(sf, sb);
		handleNoPropertyStatus(sf, sb);
		handlePoints(sf, sb);
		handleQueryString(sf, sb);
		return sb.toString();
	}

	private static void handleBathSegment(SearchFilter sf, StringBuilder sb)
	{
		// Either bound triggers the segment, but only bathsMin is written, so bathsMin 2 gives
		// "baths-2/".
		if(has(sf.bathsMin) || has(sf.bathsMax))
		{
			sb.append("baths-");
			if(sf.bathsMin != null)
				sb.append(sf.bathsMin);
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleBedSegment(SearchFilter sf, StringBuilder sb)
	{
		// A value of 0 is written as "studio". For example, min 0 and max 2 gives
		// "beds-studio-2/", min 0 alone gives "beds-studio-plus/", min 3 alone gives "beds-3/",
		// and a maximum with no minimum adds nothing.
		if(has(sf.bedsMin) && has(sf.bedsMax))
		{
			sb.append("beds-");
			if (sf.bedsMin == 0)
			{
				sb.append("studio");
			}
			else
			{
				sb.append(sf.bedsMin);
			}
			sb.append("-");
			if (sf.bedsMax == 0)
			{
				sb.append("studio");
			}
			else
			{
				sb.append(sf.bedsMax);
			}
			sb.append(PATH_SEPARATOR);
		}
		else if(has(sf.bedsMin))
		{
			sb.append("beds-");
			if (sf.bedsMin == 0)
			{
				sb.append("studio");
				sb.append("-");
				sb.append("plus");
			}
			else
			{
				sb.append(sf.bedsMin);
			}
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleDaysOnMarket(SearchFilter sf, StringBuilder sb)
	{
		// day_0 is treated as no filter. A feature whose getDays() returns 7 produces "dom-7/".
		if(sf.daysSinceListingOnMarket != null && sf.daysSinceListingOnMarket != DaysSinceListingOnMarketFeature.day_0)
		{
			sb.append(DAYS_ON_MARKET_PATH_SEGMENT_PREFIX);
			sb.append(String.valueOf(sf.daysSinceListingOnMarket.getDays()));
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleFeatures(SearchFilter sf, StringBuilder sb)
	{
		// The raw string only gates this step; the values come from eight decoded feature lists on
		// the builder copy, merged in the order below.
		if(!Strings.isNullOrEmpty(sf.propertyFeatures))
		{
			List<WebFilter> features = new ArrayList<WebFilter>();
			SearchFilterBuilder sfb = sf.getBuilderCopy();
			features.addAll(sfb.getLotFeatures());
			features.addAll(sfb.getParkingTypesSale());
			features.addAll(sfb.getHeatingCoolingTypesSale());
			features.addAll(sfb.getPropertyFeaturesSale());
			features.addAll(sfb.getPropertyFeaturesRent());
			features.addAll(sfb.getCommunityFeatures());
			features.addAll(sfb.getNewYorkAmenityFeatureSale());
			features.addAll(sfb.getNewYorkAmenityFeatureRent());
			// A single feature prefers its long name as a bare segment. Several features have
			// their short names concatenated with no separator after one "features-" prefix, and
			// empty lists add nothing.
			if (features.size() == 1)
			{
				WebFilter wf = features.get(0);
				if (wf.getLongName() != null)
					sb.append(wf.getLongName());
				else{
					sb.append("features-");
					sb.append(wf.getShortName());
				}
				sb.append(PATH_SEPARATOR);
			}
			else if(features.size() > 1)
			{
				sb.append("features-");
				for(WebFilter wf : features)
					sb.append(wf.getShortName());
				sb.append(PATH_SEPARATOR);
			}
		}
	}

	private static void handleHidePending(SearchFilter sf, StringBuilder sb)
	{
		if(sf.excludePending != null && sf.excludePending)
		{
			sb.append("pnd-hide");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleHomeAge(SearchFilter sf, StringBuilder sb)
	{
		// When both ages are set, the minimum is written even if it is HomeAge.any. The form is
		// "age-<min>+<max>/", and a lone non-any minimum gives "age-<min>/".
		if(sf.minimumHomeAge != null && sf.maximumHomeAge != null)
		{
			sb.append(HOME_AGE_PATH_SEGMENT_PREFIX);
			sb.append(sf.minimumHomeAge.getYear());
			sb.append("+");
			sb.append(sf.maximumHomeAge.getYear());
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.minimumHomeAge != null && sf.minimumHomeAge != HomeAge.any)
		{
			sb.append(HOME_AGE_PATH_SEGMENT_PREFIX);
			sb.append(sf.minimumHomeAge.getYear());
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleHomeSize(SearchFilter sf, StringBuilder sb)
	{
		// Same pattern as home age, but joined with a hyphen: "sqft-<min>-<max>/". A lone minimum
		// is written only if it is not HomeSize.Any.
		if(sf.minimumHomeSize != null && sf.maximumHomeSize != null)
		{
			sb.append("sqft-");
			sb.append(sf.minimumHomeSize.getSqFt());
			sb.append(HYPEN);
			sb.append(sf.maximumHomeSize.getSqFt());
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.minimumHomeSize != null && sf.minimumHomeSize != HomeSize.Any)
		{
			sb.append("sqft-");
			sb.append(sf.minimumHomeSize.getSqFt());
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleLocationSegment(SearchFilter sf, StringBuilder sb)
	{
		if(sf.location != null)
		{
			try
			{
				sb.append("location-");
				// URLEncoder turns spaces into "+" and percent-escapes reserved characters, so the
				// location cannot inject extra slashes.
				sb.append(URLEncoder.encode(sf.location, "UTF-8"));
				sb.append(PATH_SEPARATOR);
			}
			catch (UnsupportedEncodingException e)
			{
				RealtorLog.e(e);
			}
		}
	}

	private static void handleLotSize(SearchFilter sf, StringBuilder sb)
	{
		// Both bounds give "lot-sqft-<min>-<max>/". A lone minimum is written only if it is not
		// LotSize.Any.
		if(sf.minimumLotSize != null && sf.maximumLotSize != null)
		{
			sb.append(LOT_SIZE_PATH_SEGMENT_PREFIX);
			sb.append(sf.minimumLotSize.getLotSize());
			sb.append(HYPEN);
			sb.append(sf.maximumLotSize.getLotSize());
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.minimumLotSize != null && sf.minimumLotSize != LotSize.Any)
		{
			sb.append(LOT_SIZE_PATH_SEGMENT_PREFIX);
			sb.append(sf.minimumLotSize.getLotSize());
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleMatterport(SearchFilter sf, StringBuilder sb)
	{
		if(sf.isMatterport != null && sf.isMatterport)
		{
			sb.append("matterport");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleNewConstruction(SearchFilter sf, StringBuilder sb)
	{
		// Tri-state flag: null writes nothing, true writes "shw-nc/", false writes "nc-hide/".
		if(sf.isNewConstruction == null)
			return;

		if(sf.isNewConstruction)
			sb.append(NEW_CONSTRCUTION_PATH_SEGMENT_PREFIX);
		else
			sb.append(HIDE_NEW_CONSTRCUTION_PATH_SEGMENT_PREFIX);

		sb.append(PATH_SEPARATOR);
	}

	private static void handleNewListing(SearchFilter sf, StringBuilder sb)
	{
		if(sf.newListing != null && sf.newListing)
		{
			sb.append("shw-nl");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleNoPropertyStatus(SearchFilter sf, StringBuilder sb)
	{
		// A missing status is stated explicitly here, and handleRootPath falls back to
		// "/realestateandhomes-search/" for it.
		if(sf.propStatus == null)
			sb.append(NO_PROP_STATUS + PATH_SEPARATOR);
	}

	private static void handleOpenHouse(SearchFilter sf, StringBuilder sb)
	{
		// Only whether the date is present matters; the date value itself is never written.
		if(sf.openHouseDateMin != null)
		{
			sb.append("shw-oh");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handlePetPolicy(SearchFilter sf, StringBuilder sb)
	{
		// The checks run in priority order (both cats and dogs, cats, dogs, no pets, no policy),
		// so at most one pet segment is emitted.
		if(sf.allowsCats != null && sf.allowsCats && sf.allowsDogs != null && sf.allowsDogs)
		{
			sb.append(PET_POLICY_PATH_SEGMENT_PREFIX);
			sb.append(PET_POLICY_CATS_ALLOWED_DOGS_ALLOWED);
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.allowsCats != null && sf.allowsCats)
		{
			sb.append(PET_POLICY_PATH_SEGMENT_PREFIX);
			sb.append(PET_POLICY_CATS_ALLOWED);
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.allowsDogs != null && sf.allowsDogs)
		{
			sb.append(PET_POLICY_PATH_SEGMENT_PREFIX);
			sb.append(PET_POLICY_DOGS_ALLOWED);
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.noPetsAllowed != null && sf.noPetsAllowed)
		{
			sb.append(PET_POLICY_PATH_SEGMENT_PREFIX);
			sb.append(NO_PETS_ALLOWED);
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.noPetPolicy != null && sf.noPetPolicy)
		{
			sb.append(PET_POLICY_PATH_SEGMENT_PREFIX);
			sb.append(NO_PET_POLICY);
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handlePoints(SearchFilter sf, StringBuilder sb)
	{
		try
		{
			// Viewport searches skip this segment because their points go into the "pos" query
			// parameter instead. Any exception is logged and the rest of the URL is still built.
			if(sf.points != null && !sf.isViewPortSearch())
			{
				sb.append("points-");
				sb.append(URLEncoder.encode(sf.points, "UTF-8"));
				sb.append(PATH_SEPARATOR);
			}
		}
		catch (Exception e)
		{
			RealtorLog.e(e);
		}
	}

	private static void handlePriceReduced(SearchFilter sf, StringBuilder sb)
	{
		if(sf.priceReduced != null && sf.priceReduced)
		{
			sb.append("shw-pr");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handlePriceSegment(SearchFilter sf, StringBuilder sb)
	{
		// A missing bound is written as "na", so priceMin 100000 alone gives "price-100000-na/".
		if(!has(sf.priceMax) && !has(sf.priceMin))
			return;

		sb.append("price-");
		if(has(sf.priceMin))
			sb.append(sf.priceMin);
		else
			sb.append("na");
		sb.append("-");
		if(has(sf.priceMax))
			sb.append(sf.priceMax);
		else
			sb.append("na");
		sb.append(PATH_SEPARATOR);
	}

	private static void handlePrimaryPathSegment(SearchFilter sf, StringBuilder sb)
	{

		// A postal code replaces all other place fields and ends this step immediately.
		if(has(sf.postalCode))
		{
			sb.append(sanitize(sf.postalCode));
			sb.append(PATH_SEPARATOR);
			return;
		}

		// The neighbourhood is a prefix to the city, county or state part that follows. For
		// example, "Upper West Side", "New York", "NY" gives "Upper-West-Side_New-York_NY/".
		if(has(sf.neighbourhood))
		{
			sb.append(sanitize(sf.neighbourhood));
			sb.append("_");
		}

		if(has(sf.city) && has(sf.state))
		{
			sb.append(sanitize(sf.city));
			sb.append('_');
			sb.append(sf.state);
			sb.append(PATH_SEPARATOR);
		}

		else if(has(sf.state) && sf.county != null)
		{
			sb.append(sanitize(sf.county));
			sb.append("-County");
			sb.append("_");
			sb.append(sf.state);
			sb.append(PATH_SEPARATOR);
		}

		else if(has(sf.state))
		{
			sb.append("_");
			sb.append(sf.state);
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handlePromotionPresent(SearchFilter sf, StringBuilder sb)
	{
		if(sf.isPromotionPresent != null && sf.isPromotionPresent)
		{
			sb.append(PROMOTION_PRESENT_PATH_SEGMENT_PREFIX);
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handlePropertyType(SearchFilter sf, StringBuilder sb)
	{
		if(!Strings.isNullOrEmpty(sf.propertyTypes))
		{
			// Records where this segment starts so that a failed lookup can cut off the partly
			// written "type-" text.
			int start = sb.length();
			try
			{
				PropertyStatus ps = null;

				ps = sf.getBuilderCopy().getPropertyStatus();
				sb.append("type-");
				// Picks the enum family (New York or general, rent or sale); a null status is
				// treated as sale. Enum valueOf throws IllegalArgumentException for an unknown
				// name, which the catch below handles.
				if (sf.getBuilderCopy().isNewYorkExperience())
				{
					if (!sf.propertyTypes.contains(","))
					{
						if (ps != null)
						{
							if (ps == PropertyStatus.for_rent)
								sb.append(PropertyTypeNYRent.valueOf(sf.propertyTypes).getShortName());
							else
								sb.append(PropertyTypeNYSale.valueOf(sf.propertyTypes).getShortName());
						}
						else
						{
							sb.append(PropertyTypeNYSale.valueOf(sf.propertyTypes).getShortName());
						}
					}
					else
					{
						// Each comma-separated name is mapped to its short name, and the short
						// names are joined again with commas, without a leading comma.
						String[] types = sf.propertyTypes.split(",");
						int count = 0;
						for (String type : types)
						{
							if (count > 0)
								sb.append(",");
							if (ps != null)
							{
								if (ps == PropertyStatus.for_rent)
									sb.append(PropertyTypeNYRent.valueOf(type).getShortName());
								else
									sb.append(PropertyTypeNYSale.valueOf(type).getShortName());
							}
							else
							{
								sb.append(PropertyTypeNYSale.valueOf(type).getShortName());
							}
							count++;
						}
					}
				}
				else
				{

					if (!sf.propertyTypes.contains(","))
					{
						if (ps != null)
						{
							if (ps == PropertyStatus.for_rent)
								sb.append(PropertyTypeRent.valueOf(sf.propertyTypes).getShortName());
							else
								sb.append(PropertyTypeSale.valueOf(sf.propertyTypes).getShortName());
						}
						else
						{
							sb.append(PropertyTypeSale.valueOf(sf.propertyTypes).getShortName());
						}
					}
					else
					{
						String[] types = sf.propertyTypes.split(",");
						int count = 0;
						for (String type : types)
						{
							if (count > 0)
								sb.append(",");
							if (ps != null)
							{
								if (ps == PropertyStatus.for_rent)
									sb.append(PropertyTypeRent.valueOf(type).getShortName());
								else
									sb.append(PropertyTypeSale.valueOf(type).getShortName());
							}
							else
							{
								sb.append(PropertyTypeSale.valueOf(type).getShortName());
							}
							count++;
						}
					}

				}
				sb.append(PATH_SEPARATOR);
			}
			catch(Exception e)
			{
				// Truncates back to the recorded start, so a bad type name leaves no partial
				// segment and the path stays well formed.
				sb.setLength(start);
				RealtorLog.e(e);
			}
		}
	}

	private static void handleQueryString(SearchFilter sf, StringBuilder sb)
	{
		// HashMap iteration order is unspecified, so the order of the parameters in the output is
		// not fixed.
		Map<String, String> params = new HashMap<String, String>();
		handleQueryStringStreet(sf, params);
		handleQueryStringViewport(sf, params);
		handleQueryStringSavedSearchId(sf, params);

		if(params.size() > 0)
		{
			StringBuilder stringBuilderParams = new StringBuilder();
			for(String key : params.keySet())
			{
				if(stringBuilderParams.length() > 0)
					stringBuilderParams.append("&");

				stringBuilderParams.append(key);
				stringBuilderParams.append("=");
				try
				{
					// Only values are URL-encoded; keys are fixed literals.
					stringBuilderParams.append(URLEncoder.encode(params.get(key), "UTF-8"));
				}
				catch (UnsupportedEncodingException e)
				{
					RealtorLog.e(e);
				}
			}

			// Appended only when at least one parameter exists, so the URL gets no trailing "?"
			// when there are none.
			sb.append("?");
			sb.append(stringBuilderParams);
		}
	}

	private static void handleQueryStringSavedSearchId(SearchFilter sf, Map<String, String> params)
	{
		if(sf.savedSearchId != null)
		{
			params.put("saved_search_id", sf.savedSearchId);
		}
	}

	private static void handleQueryStringStreet(SearchFilter sf, Map<String, String> params)
	{
		if(sf.street != null)
		{
			params.put("street", sf.street);
		}
	}

	private static void handleQueryStringViewport(SearchFilter sf, Map<String, String> params)
	{
		if(sf.isViewPortSearch())
		{
			// Strips parentheses and appends the zoom level. Points "(40.7,-74.0)" at zoom 12
			// become "40.7,-74.0,12", which is later encoded as "pos=40.7%2C-74.0%2C12".
			params.put("pos", sf.points.replace("(", "").replace(")", "")+ "," + sf.zoom);
		}
	}

	private static void handleRadius(SearchFilter sf, StringBuilder sb)
	{
		if(sf.radius != null)
		{
			sb.append("radius-");
			// The radius is appended unencoded, as returned by its string conversion.
			sb.append(sf.radius);
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleRootPath(SearchFilter sf, StringBuilder sb)
	{
		// propStatus is compared against enum names as a string. For not_for_sale, isRecentlySold
		// picks "soldhomeprices" (true) or "propertyrecord-search" (false).
		if(sf.isRecentlySold != null && sf.propStatus != null && PropertyStatus.not_for_sale.name().equals(sf.propStatus))
		{

			sb.append(PATH_SEPARATOR);
			sb.append(sf.isRecentlySold ? "soldhomeprices" : "propertyrecord-search");
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.isForeclosure != null && sf.isForeclosure && sf.propStatus != null && PropertyStatus.for_sale.name().equals(sf.propStatus))
		{

			sb.append(PATH_SEPARATOR);
			sb.append("foreclosures");
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.isForeclosure != null && !sf.isForeclosure && sf.propStatus != null && PropertyStatus.for_sale.name().equals(sf.propStatus))
		{

			sb.append(PATH_SEPARATOR);
			sb.append("realestateandhomes-search");
			sb.append(PATH_SEPARATOR);
		}
		else if(sf.isSeniorCommunity != null && sf.isSeniorCommunity && sf.propStatus != null && PropertyStatus.for_sale.name().equals(sf.propStatus))
		{

			sb.append(PATH_SEPARATOR);
			sb.append("foreclosures");
			sb.append(PATH_SEPARATOR);
		}

		else if(sf.propStatus != null && PropertyStatus.for_rent.name().equals(sf.propStatus))
		{
			sb.append(PATH_SEPARATOR);
			sb.append("homesforrent");
			sb.append(PATH_SEPARATOR);
		}
		else
		{
			sb.append(PATH_SEPARATOR);
			sb.append("realestateandhomes-search");
			sb.append(PATH_SEPARATOR);
		}
	}

	private static void handleSincePathSegment(SearchFilter sf, StringBuilder sb)
	{
		// Skipped for null or empty; otherwise the timestamp string is URL-encoded into
		// "since-<value>/".
		if(Strings.isNullOrEmpty(sf.listedDateMinUtcTimeZoneString))
			return;

		try
		{

			sb.append(SINCE_PATH_SEGMENT_PREFIX);
			sb.append(URLEncoder.encode(sf.listedDateMinUtcTimeZoneString, "UTF-8"));
			sb.append(PATH_SEPARATOR);
		}
		catch (UnsupportedEncodingException e)
		{
			RealtorLog.e(e);
		}
	}

	private static void handleSort(SearchFilter sf, StringBuilder sb)
	{
		if(!Strings.isNullOrEmpty(sf.mapiSortOrder))
		{
			// Translates the sort key through SortLookup; a key that maps to an empty result adds
			// no segment.
			String sort = SortLookup.getSortForUrl(sf.mapiSortOrder);
			if(Strings.isNonEmpty(sort))
			{
				sb.append(sort);
				sb.append(PATH_SEPARATOR);
			}
		}
	}

	private static void handleTour(SearchFilter sf, StringBuilder sb)
	{
		if(sf.hasTour != null && sf.hasTour)
		{
			sb.append("has_tour");
			sb.append(PATH_SEPARATOR);
		}
		// Independent of the tour check above, so both segments can appear together.
		if(sf.hasVirtualTour != null && sf.hasVirtualTour)
		{
			sb.append("has_virtual_tour");
			sb.append(PATH_SEPARATOR);
		}
	}

	static boolean has(Object val)
	{
		// Only null counts as absent, so an empty string still counts as present.
		return val != null;
	}

	private static String sanitize(String sanitizable)
	{
		// Replaces only spaces; no other characters are encoded, so place names go into the path
		// as they are apart from spaces.
		sanitizable = sanitizable.replace(" ", "-");
		return sanitizable;
	}
}
