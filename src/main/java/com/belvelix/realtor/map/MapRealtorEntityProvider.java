/*
 * Keeps real-estate entities grouped by map coordinate and tells registered listeners what was
 * added, updated or removed at each coordinate. Two nested providers feed it. One takes whole
 * result sets through updateEntities and diffs them on a background thread. The other reacts to
 * camera moves by requesting listings tile by tile, caching each tile's response and merging the
 * listings of the visible tiles. Both change the shared entitiesByLocation map through
 * synchronized applyChanges methods and pass each resulting change set to notifyListeners.
 */
package com.belvelix.realtor.map;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.property.QueryParameter;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor.R;
import com.belvelix.realtor.command.SaleSearchRequestBuilder;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.service.PropertyService;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.LatLongUtils;
import com.belvelix.realtor.view.CustomProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MapRealtorEntityProvider implements GoogleMap.OnCameraChangeListener {

	/**
	 * Read once from SettingStore when the class loads; later setting changes do not reach
	 * requests already built from this value.
	 */
	private static final int searchLimit = SettingStore.getInstance().getMapSearchLimit();

	protected Context context;
	GoogleMap map;

	CustomProgressBar progressBar;

	/**
	 * Shared state: each coordinate maps to the entities placed there. Listeners are kept in step
	 * with it by sending them the difference after each change.
	 */
	Map<LatLong, Set<RealtyEntity>> entitiesByLocation = new HashMap<LatLong, Set<RealtyEntity>>();

	List<DataChangeListener> listeners = new ArrayList<DataChangeListener>();

	/**
	 * Data arrives only through updateEntities; camera moves change nothing.
	 */
	public static class SearchProvider extends MapRealtorEntityProvider {

		public SearchProvider(final Context context, final GoogleMap map, final CustomProgressBar progressBar) {
			super(context, map, progressBar);
		}

		/**
		 * The diff runs on a background thread inside the synchronized applyChanges. Listeners are
		 * then called from onPostExecute, so they receive changes on the thread that runs
		 * AsyncTask results.
		 */
		public void updateEntities(final Collection<RealtyEntity> entities) {
			new AsyncTask<Void, Void, EntityChangeSet>() {
				@Override
				protected EntityChangeSet doInBackground(final Void... params) {
					EntityChangeSet changeSet = EntityChangeSet.create();

					applyChanges(entities, changeSet);
					return changeSet;
				}

				@Override
				protected void onPostExecute(final EntityChangeSet changeSet) {
					applyResult(changeSet);
				}

				protected void applyResult(EntityChangeSet changeSet) {
					if (listeners != null && changeSet != null) {
						notifyListeners(changeSet);
					}
				}
			}
					.execute();
		}

		@Override
		public void onCameraChange(final CameraPosition cameraPosition) {
		}

		// Replaces the held entities with the given ones, recording additions, updates and removals per location.
		private synchronized void applyChanges(final Collection<RealtyEntity> updatedEntities, final EntityChangeSet
				changeSet) {
			// Splits coordinates into three groups: coordinates only in the new data (added), in
			// both (updated), and only in the held map (removed).
			Map<LatLong, Set<RealtyEntity>> entitiesByLocationMap = groupByLocation(updatedEntities);
			Set<LatLong> newLocations = CollectionUtil.newSet();
			newLocations.addAll(entitiesByLocationMap.keySet());
			newLocations.removeAll(entitiesByLocation.keySet());

			Set<LatLong> existingLocations = CollectionUtil.newSet();
			existingLocations.addAll(entitiesByLocationMap.keySet());
			existingLocations.retainAll(entitiesByLocation.keySet());

			Set<LatLong> removedLocations = CollectionUtil.newSet();
			removedLocations.addAll(entitiesByLocation.keySet());
			removedLocations.removeAll(entitiesByLocationMap.keySet());

			for (LatLong latLong : newLocations) {
				entitiesByLocation.put(latLong, entitiesByLocationMap.get(latLong));
				changeSet.add(latLong, entitiesByLocationMap.get(latLong));
			}

			for (LatLong latLong : existingLocations) {
				Set<RealtyEntity> removedEntities = CollectionUtil.newSet();
				// At a kept coordinate, anything held there that is absent from the whole new
				// collection is reported as removed before the set is replaced. Example: held
				// {A,B}, new data {A,C} there, gives removed {B} and updated {A,C}.
				removedEntities.addAll(entitiesByLocation.get(latLong));
				removedEntities.removeAll(updatedEntities);
				changeSet.remove(latLong, removedEntities);
				entitiesByLocation.put(latLong, entitiesByLocationMap.get(latLong));
				changeSet.update(latLong, entitiesByLocationMap.get(latLong));
			}

			// Coordinates missing from the new data are dropped entirely, and every entity they
			// held is reported as removed.
			for (LatLong latLong : removedLocations) {
				Set<RealtyEntity> entities = new HashSet<RealtyEntity>();
				if (entitiesByLocation.containsKey(latLong)) {
					entities.addAll(entitiesByLocation.get(latLong));
					entitiesByLocation.remove(latLong);
				}
				changeSet.remove(latLong, entities);
			}

		}
	}

	/**
	 * Loads listings for the visible map area in tiles. Each tile's response is cached by quad
	 * key, so returning to an area reuses earlier responses instead of sending new requests.
	 */
	public static class OffMarketProvider extends MapRealtorEntityProvider {

		private static final String logTag = OffMarketProvider.class.getSimpleName();
		private static final int zoomLevelLow = SettingStore.getInstance().getLowZoomThreshold();
		private static final int zoomLevelHigh = SettingStore.getInstance().getHighZoomThreshold();

		/**
		 * Holds up to 100 tile responses, keyed by quad key. Every read and write synchronizes on
		 * the cache itself, because network callbacks and camera changes both touch it.
		 */
		private final LruCache<String, PropertyService.MapSearchOutput> tileCache = new LruCache<String, PropertyService.MapSearchOutput>(100);
		private BuySearchCriteria searchCriteria;
		/**
		 * Volatile because collectTileListings reads it from the tile response callback as well as
		 * from camera changes.
		 */
		private volatile int currentZoom;

		private boolean lowZoomEnabled;
		private boolean highZoomEnabled;
		private int zoomThreshold;
		private int tileZoom;
		private int totalRecords;
		private int tilesFetched;
		private int incompleteTiles;

		private EspressoCountingIdlingResource idlingResource = EspressoCountingIdlingResource.getInstance();


		public OffMarketProvider(final Context context,
								 final GoogleMap map,
								 final CustomProgressBar progressBar,
								 final boolean lowzoom,
								 final boolean highzoom) {
			super(context, map, progressBar);
			lowZoomEnabled = lowzoom;
			highZoomEnabled = highzoom;
			if (lowZoomEnabled) {
				zoomThreshold = zoomLevelLow;
			}
			// When both flags are set, the high threshold wins because it is assigned second. When
			// neither is set, the threshold stays 0.
			if (highZoomEnabled) {
				zoomThreshold = zoomLevelHigh;
			}
			// Tiles are taken one level coarser than the threshold. For example, a threshold of 12
			// gives tiles at level 11, and 0 gives -1.
			tileZoom = zoomThreshold - 1;
			tilesFetched = 0;
		}

		@Override
		public void onCameraChange(final CameraPosition cameraPosition) {
			/*
			 * Below the zoom threshold all markers are cleared; otherwise every
			 * visible tile is fetched and the markers are refreshed
			 */
			int newZoom = (int) cameraPosition.b;
			// Dropped on every camera change; fetchTile rebuilds it for each tile it has to
			// request.
			searchCriteria = null;

			// Example: a threshold of 12 and a value of 11.7 truncates to 11, so every held entity
			// is reported as removed and the map is emptied.
			if (newZoom < zoomThreshold) {
				// clear property list if zooming out beyond threshold
				currentZoom = newZoom;
				if (entitiesByLocation.size() != 0) {
					notifyListeners(EntityChangeSet.create().removeAll(entitiesByLocation));
					entitiesByLocation.clear();
				}
			} else {
				// Requests every visible tile that is not cached yet. Those responses arrive later
				// and each one triggers its own refresh.
				Collection<String> listQuadKey = TileSystem.getTileQuadKeys(map.d()
																		 .a().e, tileZoom);
				for (String quadKey : listQuadKey) {
					fetchTile(quadKey);
				}
				// Set before refreshMarkers, because collectTileListings returns nothing while
				// currentZoom is below the threshold.
				currentZoom = newZoom;
				refreshMarkers();
			}

		}

		/**
		 * Rebuilds the marker set from cached tiles only. Tiles still in flight add nothing until
		 * their response arrives.
		 */
		private void refreshMarkers() {
			Set<RealtyEntity> newEntities = collectTileListings();
			EntityChangeSet changeSet = EntityChangeSet.create();
			applyChanges(newEntities, changeSet);
			notifyListeners(changeSet);
		}

		@Override
		public void clearEntities() {
			super.clearEntities();
			// Resetting to 0 makes collectTileListings return an empty set until the next camera
			// change at or above the threshold (for any threshold above 0).
			currentZoom = 0;
		}

		// Merges the given entities into the held ones, recording additions, updates and removals per location.
		private synchronized void applyChanges(final Set<RealtyEntity> newEntities, final EntityChangeSet changeSet) {
			// Unlike SearchProvider, coordinates present in both sets are merged rather than
			// replaced. Entities held there stay until their coordinate drops out of the visible
			// tiles entirely.
			Map<LatLong, Set<RealtyEntity>> allEntities = groupByLocation(newEntities);

			Set<LatLong> newLocations = CollectionUtil.newSet();
			newLocations.addAll(allEntities.keySet());
			newLocations.removeAll(entitiesByLocation.keySet());

			Set<LatLong> existingLocations = CollectionUtil.newSet();
			existingLocations.addAll(allEntities.keySet());
			existingLocations.retainAll(entitiesByLocation.keySet());

			Set<LatLong> removedLocations = CollectionUtil.newSet();
			removedLocations.addAll(entitiesByLocation.keySet());
			removedLocations.removeAll(allEntities.keySet());

			for (LatLong latLong : newLocations) {
				changeSet.add(latLong, allEntities.get(latLong));
				entitiesByLocation.put(latLong, allEntities.get(latLong));
			}

			for (LatLong latLong : existingLocations) {
				// The recorded update carries only the newly supplied entities at this coordinate,
				// not the merged set.
				changeSet.update(latLong, allEntities.get(latLong));
				entitiesByLocation.get(latLong).addAll(allEntities.get(latLong));
			}

			for (LatLong latLong : removedLocations) {
				Set<RealtyEntity> entities = new HashSet<RealtyEntity>();
				if (entitiesByLocation.containsKey(latLong)) {
					entities.addAll(entitiesByLocation.get(latLong));
					entitiesByLocation.remove(latLong);
				}
				changeSet.remove(latLong, entities);
			}
		}

		public void fetchTile(final String tileQuadKey) {
			boolean tileRequired;
			// The lock covers only the lookup. The cache is filled later, when the response
			// arrives, so a tile counts as missing until then.
			synchronized (tileCache) {
				tileRequired = tileCache.get(tileQuadKey) == null;
			}

			if (tileRequired) {
				searchCriteria = buildTileCriteria(tileQuadKey);
				if (lowZoomEnabled) {
					searchCriteria.setLowZoom(true);
				}
				if (highZoomEnabled) {
					searchCriteria.setHighZoom(true);
				}
				// The cast assumes buy criteria always produce a SaleSearchRequestBuilder.
				SaleSearchRequestBuilder r = (SaleSearchRequestBuilder) searchCriteria.getRequestBuilder();
				r.setMapSearch(true);

				// Counts each request in flight for the test idling resource. Both response paths
				// decrement the counter.
				if (idlingResource != null) {
					idlingResource.incrementCounter();
				}
				PropertyService.getInstance()
																	   .requestMapSearch(r,
																						 false,
																						 new Response.Listener<PropertyService.MapSearchOutput>() {
																							 @Override
																							 public void onResponse(final PropertyService.MapSearchOutput
																															response) {
																								 handleSearchOutput(response);
																							 }

																							 public void handleSearchOutput(final PropertyService.MapSearchOutput
																																				result) {
																								 // Listings are formatted and filtered before
																								 // caching, so later cache reads get the processed
																								 // result.
																								 result.formatAndFilterListings(context);
																								 synchronized (tileCache) {
																									 tileCache.put(tileQuadKey, result);
																								 }
																								 // Runs once per arriving tile, so markers grow as
																								 // tiles come in.
																								 refreshMarkers();
																								 // Debugging messages
																								 totalRecords += result.returned_rows;
																								 // These counters add up over the provider's lifetime
																								 // and feed only the debug log below.
																								 tilesFetched++;
																								 if (!result.isComplete()) {
																									 incompleteTiles++;
																								 }
																								 RealtorLog.debug(logTag,
																														String.format("total "
																																			  +
																																			  "record" +
																																			  " " +
																																			  "fetched" +
																																			  "|tile "
																																			  +
																																			  "fetched" +
																																			  "" +
																																			  "" +
																																			  "" +
																																			  "" + "" +
																																			  "|tiles "
																																			  +
																																			  "not " +
																																			  "all " +
																																			  "data" +
																																			  " " +
																																			  "fetched" +
																																			  ": %1d | " +
																																			  "%2d | %3d",
																																					   totalRecords,
																																					   tilesFetched,
																																					   incompleteTiles));

																								 // Decrements only while not idle, so the counter is
																								 // not pushed below zero.
																								 if (idlingResource != null &&
																									 !idlingResource
																										 .isIdleNow()) {
																									 idlingResource.decrementCounter();
																								 }
																							 }
																						 },
																						 new Response.ErrorListener() {
																							 @Override
																							 public void onErrorResponse(final VolleyError
																																 error) {
																								 if (idlingResource != null &&
																									 !idlingResource
																										 .isIdleNow()) {
																									 idlingResource.decrementCounter();
																								 }
																								 // On failure nothing is cached for the tile, so a
																								 // later camera change that shows it requests it
																								 // again.
																								 Toast.makeText(context,
																												context.getText(R.string.failure_reason_no_results),
																												Toast.LENGTH_SHORT)
																									  .show();
																							 }
																						 });
			}
		}

		/**
		 * Builds an unfiltered buy search whose location is the tile's bounding box, capped at
		 * searchLimit results.
		 */
		private BuySearchCriteria buildTileCriteria(final String quadKey) {
			BuySearchCriteria sq = AbstractSearchCriteria.newBuySearchCriteria();
			// A null wrapper leaves property types unrestricted for the tile search.
			sq.setPropertyTypes((QueryParameter.PropertyTypesWrapper) null);
			LatLngBounds bounds = TileSystem.quadKeyToBounds(quadKey);
			sq.getLocationCriteria().setSearchMethod(SearchMethod.LATLONG_ZOOM_LEVEL)
			  .setTopLeft(new LatLong(bounds.b.a, bounds.a.b))
			  .setBottomRight(new LatLong(bounds.a.a, bounds.b.b));

			sq.setLimit(searchLimit);
			return sq;
		}

		/**
		 * Combines the cached listings of every visible tile into one set. Listings returned by
		 * several tiles appear once, as judged by their equals and hashCode.
		 */
		private Set<RealtyEntity> collectTileListings() {
			if (currentZoom < zoomThreshold) { // don't refresh property markers while zoomed out
				return new HashSet<RealtyEntity>();
			}

			Collection<String> listQuadKey = TileSystem.getTileQuadKeys(map.d()
																	 .a().e, tileZoom);
			Set<RealtyEntity> listings = new HashSet<RealtyEntity>();
			synchronized (tileCache) {
				// Tiles with no cached response, or a response without listings, are skipped.
				for (String qK : listQuadKey) {
					PropertyService.MapSearchOutput msr = tileCache.get(qK);
					if (msr != null && msr.listings != null) {
						for (RealtyEntity re : msr.listings) {
							listings.add(re);
						}
					}
				}
			}
			return listings;
		}

	}

	public interface DataChangeListener {
		void onDataChanged(final EntityChangeSet changesToEntities);

	}

	/**
	 * Being private, only the nested providers in this class can call it.
	 */
	private MapRealtorEntityProvider(final Context context, final GoogleMap map, final CustomProgressBar progressBar) {
		this.context = context;
		this.map = map;
		this.progressBar = progressBar;
	}

	/**
	 * The listener first receives every held entity as an addition, then joins the list. It starts
	 * in step with the map, and adding a listener twice has no effect.
	 */
	public synchronized void addListener(final DataChangeListener listener) {
		if (!listeners.contains(listener)) {
			listener.onDataChanged(EntityChangeSet.create().addAll(entitiesByLocation));
			listeners.add(listener);
		}
	}

	/**
	 * The listener receives everything as removed before leaving, so it can clear what it shows.
	 */
	public synchronized void removeListener(final DataChangeListener listener) {
		if (listeners.contains(listener)) {
			listener.onDataChanged(EntityChangeSet.create().removeAll(entitiesByLocation));
			listeners.remove(listener);
		}
	}

	/**
	 * Not synchronized; it iterates the listener list and calls each listener on the caller's
	 * thread.
	 */
	protected void notifyListeners(final EntityChangeSet changesToEntities) {
		for (DataChangeListener listener : listeners) {
			listener.onDataChanged(changesToEntities);
		}
	}

	public synchronized void clearEntities() {
		// The removal set is built before the map is cleared, so listeners are told about the
		// entities that were held.
		notifyListeners(EntityChangeSet.create().removeAll(entitiesByLocation));
		entitiesByLocation.clear();
	}

	/**
	 * Entities without a location are skipped. Empty input gives an empty map.
	 */
	public static Map<LatLong, Set<RealtyEntity>> groupByLocation(final Collection<RealtyEntity> entities) {
		Map<LatLong, Set<RealtyEntity>> groupedEntities = new HashMap<LatLong, Set<RealtyEntity>>();

		for (RealtyEntity entity : entities) {
			if (entity.hasLocation()) {
				LatLong key = LatLongUtils.fromEntity(entity);
				// Entities whose coordinates give equal LatLong keys share one set. Example: A and
				// B at one point and C elsewhere give two keys, holding {A,B} and {C}.
				Set<RealtyEntity> set = groupedEntities.get(key);
				if (set == null) {
					set = new HashSet<RealtyEntity>();
				}

				set.add(entity);
				groupedEntities.put(key, set);
			}
		}
		return groupedEntities;
	}
}
