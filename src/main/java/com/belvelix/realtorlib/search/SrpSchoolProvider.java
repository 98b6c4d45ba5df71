/*
 * Fetches schools and school districts for the map from PoiService and keeps the last response, so
 * small map moves can be answered without a new request. get reuses the cached collection when the
 * cached rect contains the new view rect and the cache held fewer than SEARCH_PAGE_SIZE items.
 * Otherwise it queries with a polygon built from the view rect and replaces the cache when the
 * request succeeds. Either way, the results are trimmed to the view rect and delivered through
 * returnSuccess, which calls onRequestSend, onSuccess and onComplete in that order. getBoundary
 * fetches one school or district and copies its catchment onto the object the caller passed in.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Rect;
import android.os.Handler;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.pointofinterest.PoiService;
import com.belvelix.realtorlib.pointofinterest.School;
import com.belvelix.realtorlib.pointofinterest.SchoolDistrict;
import com.belvelix.realtorlib.pointofinterest.SchoolSearchCriteria;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.MapUtil;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.view.Polygon;

import java.util.List;

/**
 * This class takes care of providing schools around a specific latlong
 * It takes care of the caching, so hopefully we have to call the server only 
 * when we really need to
 */
public class SrpSchoolProvider
{
  /**
   * 4.75 × 2.5 / 2 = 5.9375 miles, half the side of the square search box made by
   * makeSearchInputData.
   */
  private static final double HALF_SEARCH_DIMENSION_IN_MILE = (SrpSchoolController.MIN_ZOOM_LEVEL_IN_MILE
    * 2.5) / 2.0;

  
  private static final int SEARCH_PAGE_SIZE = 100;
  static final String LOG_TAG = SrpSchoolProvider.class.getSimpleName();
  
  /**
   * Truncated to int. Longitude has no matching constant because its length in miles depends on
   * latitude and is computed per call.
   */
  private final static int HALF_SEARCH_LAT_SPAN_E6 = (int)
      (MapUtil.DEGREES_LATITUDE_PER_MILE * HALF_SEARCH_DIMENSION_IN_MILE);
  private static final int DEFAULT_ZOOM_LAT_SPAN_E6 =  (int)
      (MapUtil.DEGREES_LATITUDE_PER_MILE * SrpSchoolController.MIN_ZOOM_LEVEL_IN_MILE);
  
  Handler callbackHandler;
  
  ActivityLifecycleHandler activityLifecycleHandler;
  public SrpSchoolProvider(ActivityLifecycleHandler lifecycleHandler)
  { 
    this.activityLifecycleHandler = lifecycleHandler;
    // A Handler made with the no-argument constructor posts to the looper of the thread that
    // created the provider, so cached answers are delivered on that thread.
    callbackHandler = new Handler();
  }
  
  PoiSearchResults.SchoolCollection cachedCollection;
  SearchInputData cachedInput;
  
  /**
   * Key method of this class - get a collection of school data relevant to the given buffered rect
   * @param mapCenter - the centre of the map
   * @param mapViewBoundingRect - actual pixel rect of the map we wish to buffer for schools
   * @param callbacks
   */
  public void get(LatLong mapCenter, final Rect mapViewBoundingRect, 
                  final Callbacks<PoiSearchResults.SchoolCollection, ApiResponse> callbacks)
  {   
    // Rect.contains(Rect) is true only when the new view lies fully inside the rect of the last
    // successful search.
    if(cachedInput!=null && cachedInput.rect.contains(mapViewBoundingRect))
    {  
      // A cache holding a full page or more may have been cut off by the server, so the server is
      // asked again instead of relying on it.
      if(cachedCollection!=null && cachedCollection.getTotalSchoolCount()<SEARCH_PAGE_SIZE)
      {        
        // master school collection inside the cached input map rect already contains 
        // a new view, therefore there is no point in calling the server
        final PoiSearchResults.SchoolCollection masterCollection = cachedCollection;
        
        // The result is posted rather than returned directly, so callbacks run after get has
        // returned, as they do for a network reply.
        callbackHandler.post(new Runnable()
        {
          @Override
          public void run()
          {
            // this will actually search the contained school in the master collection and 
            // bring out only relevant rect
            returnReleventResult(masterCollection, mapViewBoundingRect, callbacks);
          }
        });
        return;
      }
    }      

    
    final SearchInputData inputData = makeSearchInputData(mapCenter);
    SchoolSearchCriteria searchCriteria = new SchoolSearchCriteria();
    // The fixed-size polygon and rect from makeSearchInputData are replaced here by ones taken
    // from the view rect, so the request and the cache both cover exactly the view.
    inputData.polygon = Polygon.fromRect(mapViewBoundingRect);
    inputData.rect = mapViewBoundingRect;
    
    searchCriteria.setSearchPolygon(inputData.polygon); 
    searchCriteria.setPageSize(SEARCH_PAGE_SIZE); 
    try 
    {
      // endControl is called in finally, so the begin/end pair stays balanced even if searchNew
      // throws.
      RequestController.beginControl(activityLifecycleHandler.getRequestController());
      PoiService.getInstance().searchNew(searchCriteria, new Callbacks<PoiSearchResults, ApiResponse>()
      {
        @Override
        public void onSuccess(PoiSearchResults successObject) throws Exception
        {
          super.onSuccess(successObject);
          
          // The cache changes only on success; after a failure the previous cache is still used
          // for later views it contains.
          cachedInput = inputData;
          cachedCollection = successObject.getSchoolCollection();
          
          // Uses the server's totals rather than the list sizes, so a total above the page size
          // shows that items were left out of this response.
          int foundSchool = 
              cachedCollection.getCatchmentSchools().getTotal() + 
              cachedCollection.getNonCatchmentSchools().getTotal()+
              cachedCollection.getCatchmentDistricts().getTotal()+
              cachedCollection.getNonCatchmentDistricts().getTotal();
          RealtorLog.d(LOG_TAG, "find "+foundSchool+" school stuff for "+inputData.polygon.toString());
          
          if(foundSchool>SEARCH_PAGE_SIZE)
          {
            RealtorLog.e(LOG_TAG, "the number of result " + foundSchool + 
                " is bigger than the request fetch size " + SEARCH_PAGE_SIZE+
                ", therefore there could be missing schools on the map", null);
          }

          // Even a fresh response is trimmed to the view rect.
          returnReleventResult(cachedCollection, mapViewBoundingRect, callbacks);
        }

        @Override
        public void onFailure(ApiResponse failureObject)
        {
          super.onFailure(failureObject);
          returnFailure(failureObject, callbacks);
        }
      });
    }
    finally
    {
      RequestController.endControl();
    }
  }
  
  public void getBoundary(final School p_school, final Callbacks<School, ApiResponse> callbacks)
  {
    try
    {
      RequestController.beginControl(activityLifecycleHandler.getRequestController());
      PoiService.getInstance().getSchool(p_school.getUuid(), new Callbacks<School, ApiResponse>()
      {
        @Override
        public void onSuccess(School successObject) throws Exception
        {
          super.onSuccess(successObject);
          // Only the catchment is copied, and the caller's own object is returned rather than the
          // fetched one, so other references to that school see the boundary.
          p_school.setCatchment(successObject.getCatchment());
          returnSuccess(p_school, callbacks);
        }
        
        @Override
        public void onFailure(ApiResponse failureObject)
        {
          super.onFailure(failureObject);
          returnFailure(failureObject, callbacks);
        }
      });
    }
    finally
    {
      RequestController.endControl();
    }
  }
  
  public void getBoundary(final SchoolDistrict p_district, final Callbacks<SchoolDistrict, ApiResponse> callbacks)
  {
    try
    {
      RequestController.beginControl(activityLifecycleHandler.getRequestController());
      PoiService.getInstance().getSchoolDistrict(p_district.getUuid(), new Callbacks<SchoolDistrict, ApiResponse>()
      {
        @Override
        public void onSuccess(final SchoolDistrict successObject) throws Exception
        {
          super.onSuccess(successObject);
          p_district.setCatchment(successObject.getCatchment());
          returnSuccess(p_district, callbacks);
        }
        
        @Override
        public void onFailure(ApiResponse failureObject)
        {
          super.onFailure(failureObject);
          returnFailure(failureObject, callbacks);
        }
      });
    }
    finally
    {
      RequestController.endControl();
    }
  }
  
  static void returnReleventResult(
      final PoiSearchResults.SchoolCollection masterCollection, final Rect boundingRect,
      final Callbacks<PoiSearchResults.SchoolCollection, ApiResponse> callbacks)
  {
    // Builds a new collection, so filtering never changes the cached master collection.
    PoiSearchResults.SchoolCollection result = new PoiSearchResults.SchoolCollection();
    
    // only draw school that actually inside the view so that we don't draw distant ones
    filterSchool(masterCollection.getCatchmentSchools(), result.getCatchmentSchools(), boundingRect);
    filterSchool(masterCollection.getNonCatchmentSchools(), result.getNonCatchmentSchools(), boundingRect);
    
    filterDistrict(masterCollection.getCatchmentDistricts(), result.getCatchmentDistricts(), boundingRect);
    filterDistrict(masterCollection.getNonCatchmentDistricts(), result.getNonCatchmentDistricts(), boundingRect);
    
    returnSuccess(result, callbacks);
  }
  
  static <S> void returnSuccess(S successObject, Callbacks<S, ApiResponse> callbacks)
  {
    // An exception thrown by the caller's onSuccess is swallowed, and onComplete still runs.
    try
    {
      callbacks.onRequestSend();
      callbacks.onSuccess(successObject);
    }
    catch(Exception ex)
    {
      // we don't need to report the exception because it comes from the caller's callback, not our call
    }
    finally
    {
      callbacks.onComplete();
    }
  }
  
  static void returnFailure(ApiResponse failureObject, Callbacks<?, ApiResponse> callbacks)
  {
    // Unlike returnSuccess, there is no try here, so an exception from onFailure skips onComplete.
    callbacks.onRequestSend();
    callbacks.onFailure(failureObject);
    callbacks.onComplete();
  }
  
  private static void filterSchool(List<School> from, List<School> to, Rect boundingRect)
  {
    for(School school: from)
    {
      if(school.isInRectangle(boundingRect))
      {
        to.add(school);
      }
    }
  }
  
  private static void filterDistrict(List<SchoolDistrict> from, List<SchoolDistrict> to, Rect boundingRect)
  {
    for(SchoolDistrict district: from)
    {
      if(district.isInRectangle(boundingRect))
      {
        to.add(district);
      }
    }
  }
  
  
  
  /**
   * Make search input data centered on the given point, using a fixed search dimension
   * @param mapCenter
   * @return search input data including centered polygon and rect
   */
  static SearchInputData makeSearchInputData(LatLong mapCenter)
  {
    Polygon polygon = new Polygon();
    // A degree of longitude covers fewer miles away from the equator. If one degree were 50 miles,
    // the half width would be 5.9375 / 50 = 0.11875 degrees before toE6.
    double milesPerLong = MapUtil.oneDegreeLongitudeInMiles(mapCenter.getLatitudeE6()); 
    int halfSearchLongSpanE6 = MapUtil.toE6(Math.abs(HALF_SEARCH_DIMENSION_IN_MILE/milesPerLong));            
    
    // The corners are added in order: north-west, north-east, south-east, south-west.
    double lat = MapUtil.fromE6(mapCenter.getLatitudeE6()+HALF_SEARCH_LAT_SPAN_E6);
    double lng = MapUtil.fromE6(mapCenter.getLongitudeE6()-halfSearchLongSpanE6);
    polygon.add(new LatLong(lat, lng));
    
    lng = MapUtil.fromE6(mapCenter.getLongitudeE6()+halfSearchLongSpanE6);
    polygon.add(new LatLong(lat, lng));
    
    lat = MapUtil.fromE6(mapCenter.getLatitudeE6()-HALF_SEARCH_LAT_SPAN_E6);
    polygon.add(new LatLong(lat, lng));
    
    lng = MapUtil.fromE6(mapCenter.getLongitudeE6()-halfSearchLongSpanE6);
    polygon.add(new LatLong(lat, lng));
    
    // The rect uses the full spans, twice the half spans used for the corners.
    Rect rect = MapUtil.makeRect(mapCenter, 2*HALF_SEARCH_LAT_SPAN_E6, 2*halfSearchLongSpanE6); 
    
    SearchInputData inputData = new SearchInputData();
    inputData.polygon = polygon;
    inputData.rect = rect;
    
    return inputData;
  }
  
  /**
   * Returns half the latitude and longitude spans of a view MIN_ZOOM_LEVEL_IN_MILE across at this
   * latitude. The latitude value is halved after its int conversion, so odd values round down.
   */
  static ZoomData makeDefaultZoomData(LatLong mapCenter)
  {
    double milesPerLong = MapUtil.oneDegreeLongitudeInMiles(mapCenter.getLatitudeE6());
    
    ZoomData  data = new ZoomData();
    data.latitudeSpanE6 = DEFAULT_ZOOM_LAT_SPAN_E6/2;
    data.longitudeSpanE6 = MapUtil.toE6(Math.abs(SrpSchoolController.MIN_ZOOM_LEVEL_IN_MILE/milesPerLong))/2;
    return data;
  }
  
  /**
   * Holds the area of one search; the rect is what get tests with contains on later calls.
   */
  static class SearchInputData
  {
    Polygon polygon;
    Rect rect;
  }
  static class ZoomData 
  {
    int latitudeSpanE6;
    int longitudeSpanE6;
  }
}
