/*
 * Shows school markers and district polygons on the search results map, filtered by the user's
 * school settings. Each Toggle reads one setting from the SettingStore and says which schools or
 * districts it accepts. The controller asks SrpSchoolProvider for schools in the visible rect only
 * when the view is at most MIN_ZOOM_LEVEL_IN_MILE across and the search is a for-sale (not sold)
 * or rental search. A response is dropped if the camera moved while it was pending. Otherwise it
 * is filtered through the toggles and added to the activity's school marker collection.
 * onSettingChange re-reads every toggle and then either clears the map or searches again.
 */
package com.belvelix.realtorlib.search;

import android.graphics.Rect;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.pointofinterest.School;
import com.belvelix.realtorlib.pointofinterest.SchoolData;
import com.belvelix.realtorlib.pointofinterest.SchoolDistrict;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.RealtorLog;

import java.util.ArrayList;
import java.util.List;

class SrpSchoolController extends AbstractOnMapChangeSearch
{
  static final String LOG_TAG = SrpSchoolController.class.getSimpleName();
  
  /**
   * A view this many miles across or less counts as zoomed in enough for schools;
   * SrpSchoolProvider also sizes its search box and default zoom from this value.
   */
  static final double MIN_ZOOM_LEVEL_IN_MILE = 4.75;

  SrpSchoolProvider schoolProvider;
  SettingStore settingStore;
  
  SrpSchoolController(SearchResultsActivity p_sra)
  {
    super(p_sra);
    // Must be assigned before the first addToggle, because each Toggle copies settingStore in its
    // constructor and initEnabled reads from that copy.
    settingStore = SettingStore.getInstance();
    // Created here rather than at its declaration further down, so it exists before the addToggle
    // calls below.
    toggleList = new ArrayList<Toggle>();
    
    schoolProvider = new SrpSchoolProvider(sra.getLifecycleHandler());
    
    addToggle(new PublicElementarySchoolToggle());
    addToggle(new PublicMiddleSchoolToggle());
    addToggle(new PublicHighSchoolToggle());
    addToggle(new SchoolDistrictToggle());
    addToggle(new PrivateSchoolToggle());
  }
  
  public void onSettingChange()
  {
    // Each toggle keeps its previous state in oldEnabled before re-reading the store, so the map
    // is refreshed only when at least one setting actually changed.
    boolean changed = false;
    for(Toggle toggle: toggleList)
    {
      toggle.oldEnabled = toggle.enabled;
      toggle.initEnabled();
      if(toggle.oldEnabled!=toggle.enabled)
      {
        changed=true;
      }
    }
    
    if(changed)
    {
      // When results are hidden, toggles can still pass schools through isConditionalEnabled, so
      // the map is cleared only if every toggle is off and results are shown.
      boolean allToggleDisabled = areAllTogglesAbsolutelyDisabled();
      if(allToggleDisabled)
      {
        reset();
      }
      else
      {
        // Searches again at the current camera target so that the new toggle states are applied to
        // what is drawn.
        go(sra.mGoogleMapHelper.getCameraTarget(), true);
      }
    }
  }
  
  List<Toggle> toggleList;
  
  private void addToggle(Toggle p_toggle)
  {
    p_toggle.initEnabled();
    toggleList.add(p_toggle);
  }

  @Override
  public void reset()
  {
    super.reset();
    
    _reset(true);
  }
  
  private void _reset(boolean p_resetPolygon)
  {
    // The view is invalidated only when markers were actually removed, which avoids a redraw on an
    // already empty map.
    boolean redraw = sra.mSchoolMarkerCollection.size()>0;
    sra.mSchoolMarkerCollection.clear();
    // isAreaRelevant passes false when zooming out, so district polygons stay on screen; a full
    // reset passes true and removes them as well.
    if(p_resetPolygon)
    {
      sra.mSchoolMarkerCollection.clearAllPolygons();
    }
    if(redraw)
    { 
      sra.mMapView.invalidate(); 
    }
  }

  @Override
  boolean isResultFull()
  {
    // More than 300 school markers counts as a full result.
    return sra.mSchoolMarkerCollection.size()>300;
  }
  
  @Override
  boolean isAreaRelevant(LatLong p_mapCenter, double p_mapSizeInMile)
  {
    boolean isRelevant = false;
    // For example, 4.75 miles is searched, while 5.0 miles is not and clears the school markers
    // but keeps the polygons.
    if(p_mapSizeInMile<=MIN_ZOOM_LEVEL_IN_MILE)
    {
      RealtorLog.d(LOG_TAG, "zoom level is appropiate for school search = "+p_mapSizeInMile);
      isRelevant = true; 
    }
    else
    {
      RealtorLog.d(LOG_TAG, "zoom level is too big for school search = "+p_mapSizeInMile);
      _reset(false);
    }
    
    return isRelevant;
  }

  @Override
  boolean isApplicable()
  {
    boolean isApplicable = false;
    
    if(!areAllTogglesAbsolutelyDisabled())
    {
      SearchCriteria sc = sra.mSearch.getSearchCriteria();
      // Applies to for-sale searches that are not sold searches, and to rental searches.
      if((sc.isForSaleSearch() && !sc.isSoldSearch()) || sc.isRentalSearch())
      {
        isApplicable = true;
      }
    }
    
    return isApplicable;
  }
  
  @Override
  boolean isRespondingToChange()
  {
    return true;
  }

  @Override
  void doSearch(final LatLong p_mapCenter, double p_mapSizeInMile, Rect p_mapViewBoundingRect)
  {
    // The spans are captured when the request is made so the callback can tell whether the user
    // zoomed while it was pending.
    final int initialLatSpan = sra.mGoogleMapHelper.getLatitudeSpan();
    final int initialLongSpan = sra.mGoogleMapHelper.getLongitudeSpan();
    
    
    schoolProvider.get(p_mapCenter, p_mapViewBoundingRect, new Callbacks<PoiSearchResults.SchoolCollection, ApiResponse>()
    {
      @Override
      public void onSuccess(PoiSearchResults.SchoolCollection p_successObject) throws Exception
      {
        super.onSuccess(p_successObject);

        if(isResultRelevant())
        {
          SearchResultsActivity activity = sra;
          LatLong latlong = activity.mGoogleMapHelper.getCameraTarget();
          // If the centre or either span differs from the request values, the response describes a
          // view that is gone and is ignored; onComplete still runs.
          if(p_mapCenter.equals(latlong) && 
              initialLatSpan==activity.mGoogleMapHelper.getLatitudeSpan() && 
              initialLongSpan==activity.mGoogleMapHelper.getLongitudeSpan())
          { 
            // Computed once per response and passed to each filter, so all four lists are judged
            // against the same toggle state.
            boolean allTogglesDisabled = areAllTogglesDisabled();
            PoiSearchResults.SchoolCollection searchColl = p_successObject;
            PoiSearchResults.SchoolCollection filterColl = new PoiSearchResults.SchoolCollection();
            
            filterSchool(searchColl.getCatchmentSchools(), 
                         filterColl.getCatchmentSchools(), 
                         allTogglesDisabled);
            filterSchool(searchColl.getNonCatchmentSchools(), 
                         filterColl.getNonCatchmentSchools(), 
                         allTogglesDisabled);
            filterDistrict(searchColl.getCatchmentDistricts(), 
                           filterColl.getCatchmentDistricts(), 
                           allTogglesDisabled);
            filterDistrict(searchColl.getNonCatchmentDistricts(), 
                filterColl.getNonCatchmentDistricts(), 
                allTogglesDisabled);
            
            int foundSchool = 
                filterColl.getCatchmentSchools().size() + 
                filterColl.getNonCatchmentSchools().size()+
                filterColl.getCatchmentDistricts().size()+
                filterColl.getNonCatchmentDistricts().size();
            RealtorLog.d(LOG_TAG, "found school on map : "+foundSchool);
            activity.mSchoolMarkerCollection.addSchoolCollection(filterColl, null);
          }
        }
      }
      
      @Override
      public void onComplete()
      {
        onSearchComplete();
      }
    });
  }

  /**
   * By default a toggle accepts nothing; each subclass overrides the school test, the district
   * test, or both, for the items it covers.
   */
  abstract class Toggle
  {
    boolean enabled, oldEnabled;
    SettingStore store;
    
    Toggle()
    {
      store = settingStore;
    }
    
    boolean isSchoolApplicable(School p_school){return false;}
    boolean isDistrictApplicable(SchoolDistrict p_district){return false;}
    boolean isConditionalEnabled(boolean p_allTogglesDisabled)
    {
      // A toggle counts as on when its setting is on, or when every setting is off and the search
      // results are hidden. In that case every toggle except the private one shows its items.
      return enabled || (p_allTogglesDisabled && sra.mSearch.isResultHidden());
    }
    abstract void initEnabled();
  }
  
  boolean areAllTogglesDisabled()
  {
    boolean areAllDisabled = true;
    
    for(Toggle toggle: toggleList)
    {
      if(toggle.enabled)
      {
        areAllDisabled = false;
        break;
      }
    }
    
    return areAllDisabled;
  }
  boolean areAllTogglesAbsolutelyDisabled()
  {
    // True only when no setting is on and results are not hidden, meaning that no toggle can pass
    // anything.
    return areAllTogglesDisabled() && !sra.mSearch.isResultHidden(); 
  }
  
  void filterSchool(List<School> p_fromList, List<School> p_toList, boolean allTogglesDisabled)
  {
    for(School school: p_fromList)
    {
      for(Toggle toggle: toggleList)
      {
        // The loop stops at the first toggle that accepts the school, so each school is added at
        // most once, even if several toggles accept it.
        if(toggle.isConditionalEnabled(allTogglesDisabled) && toggle.isSchoolApplicable(school))
        {
          p_toList.add(school);
          break;
        }
      }
    }
  }
  
  void filterDistrict(List<SchoolDistrict> p_fromList, List<SchoolDistrict> p_toList, boolean allTogglesDisabled)
  {
    for(SchoolDistrict district: p_fromList)
    {
      for(Toggle toggle: toggleList)
      {
        if(toggle.isConditionalEnabled(allTogglesDisabled) && toggle.isDistrictApplicable(district))
        {
          p_toList.add(district);
          break;
        }
      }
    }
  }
  
  class PublicElementarySchoolToggle extends Toggle
  {
    @Override
    void initEnabled(){enabled=store.isMapPublicElementarySchoolEnabled();}
    
    @Override
    boolean isSchoolApplicable(School p_school)
    {
      // COMBINED schools also match the middle and high school toggles; the break in filterSchool
      // keeps them from being added twice.
      return p_school.getSchoolType()==SchoolData.SchoolType.PUBLIC && 
              (p_school.getLevel()==SchoolData.SchoolLevel.PRIMARY_ELEMENTARY_SCHOOL
              || p_school.getLevel()==SchoolData.SchoolLevel.COMBINED);
    }
  }
  
  class PublicMiddleSchoolToggle extends Toggle
  {
    @Override
    void initEnabled(){enabled=store.isMapPublicMiddleSchoolEnabled();}
    
    @Override
    boolean isSchoolApplicable(School p_school)
    {
      return p_school.getSchoolType()==SchoolData.SchoolType.PUBLIC &&
              (p_school.getLevel()==SchoolData.SchoolLevel.JUNIOR_HIGH_SCHOOL ||
              p_school.getLevel()==SchoolData.SchoolLevel.MIDDLE_SCHOOL ||
              p_school.getLevel()==SchoolData.SchoolLevel.COMBINED);
    }
  }
  
  class PublicHighSchoolToggle extends Toggle
  {
    @Override
    void initEnabled(){enabled=store.isMapPublicHighSchoolEnabled();}
    
    @Override
    boolean isSchoolApplicable(School p_school)
    {
      return p_school.getSchoolType()==SchoolData.SchoolType.PUBLIC &&
              (p_school.getLevel()==SchoolData.SchoolLevel.HIGN_SCHOOL || 
              p_school.getLevel()==SchoolData.SchoolLevel.SECONDARY || 
              p_school.getLevel()==SchoolData.SchoolLevel.COMBINED);
    }
  }
  
  class SchoolDistrictToggle extends Toggle
  {
    @Override
    void initEnabled(){enabled=store.isMapSchoolDistrictEnabled();}
    
    @Override
    boolean isDistrictApplicable(SchoolDistrict p_district){return true;}
  }
  
  class PrivateSchoolToggle extends Toggle 
  {
    @Override
    void initEnabled(){enabled=store.isMapPrivateSchoolEnabled();}
    
    @Override
    boolean isSchoolApplicable(School p_school){return p_school.getSchoolType()==SchoolData.SchoolType.PRIVATE;}
    @Override
    boolean isConditionalEnabled(boolean p_allTogglesDisabled)
    {
      // only the setting decides, hidden results do not turn private schools on
      return enabled;
    }
  }
}
