/*
 * Turns a finished sketch on the map into a listing search, and serves as the shared entry point
 * for polygon and point searches. A sketch that produces a single point becomes a radius search;
 * more points become a polygon search. A polygon whose diagonal is over 100 miles is rejected with
 * an alert and the stored polygons are cleared. When no address is supplied, the center is
 * reverse-geocoded asynchronously and a description is built before the search is run on
 * SearchResultsActivity. A geocoding failure falls back to a placeholder Address, so the search
 * still runs. All state is read from and written to the activity held in sra.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Point;
import android.location.Address;

import com.belvelix.realtor.util.Join;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.map.MapBoundaries;
import com.belvelix.realtorlib.util.AsyncGeocoder;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.view.GoogleMapHelper;
import com.belvelix.realtorlib.view.Polygon;
import com.belvelix.realtorlib.view.PolygonCollection;
import com.belvelix.realtorlib.view.SketchView;

import java.util.List;
import java.util.Locale;

/**
 * Implements both the sketch callback and the search interface, so a drawing and a direct call end
 * up in the same searchPolygon and searchPoint methods.
 */
class SrpDrawOnPolygonListener
        implements SketchSearchListener, SketchView.Listener
{
	/**
	 * Activity whose markers, polygon collection, display manager, search and request controller
	 * every method here uses; set once by the constructor.
	 */
	SearchResultsActivity sra;

	SrpDrawOnPolygonListener(SearchResultsActivity srp)
	{
		this.sra = srp;
	}

	/**
	 * SketchView callback
	 */
	@Override
	public void onSketchComplete(List<Point> points)
	{
		GoogleMapHelper mapHelper = sra.mGoogleMapHelper;
		// The sketched points become a Polygon built against the current map; its point count
		// decides below whether this is a radius or an area search.
		Polygon drawnPolygon = Polygon.fromPointArray(mapHelper.getGoogleMap(), points);
		mapHelper.getLatitudeSpan();

		if (drawnPolygon.size() == 1) {
			// If the polygon have 1 point, we are doing a radius search.
			searchPoint(drawnPolygon.get(0), PolygonCollection.getPointRadiusInMiles(sra.mGoogleMapHelper));
		} else {
			// The drawn outline is kept for display, while the collection derives a separate
			// polygon that is actually searched; both are passed on.
			Polygon searchPolygon = sra.mSearchPolygonCollection.toSearchPolygon(drawnPolygon, mapHelper);
			searchPolygon(drawnPolygon, searchPolygon);
		}

		// toggle map mode
		sra.mDisplayManager.toggleMapMode(SearchResultsDisplayManager.MapMode.NORMAL);
	}

	/**
	 * Passing null for address, description and prefix makes the full overload reverse-geocode the
	 * polygon's center.
	 */
	@Override
	public void searchPolygon(final Polygon drawnPolygon, final Polygon searchPolygon)
	{
		searchPolygon(drawnPolygon,searchPolygon,null,null,null);
	}

	@Override
	public void searchPolygon(final Polygon drawnPolygon,
			final Polygon searchPolygon,
			Address address,
			String description,
			final String headerPrefix)
	{
		// Markers are cleared before the size check, so a rejected polygon also leaves the map
		// without markers.
		sra.resetAllMarkers();
		final SearchResultsActivity resultsActivity = sra;

		// The diagonal from the top-left to the bottom-right bound is in meters, and dividing by
		// 1609.344 turns it into miles; for example, a 200,000 m diagonal is about 124.3 miles, so
		// the alert is shown and no search runs.
		final float polygonDiagonalDistanceInMeterr
				= MapUtil.distanceInMeterBetween2LatLong(searchPolygon.getTopLeftBound(),
				searchPolygon.getBottomRightBound());
		// meters per mile
		if (polygonDiagonalDistanceInMeterr/ 1609.344 >100)
		{
			Dialogs.showModalAlert(sra,R.string.area_too_large_title, R.string.area_too_large, new EmptyOnClickListener());
			// Drops the stored polygons so the rejected shape is not kept for later searches.
			sra.mSearchPolygonCollection.clearPolygonList();
		}
		else
		{
			if (address!=null)
			{
				// A caller-supplied address and description are used as given, with no geocoding.
				resultsActivity.runPolygonSearch(searchPolygon,drawnPolygon,address,description,headerPrefix);
			}
			else
			{
				// The center of the drawn polygon's bounds, not of the search polygon, is the
				// point that gets reverse-geocoded.
				MapBoundaries bounds = MapBoundaries.fromPolygon(drawnPolygon, 0);
				AsyncGeocoder.getInstance().reverseGeocode(bounds.getCenter(),
						new AsyncGeocoder.OnAddress()
						{

							@Override
							public void onAddress(Address address, String displayAddress)
							{
								// The description prefers "locality, admin area", then
								// "sub-locality, admin area", and otherwise uses the geocoder's
								// displayAddress; for example, locality Austin with admin area TX
								// gives "Austin, TX".
								String polygonDescription;
								if (address.getLocality() != null
										&& address.getAdminArea() != null)
								{
									polygonDescription =
											address.getLocality()
													+ ", "
													+ address.getAdminArea();
									resultsActivity.runPolygonSearch(searchPolygon,
											drawnPolygon,
											address,
											polygonDescription,
											headerPrefix);
								}
								else if (address.getSubLocality() != null
										&& address.getAdminArea() != null)
								{
									polygonDescription =
											address.getSubLocality()
													+ ", "
													+ address.getAdminArea();
									resultsActivity.runPolygonSearch(searchPolygon,
											drawnPolygon,
											address,
											polygonDescription,
											headerPrefix);
								}
								else
								{
									resultsActivity.runPolygonSearch(searchPolygon,
											drawnPolygon,
											address,
											displayAddress,
											headerPrefix);
								}
							}

							@Override
							public void onFailure()
							{
								// On failure, an empty Address in the default locale is built with
								// a placeholder first address line, so runPolygonSearch still
								// receives an address along with the unknown-location description.
								Address address = new Address(Locale.getDefault());
								String unknownLocation =
										resultsActivity.getString(R.string.unknown_location);
								address.setAddressLine(0,
										resultsActivity.getString(R.string.criteria_unknown_address));
								resultsActivity.runPolygonSearch(searchPolygon,
										drawnPolygon,
										address,
										unknownLocation,
										headerPrefix);
							}

							@Override
							public RequestController getRequestController()
							{
								// Ties the geocode request to the request controller from the
								// activity's lifecycle handler.
								return resultsActivity.mLifecycleHandler.getRequestController();
							}
						});
			}

		}
	}

	@Override
	public void searchPoint(LatLong center, double radiusMiles)
	{
		// Null extras make the full overload reverse-geocode the center point.
		searchPoint(center, radiusMiles, null,null,null);
	}

	@Override
	public void searchPoint(final LatLong center, final double radiusMiles, Address address, String addressString, final String headerPrefix)
	{
		sra.resetAllMarkers();
		final SearchResultsActivity resultsActivity = sra;
		if (address!=null)
		{
			resultsActivity.runPointSearch(center, radiusMiles, address,addressString,headerPrefix);
		}
		else
		{
			AsyncGeocoder.getInstance().reverseGeocode(center,
					new AsyncGeocoder.OnAddress()
					{

						@Override
						public void onAddress(Address address, String displayAddress)
						{
							// Unlike the polygon path, the point description always joins the
							// first address line, locality and admin area, and ignores
							// displayAddress.
							String polygonDescription = Join.join(", ", address.getAddressLine(0),
									address.getLocality(), address.getAdminArea());
							resultsActivity.runPointSearch(center,
									radiusMiles,
									address,
									polygonDescription,
									headerPrefix);
						}

						@Override
						public void onFailure()
						{
							// Same fallback as the polygon path: a placeholder Address and the
							// unknown-location string.
							Address address = new Address(Locale.getDefault());
							String unknownLocation =
									resultsActivity.getString(R.string.unknown_location);
							address.setAddressLine(0,
									resultsActivity.getString(R.string.criteria_unknown_address));
							resultsActivity.runPointSearch(center,
									radiusMiles,
									address,
									unknownLocation,
									headerPrefix);
						}

						@Override
						public RequestController getRequestController()
						{
							return resultsActivity.mLifecycleHandler.getRequestController();
						}
					});
		}
	}

	@Override
	public void searchMapCenter()
	{
		sra.searchMapCenter();
	}

	/**
	 * Return search polygon based on DrawOnMap search
	 */
	@Override
	public Polygon getSearchPolygon() {
		// Stays null unless the current criteria are form criteria whose location criteria are
		// marked as a polygon search.
		Polygon searchPolygon = null;
		SearchCriteria searchCriteria = sra.mSearch.getSearchCriteria();
		if (searchCriteria instanceof FormSearchCriteria)
		{
			FormSearchCriteria formSearchCriteria = (FormSearchCriteria) searchCriteria;
			LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();
			if (locationCriteria.isPolygonSearch()) {
				searchPolygon = locationCriteria.getSearchPolygon();
			}
		}
		return searchPolygon;
	}
}
