/*
 * Controls the user-location layer on the search results map. Turning it on or off flips the
 * overlay on the calling thread and, when the location manager is a MovementController, starts or
 * stops it on a background thread. As a location listener it follows the user with the camera in
 * SCOUT mode and tells LatLong listeners when the user has moved at least 20% of the visible span.
 * needed and permanentlyOff record explicit requests to show or hide location and decide what
 * onResume and the IfPossible methods do.
 */
package com.belvelix.realtorlib.search;

import android.location.Location;
import android.view.KeyEvent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.belvelix.realtorlib.location.LocationService;
import com.belvelix.realtorlib.location.MovementController;
import com.belvelix.realtorlib.location.SystemLocationManager;
import com.belvelix.realtorlib.map.UserLocationOverlay;
import com.belvelix.realtorlib.util.ImprovedHandler;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.view.GoogleMapHelper;

class SearchResultsMyLocation  implements OnChange.Listener<Location>, OnChange.Manager<LatLong>  {

	/**
	 * Null means no explicit choice; enableIfPossible sets TRUE and disable sets FALSE. After the
	 * first resume, onResume re-enables only on TRUE, and disableIfPossible acts only on null.
	 */
	private Boolean needed;
	boolean permanentlyOff;
	private boolean initialized = false;
	UserLocationOverlay userLocationOverlay;
	GoogleMapHelper mapWrapper;
	boolean moveSimulationEnabled;
	SystemLocationManager locationManager = SystemLocationManager.getInstance();
	/**
	 * Keep a second start or stop from running while the background part of the previous one is
	 * pending; volatile because the background runnable clears them.
	 */
	volatile boolean myLocationIsStarting;
	volatile boolean myLocationIsEnding;
	private boolean permanentlyOffAllowed = true;
	private LatLong oldLocationLatLong;
	SearchResultsDisplayManager displayManager;

	/**
	 * Fallback position for validateUserLocation when LocationService has no fix.
	 */
	private LatLong myLatLongAfterSearch;

	public void setMyLatLongAfterSearch(LatLong myLatLongAfterSearch) {
		this.myLatLongAfterSearch = myLatLongAfterSearch;
	}

	public LatLong getMyLatLongAfterSearch() {
		return myLatLongAfterSearch;
	}

	private OnChangeManager<LatLong> onChangeManager = new OnChangeManager<>();

	void disable(){
		turnOffMyLocation();
		needed = Boolean.FALSE;
	}
	
	void enable(){
		if(!isEnabled()){
			// Only an explicit enable of a disabled layer clears permanentlyOff; needed is left as
			// it is.
			permanentlyOff = false;
			enableMyLocation();
		}

		
	}
	void enableIfPossible() {
		if (!permanentlyOff) {
			needed = Boolean.TRUE;
			enableMyLocation();
		}
	}
	void disableIfPossible() {
		if (!permanentlyOff && needed == null) {
			turnOffMyLocation();
		}
	}

	
	private void enableMyLocation() {
		if (userLocationOverlay != null) {

			turnOnMyLocation();
			
			// Movement is measured from the last known fix at enable time; if there is none this
			// stays null and the first update in onChange sets it.
			oldLocationLatLong = LatLong.fromLocation(LocationService.getInstance()
					.getLastUpdatedLocation());
		}
	}


	SearchResultsMyLocation(UserLocationOverlay userLocationOverlay, GoogleMapHelper mapWrapper, SearchResultsDisplayManager displayManager) {
		this.userLocationOverlay = userLocationOverlay;
		this.mapWrapper = mapWrapper;
		this.displayManager = displayManager;
		moveSimulationEnabled = locationManager instanceof MovementController;
	}

	void onPause(){
		turnOffMyLocation();
	}
	void onResume(){
		// The first resume always enables location; later ones only if it was explicitly
		// requested.
		if(!initialized){
			initialized = true;
			enableMyLocation();
		}else if(needed == Boolean.TRUE){
			enableMyLocation();
		}
	}

	boolean isEnabled() {
		return userLocationOverlay != null && userLocationOverlay.isMyLocationEnabled();
	}

	void validateUserLocation() {
		if (userLocationOverlay.isMyLocationEnabled() && permanentlyOffAllowed) {
			LatLong myLocLatLong = LatLong.fromLocation(LocationService.getInstance().getLastUpdatedLocation());
			if(myLocLatLong==null){
				myLocLatLong=myLatLongAfterSearch;
				if(myLocLatLong==null){
					return;
				}
			}
			// The visible area is the camera target plus or minus half the span, in E6 units; for
			// example a center latitude of 40,000,000 with span 2,000,000 covers 39,000,000 to
			// 41,000,000, so a user at 41,500,000 turns location off for good.
			int myLat = myLocLatLong.getLatitudeE6();
			int myLong = myLocLatLong.getLongitudeE6();
			LatLong mapLoc = mapWrapper.getCameraTarget();
			int mapLat = mapLoc.getLatitudeE6();
			int mapLong = mapLoc.getLongitudeE6();
			int mapLatHalfSpan = mapWrapper.getLatitudeSpan() / 2;
			int mapLongHalfSpan = mapWrapper.getLongitudeSpan() / 2;
			if (myLat < mapLat - mapLatHalfSpan || myLat > mapLat + mapLatHalfSpan
					|| myLong < mapLong - mapLongHalfSpan || myLong > mapLong + mapLongHalfSpan) {
				disable();
				permanentlyOff = true;
			}
			// In DRAW mode the camera centers on the user whether or not the bounds check just
			// turned location off.
			if (displayManager.getMapMode() == SearchResultsDisplayManager.MapMode.DRAW) {
				mapWrapper.getMapView().getMap().animateCamera(CameraUpdateFactory.newLatLng(myLocLatLong.toLatLng()));
			}
			
		}
	}
	void setPermanentlyOffAllowed(boolean flag){
		this.permanentlyOffAllowed = flag;
	}

	/**
	 * Gives the anonymous runnables a short way to reach this instance.
	 */
	SearchResultsMyLocation _this(){
		return this;
	}

	@Override
	public void onChange(Location location) {
		if (displayManager.getMapMode() == SearchResultsDisplayManager.MapMode.SCOUT) {
			if (!permanentlyOff) {
				// only follow my location if it hasn't been turned off
				LatLong newLocationLatLong = LatLong.fromLocation(LocationService.getInstance()
						.getLastUpdatedLocation());

				if (newLocationLatLong == null) {
					newLocationLatLong = new LatLong(location);
				}
				if (oldLocationLatLong == null) {
					oldLocationLatLong = newLocationLatLong;
				} else {
					// Movement is taken as a fraction of the visible span; with a span of 100,000
					// and a move of 25,000 the fraction is 0.25, so the last search center is
					// reset, the reference point moves and listeners get the new position. Smaller
					// steps still pan the camera but keep the old reference, so they add up until
					// 20% is reached.
					float pannedLatPercentage = Math.abs((float) (newLocationLatLong
							.getLatitudeE6() - oldLocationLatLong.getLatitudeE6())
							/ mapWrapper.getLatitudeSpan());
					float pannedLngPercentage = Math.abs((float) (newLocationLatLong
							.getLongitudeE6() - oldLocationLatLong.getLongitudeE6())
							/ mapWrapper.getLongitudeSpan());
					if (pannedLatPercentage >= 0.2
							|| pannedLngPercentage >= 0.2) {
						// only redo search if moved at least 20% of the span
						mapWrapper.resetLastSearchMapCenter();
						oldLocationLatLong = newLocationLatLong;
						onChangeManager.informChange(newLocationLatLong);
					}
				}
				mapWrapper.getMapView().getMap().animateCamera(
						CameraUpdateFactory.newLatLng(newLocationLatLong.toLatLng()));
			}
		}
	}

	@Override
	public void addListener(OnChange.Listener<LatLong> listener) {
		onChangeManager.addListener(listener);
	}

	@Override
	public void removeListener(OnChange.Listener<LatLong> listener) {
		onChangeManager.removeListener(listener);
	}

	@Override
	public void informChange(LatLong t) {
		onChangeManager.informChange(t);
	}

	private void turnOnMyLocation() {
		// A start already pending is not repeated.
		if(!myLocationIsStarting && userLocationOverlay != null){
			myLocationIsStarting = true;
			_this().userLocationOverlay.enableMyLocation(true);
			// start location manager in background thread
			ImprovedHandler.backgroundPost(new Runnable() {

				@Override
				public void run() {
					if(_this().moveSimulationEnabled){
						((MovementController) _this().locationManager).start();
					}
					_this().myLocationIsStarting = false;
				}
			});
		}
	}

	private void turnOffMyLocation() {
		if(!myLocationIsEnding && userLocationOverlay != null){
			myLocationIsEnding = true;
			_this().userLocationOverlay.enableMyLocation(false);
			// stop location manager in background thread
			ImprovedHandler.backgroundPost(new Runnable() {

				@Override
				public void run() {
					if(_this().moveSimulationEnabled){
						((MovementController) _this().locationManager).stop();
					}
					_this().myLocationIsEnding = false;

				}
			});
		}
	}

	boolean onKeyUp(int keyCode, KeyEvent event) {
		// Simulation keys work only with a MovementController and while location is not
		// permanently off; true means the key was consumed.
		if (!moveSimulationEnabled || permanentlyOff) {
			return false;
		}
		MovementController movementService = (MovementController) locationManager;
		switch (keyCode) {
		case KeyEvent.KEYCODE_E:
			movementService.goEast();
			return true;
		case KeyEvent.KEYCODE_N:
			movementService.goNorth();
			return true;
		case KeyEvent.KEYCODE_P:
			movementService.pause();
			return true;
		case KeyEvent.KEYCODE_S:
			movementService.goSouth();
			return true;
		case KeyEvent.KEYCODE_W:
			movementService.goWest();
			return true;
		}
		return false;
	}

}
