/*
 * Implements the school service on top of SchoolsManager, built over a gateway whose URL comes
 * from the environment settings. searchNew runs the network search off the main thread, and
 * ProcessSchoolResults splits the response into catchment and non-catchment schools plus districts
 * while filling static caches. getSchool and getSchoolDistrict read only those caches, so they
 * return data just for items an earlier search loaded.
 */
package com.belvelix.realtor.school;

import android.content.Context;

import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.javalib.model.responses.SchoolSearchResponse;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchCriteria;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults;
import com.belvelix.realtor_core.javalib.schools.SchoolsManager;
import com.belvelix.realtor_core.settings.EnvironmentStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitSchoolService implements ISchoolService
{
	static final String LOG_TAG = RetrofitSchoolService.class.getSimpleName();

	static private ISchoolService gInstance;

	final private SchoolsManager mSchoolsManager;
	/**
	 * Static maps shared by every instance, keyed by district uuid and school id;
	 * ProcessSchoolResults.call fills them on the main thread and nothing in this class empties
	 * them.
	 */
	private static final Map<String, SchoolDistrict> districtCache = new HashMap<String, SchoolDistrict>();
	private static final Map<String, School> schoolCache = new HashMap<String, School>();

	private RetrofitSchoolService( Context context )
	{
		final String url = EnvironmentStore.getEnvironmentSettingString( context, R.array.aws_mapi_service_ssl_url );
		mSchoolsManager = new SchoolsManager( MainApplication.getNetworkFactory().getAwsMapiGateway( url ) );
	}

	/**
	 * Builds the service from the first context passed; later contexts do not change it.
	 */
	public synchronized static ISchoolService getInstance( Context context )
	{
		if( gInstance == null )
		{
			gInstance = new RetrofitSchoolService( context );
		}
		return gInstance;
	}

	@Override
	public void getSchool( final String internalID, final Callbacks<School, Void> callbacks )
	{
		try
		{
			// Answers only from schools cached by an earlier search; an id that is not cached
			// yields null. onComplete is skipped if onSuccess throws.
			callbacks.onSuccess( schoolCache.get( internalID ) );
			callbacks.onComplete();
		}
		catch( Exception e )
		{
			// Exceptions thrown by the callbacks are only logged, not passed to the caller.
			e.printStackTrace();
		}
	}

	@Override
	public void getSchoolDistrict( final String districtUuid, final Callbacks<SchoolDistrict, Void> callbacks )
	{
		try
		{
			// Same cache-only lookup as getSchool, keyed by district uuid; an unknown uuid yields
			// null.
			callbacks.onSuccess( districtCache.get( districtUuid ) );
			callbacks.onComplete();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public void searchNew( final SchoolSearchCriteria criteria, final Callbacks<SchoolSearchResults, Void> callbacks )
	{
		List<LatLong> ls = criteria.getSearchPoints();
		if( ls != null )
		{
			List<LatLong> points = Observable.from( ls ).toList().toBlocking().b();

			// The search runs on the io scheduler and results arrive on the main thread. On
			// failure a toast is shown and callbacks gets onComplete without onSuccess.
			mSchoolsManager.schoolSearch( points ).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe( new ProcessSchoolResults( criteria, callbacks ), new Action1<Throwable>()
			{
				@Override
				public void call( Throwable throwable )
				{
					Toast.makeText( MainApplication.getInstance(), R.string.connection_error_message, 0 ).show();
					throwable.printStackTrace();
					callbacks.onComplete();
				}
			} );
		}
		else
		{
			// Criteria without search points are rejected with an unchecked exception.
			throw new RuntimeException( "Not Implemented" );
		}
	}

	/**
	 * Splits a search response into catchment schools, non-catchment schools and districts, and
	 * caches the schools and districts.
	 */
	static class ProcessSchoolResults implements Action1<SchoolSearchResponse>
	{

		private final SchoolSearchCriteria searchCriteria;

		private final Callbacks<SchoolSearchResults, Void> callbacks;

		public ProcessSchoolResults( SchoolSearchCriteria searchCriteria, Callbacks<SchoolSearchResults, Void> callbacks )
		{
			this.searchCriteria = searchCriteria;
			this.callbacks = callbacks;
		}

		/**
		 * In catchment only when the school has catchment data, the criteria carry a location, and
		 * one of its polygons contains that location; the first matching polygon returns true.
		 */
		private Boolean isInCatchment( final School school )
		{
			if( school.doesSchoolHaveCatchment() && searchCriteria.getLocation() != null )
			{
				List<List<LatLong>> polygons = school.getPolygons();
				for( List<LatLong> polygon : polygons )
				{
					if( PolygonUtils.contains( polygon, searchCriteria.getLocation() ) )
					{
						return true;
					}
				}
			}
			return false;
		}

		private List<SchoolDistrict> processDistricts( final SchoolSearchResponse response )
		{
			// The map step hands back each district unchanged.
			final List<SchoolDistrict> districts = Observable.from( response.districts ).map( new Func1<SchoolDistrict, SchoolDistrict>()
			{
				@Override
				public SchoolDistrict call( SchoolDistrict schoolDistrict )
				{
					return schoolDistrict;
				}
			} ).toList().toBlocking().b();

			return districts;
		}

		@Override
		public void call( final SchoolSearchResponse response )
		{
			final SchoolSearchResults results = new SchoolSearchResults();

			List<School> schools = response.schools;

			final List<SchoolDistrict> districts = processDistricts( response );

			// populate the district and school caches
			for( SchoolDistrict district : districts )
			{
				// A district or school that comes back in a later search replaces the earlier
				// cached entry.
				districtCache.put( district.getUuid(), district );
			}
			for( School school : schools )
			{
				schoolCache.put( school.getId(), school );
			}

			// With no location in the criteria every school fails isInCatchment, so this list is
			// empty.
			List<School> catchmentSchools = Observable.from( schools ).filter( new Func1<School, Boolean>()
			{
				@Override
				public Boolean call( School School )
				{
					return isInCatchment( School );
				}
			} ).toList().toBlocking().b();

			// The rest are chosen by list membership, e.g. four distinct schools with one in
			// catchment give lists of one and three.
			List<School> nonCatchmentSchools = Observable.from( schools ).filter( new Func1<School, Boolean>()
			{
				@Override
				public Boolean call( School School )
				{
					return !catchmentSchools.contains( School );
				}
			} ).toList().toBlocking().b();

			results.getResults().setCatchmentSchools( new SchoolSearchResults.ResultSet<>( catchmentSchools ) );
			results.getResults().setNonCatchmentSchools( new SchoolSearchResults.ResultSet<>( nonCatchmentSchools ) );
			// All districts from the response go in as catchment districts, with no location test.
			results.getResults().setCatchmentDistricts( new SchoolSearchResults.ResultSet<>( districts ) );
			results.setSearchCriteria( searchCriteria );

			// A failure inside onSuccess is only logged, so onComplete below still runs.
			try
			{
				callbacks.onSuccess( results );
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
			callbacks.onComplete();
		}
	}
}
