/*
 * Maps SearchRow objects to and from the SQLite table `searches` as a DBFlow ModelAdapter. Writes
 * go through bindToContentValues (optionally preceded by the id) or bindToStatement, whose
 * positions must follow the column order of the INSERT text from d(). Reads go through
 * loadFromCursor, which looks each column up by name in the schema that e() creates and assigns
 * every field of the target model. Existence checks and primary-key lookups share one id-only
 * condition built by getPrimaryConditionGroup. The dateConverter taken in the constructor is the
 * shared state behind every Date column in both directions.
 */
package com.belvelix.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * The short-named overrides at the top take untyped Model arguments, cast them to SearchRow and
 * forward to the typed methods below. Passing any other Model subclass therefore fails with a
 * ClassCastException before any column is touched.
 */
public final class SearchRow_Adapter extends ModelAdapter {
  /**
   * Assigned once in the constructor and used for the five Date fields: firstRunDate, lastRunDate,
   * createdDate, openHouseDateMin and openHouseDateMax. It turns a Date into the Long stored in an
   * INTEGER column and turns a cursor long back into a Date.
   */
  private final DateConverter dateConverter;

  // Untyped ModelAdapter entry points, forwarding to the typed methods below.
  @Override
  public ConditionGroup a(Model model) {
    // Returns the id-only condition for this row, so any caller of the untyped form matches rows
    // by id alone.
    return getPrimaryConditionGroup((SearchRow) model);
  }

  @Override
  public void a(ContentValues values, Model model) {
    // The untyped ContentValues entry forwards to the WithId variant, so values built this way
    // include the id column. The typed bindToContentValues leaves the id out.
    bindToContentValuesWithId(values, (SearchRow) model);
  }

  @Override
  public void a(Cursor cursor, Model model) {
    // Fills the existing model in place rather than creating one; pair it with c() to get a fresh
    // instance to fill.
    loadFromCursor(cursor, (SearchRow) model);
  }

  @Override
  public void a(Model model, Number id) {
    // Delegates to setAutoIncrement, which narrows the Number to an int.
    setAutoIncrement((SearchRow) model, id);
  }

  @Override
  public void a(DatabaseStatement statement, Model model, int i) {
    // The int is passed through as the offset that bindToStatement adds to each column position.
    bindToStatement(statement, (SearchRow) model, i);
  }

  @Override
  public boolean a(Model model, DatabaseWrapper wrapper) {
    // A model whose id is zero or negative is reported as absent without a query being run; see
    // exists.
    return exists((SearchRow) model, wrapper);
  }

  @Override
  public Model c() {
    // Returns a new, unfilled SearchRow.
    return newInstance();
  }

  /**
   * The holder must return a DateConverter for Date.class. Otherwise the cast below throws and the
   * adapter is never built, because dateConverter is final and has no other assignment.
   */
  public SearchRow_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast fails fast here if the Date entry is some other type, rather than failing later
    // during the first save or load.
    dateConverter = (DateConverter) holder.a(Date.class
    );
  }

  @Override
  public final Class<SearchRow> a() {
    // Identifies SearchRow as the model class this adapter serves.
    return SearchRow.class;
  }

  @Override
  public final String b() {
    // Same backtick-quoted table name that appears in the INSERT text from d() and the CREATE
    // TABLE text from e(). Renaming the table means changing all three strings together.
    return "`searches`";
  }

  /**
   * Narrows any Number to int with intValue(), so a Long of 42 stores 42. A long outside int range
   * keeps only its low 32 bits, for example 4294967297L becomes 1. A null id throws a
   * NullPointerException.
   */
  public final void setAutoIncrement(SearchRow model, Number id) {
    model.id= id.intValue();
  }

  /**
   * Puts every column except id. A null field is written with putNull instead of being skipped, so
   * an update built from these values sets that column to NULL rather than leaving its earlier
   * value. Boolean fields pass through the converter from FlowManager.e(Boolean.class) and Date
   * fields through dateConverter before being put.
   */
  public final void bindToContentValues(ContentValues values, SearchRow model) {
    if (model.searchId != null) {
      values.put(SearchRow_Table.search_id.h(), model.searchId);
    } else {
      values.putNull(SearchRow_Table.search_id.h());
    }
    // The Boolean is handed to the object FlowManager.e(Boolean.class) returns, and the result is
    // cast to Integer to match the INTEGER column. If that call yields null, the putNull branch
    // below still runs.
    Integer refSaved= null;
    if (model.saved != null) {
      refSaved=((Integer) FlowManager.e(Boolean.class).b(model.saved));
    }
    if (refSaved != null) {
      values.put(SearchRow_Table.saved.h(), refSaved);
    } else {
      values.putNull(SearchRow_Table.saved.h());
    }
    // The Date is stored as the Long that dateConverter.a returns. A null Date skips the call, and
    // a null result also falls through to putNull.
    Long refFirstRunDate= null;
    if (model.firstRunDate != null) {
      refFirstRunDate=dateConverter.a(model.firstRunDate);
    }
    if (refFirstRunDate != null) {
      values.put(SearchRow_Table.first_run_date.h(), refFirstRunDate);
    } else {
      values.putNull(SearchRow_Table.first_run_date.h());
    }
    Long refLastRunDate= null;
    if (model.lastRunDate != null) {
      refLastRunDate=dateConverter.a(model.lastRunDate);
    }
    if (refLastRunDate != null) {
      values.put(SearchRow_Table.last_run_date.h(), refLastRunDate);
    } else {
      values.putNull(SearchRow_Table.last_run_date.h());
    }
    // runTimes and listingsViewed are put with no null branch. On the read side, loadFromCursor
    // turns a NULL or missing column for either of them back into 0L rather than null.
    values.put(SearchRow_Table.run_times.h(), model.runTimes);
    values.put(SearchRow_Table.listings_viewed.h(), model.listingsViewed);
    if (model.memberId != null) {
      values.put(SearchRow_Table.member_id.h(), model.memberId);
    } else {
      values.putNull(SearchRow_Table.member_id.h());
    }
    if (model.searchTitle != null) {
      values.put(SearchRow_Table.search_title.h(), model.searchTitle);
    } else {
      values.putNull(SearchRow_Table.search_title.h());
    }
    if (model.mapiResourceType != null) {
      values.put(SearchRow_Table.mapi_resource_type.h(), model.mapiResourceType);
    } else {
      values.putNull(SearchRow_Table.mapi_resource_type.h());
    }
    if (model.shape != null) {
      values.put(SearchRow_Table.shape.h(), model.shape);
    } else {
      values.putNull(SearchRow_Table.shape.h());
    }
    if (model.sketchPoints != null) {
      values.put(SearchRow_Table.sketch_points.h(), model.sketchPoints);
    } else {
      values.putNull(SearchRow_Table.sketch_points.h());
    }
    // latSpan, lonSpan and center are put as they are. The schema declares them TEXT, not REAL.
    if (model.latSpan != null) {
      values.put(SearchRow_Table.lat_span.h(), model.latSpan);
    } else {
      values.putNull(SearchRow_Table.lat_span.h());
    }
    if (model.lonSpan != null) {
      values.put(SearchRow_Table.lon_span.h(), model.lonSpan);
    } else {
      values.putNull(SearchRow_Table.lon_span.h());
    }
    if (model.center != null) {
      values.put(SearchRow_Table.center.h(), model.center);
    } else {
      values.putNull(SearchRow_Table.center.h());
    }
    if (model.address != null) {
      values.put(SearchRow_Table.address.h(), model.address);
    } else {
      values.putNull(SearchRow_Table.address.h());
    }
    if (model.street != null) {
      values.put(SearchRow_Table.street.h(), model.street);
    } else {
      values.putNull(SearchRow_Table.street.h());
    }
    if (model.city != null) {
      values.put(SearchRow_Table.city.h(), model.city);
    } else {
      values.putNull(SearchRow_Table.city.h());
    }
    if (model.state != null) {
      values.put(SearchRow_Table.state.h(), model.state);
    } else {
      values.putNull(SearchRow_Table.state.h());
    }
    if (model.stateCode != null) {
      values.put(SearchRow_Table.state_code.h(), model.stateCode);
    } else {
      values.putNull(SearchRow_Table.state_code.h());
    }
    if (model.zipCode != null) {
      values.put(SearchRow_Table.zip_code.h(), model.zipCode);
    } else {
      values.putNull(SearchRow_Table.zip_code.h());
    }
    // radius goes into a REAL column and comes back through getFloat in loadFromCursor, so a
    // stored value can return with float precision.
    if (model.radius != null) {
      values.put(SearchRow_Table.radius.h(), model.radius);
    } else {
      values.putNull(SearchRow_Table.radius.h());
    }
    if (model.neighborhood != null) {
      values.put(SearchRow_Table.neighborhood.h(), model.neighborhood);
    } else {
      values.putNull(SearchRow_Table.neighborhood.h());
    }
    if (model.searchPoints != null) {
      values.put(SearchRow_Table.search_points.h(), model.searchPoints);
    } else {
      values.putNull(SearchRow_Table.search_points.h());
    }
    // The price, beds, sqft, age and daysOnMarket values go into INTEGER columns and are read back
    // with getInt.
    if (model.priceMin != null) {
      values.put(SearchRow_Table.price_min.h(), model.priceMin);
    } else {
      values.putNull(SearchRow_Table.price_min.h());
    }
    if (model.priceMax != null) {
      values.put(SearchRow_Table.price_max.h(), model.priceMax);
    } else {
      values.putNull(SearchRow_Table.price_max.h());
    }
    if (model.bedsMin != null) {
      values.put(SearchRow_Table.beds_min.h(), model.bedsMin);
    } else {
      values.putNull(SearchRow_Table.beds_min.h());
    }
    if (model.bedsMax != null) {
      values.put(SearchRow_Table.beds_max.h(), model.bedsMax);
    } else {
      values.putNull(SearchRow_Table.beds_max.h());
    }
    // bathsMin and bathsMax use REAL columns and are read back with getFloat, unlike the integer
    // bed counts above.
    if (model.bathsMin != null) {
      values.put(SearchRow_Table.baths_min.h(), model.bathsMin);
    } else {
      values.putNull(SearchRow_Table.baths_min.h());
    }
    if (model.bathsMax != null) {
      values.put(SearchRow_Table.baths_max.h(), model.bathsMax);
    } else {
      values.putNull(SearchRow_Table.baths_max.h());
    }
    if (model.sqftMin != null) {
      values.put(SearchRow_Table.sqft_min.h(), model.sqftMin);
    } else {
      values.putNull(SearchRow_Table.sqft_min.h());
    }
    if (model.lotSqftMin != null) {
      values.put(SearchRow_Table.lot_sqft_min.h(), model.lotSqftMin);
    } else {
      values.putNull(SearchRow_Table.lot_sqft_min.h());
    }
    if (model.ageMin != null) {
      values.put(SearchRow_Table.age_min.h(), model.ageMin);
    } else {
      values.putNull(SearchRow_Table.age_min.h());
    }
    if (model.ageMax != null) {
      values.put(SearchRow_Table.age_max.h(), model.ageMax);
    } else {
      values.putNull(SearchRow_Table.age_max.h());
    }
    if (model.daysOnMarket != null) {
      values.put(SearchRow_Table.days_on_market.h(), model.daysOnMarket);
    } else {
      values.putNull(SearchRow_Table.days_on_market.h());
    }
    if (model.mlsId != null) {
      values.put(SearchRow_Table.mls_id.h(), model.mlsId);
    } else {
      values.putNull(SearchRow_Table.mls_id.h());
    }
    if (model.sort != null) {
      values.put(SearchRow_Table.sort.h(), model.sort);
    } else {
      values.putNull(SearchRow_Table.sort.h());
    }
    if (model.features != null) {
      values.put(SearchRow_Table.features.h(), model.features);
    } else {
      values.putNull(SearchRow_Table.features.h());
    }
    if (model.mapiCommunityFeatures != null) {
      values.put(SearchRow_Table.mapi_community_features.h(), model.mapiCommunityFeatures);
    } else {
      values.putNull(SearchRow_Table.mapi_community_features.h());
    }
    if (model.propType != null) {
      values.put(SearchRow_Table.prop_type.h(), model.propType);
    } else {
      values.putNull(SearchRow_Table.prop_type.h());
    }
    if (model.propSubType != null) {
      values.put(SearchRow_Table.prop_sub_type.h(), model.propSubType);
    } else {
      values.putNull(SearchRow_Table.prop_sub_type.h());
    }
    if (model.propStatus != null) {
      values.put(SearchRow_Table.prop_status.h(), model.propStatus);
    } else {
      values.putNull(SearchRow_Table.prop_status.h());
    }
    // The remaining nine Boolean columns, from reduced to cats, follow the same path as saved. The
    // value goes through the FlowManager.e(Boolean.class) converter cast to Integer, and putNull
    // is used when either the field or the converted value is null.
    Integer refReduced= null;
    if (model.reduced != null) {
      refReduced=((Integer) FlowManager.e(Boolean.class).b(model.reduced));
    }
    if (refReduced != null) {
      values.put(SearchRow_Table.reduced.h(), refReduced);
    } else {
      values.putNull(SearchRow_Table.reduced.h());
    }
    Integer refIsNewListing= null;
    if (model.isNewListing != null) {
      refIsNewListing=((Integer) FlowManager.e(Boolean.class).b(model.isNewListing));
    }
    if (refIsNewListing != null) {
      values.put(SearchRow_Table.is_new_listing.h(), refIsNewListing);
    } else {
      values.putNull(SearchRow_Table.is_new_listing.h());
    }
    Integer refIsNewConstruction= null;
    if (model.isNewConstruction != null) {
      refIsNewConstruction=((Integer) FlowManager.e(Boolean.class).b(model.isNewConstruction));
    }
    if (refIsNewConstruction != null) {
      values.put(SearchRow_Table.is_new_construction.h(), refIsNewConstruction);
    } else {
      values.putNull(SearchRow_Table.is_new_construction.h());
    }
    Integer refIsRecentlySold= null;
    if (model.isRecentlySold != null) {
      refIsRecentlySold=((Integer) FlowManager.e(Boolean.class).b(model.isRecentlySold));
    }
    if (refIsRecentlySold != null) {
      values.put(SearchRow_Table.is_recently_sold.h(), refIsRecentlySold);
    } else {
      values.putNull(SearchRow_Table.is_recently_sold.h());
    }
    Integer refIsPending= null;
    if (model.isPending != null) {
      refIsPending=((Integer) FlowManager.e(Boolean.class).b(model.isPending));
    }
    if (refIsPending != null) {
      values.put(SearchRow_Table.is_pending.h(), refIsPending);
    } else {
      values.putNull(SearchRow_Table.is_pending.h());
    }
    Integer refIsForeclosure= null;
    if (model.isForeclosure != null) {
      refIsForeclosure=((Integer) FlowManager.e(Boolean.class).b(model.isForeclosure));
    }
    if (refIsForeclosure != null) {
      values.put(SearchRow_Table.is_foreclosure.h(), refIsForeclosure);
    } else {
      values.putNull(SearchRow_Table.is_foreclosure.h());
    }
    Integer refRecentlyRemovedFromMls= null;
    if (model.recentlyRemovedFromMls != null) {
      refRecentlyRemovedFromMls=((Integer) FlowManager.e(Boolean.class).b(model.recentlyRemovedFromMls));
    }
    if (refRecentlyRemovedFromMls != null) {
      values.put(SearchRow_Table.recently_removed_from_mls.h(), refRecentlyRemovedFromMls);
    } else {
      values.putNull(SearchRow_Table.recently_removed_from_mls.h());
    }
    Integer refDogs= null;
    if (model.dogs != null) {
      refDogs=((Integer) FlowManager.e(Boolean.class).b(model.dogs));
    }
    if (refDogs != null) {
      values.put(SearchRow_Table.dogs.h(), refDogs);
    } else {
      values.putNull(SearchRow_Table.dogs.h());
    }
    Integer refCats= null;
    if (model.cats != null) {
      refCats=((Integer) FlowManager.e(Boolean.class).b(model.cats));
    }
    if (refCats != null) {
      values.put(SearchRow_Table.cats.h(), refCats);
    } else {
      values.putNull(SearchRow_Table.cats.h());
    }
    // Three more Date columns follow the same dateConverter path as firstRunDate. Both ends of the
    // open-house range are stored separately, so each can be null on its own.
    Long refCreatedDate= null;
    if (model.createdDate != null) {
      refCreatedDate=dateConverter.a(model.createdDate);
    }
    if (refCreatedDate != null) {
      values.put(SearchRow_Table.created_date.h(), refCreatedDate);
    } else {
      values.putNull(SearchRow_Table.created_date.h());
    }
    Long refOpenHouseDateMin= null;
    if (model.openHouseDateMin != null) {
      refOpenHouseDateMin=dateConverter.a(model.openHouseDateMin);
    }
    if (refOpenHouseDateMin != null) {
      values.put(SearchRow_Table.open_house_date_min.h(), refOpenHouseDateMin);
    } else {
      values.putNull(SearchRow_Table.open_house_date_min.h());
    }
    Long refOpenHouseDateMax= null;
    if (model.openHouseDateMax != null) {
      refOpenHouseDateMax=dateConverter.a(model.openHouseDateMax);
    }
    if (refOpenHouseDateMax != null) {
      values.put(SearchRow_Table.open_house_date_max.h(), refOpenHouseDateMax);
    } else {
      values.putNull(SearchRow_Table.open_house_date_max.h());
    }
  }

  /**
   * Puts the id before the other columns; the order of keys in ContentValues does not affect the
   * result. model.id is put unconditionally, so a new row whose id is still 0 carries id 0 in
   * these values.
   */
  public final void bindToContentValuesWithId(ContentValues values, SearchRow model) {
    values.put(SearchRow_Table.id.h(), model.id);
    bindToContentValues(values, model);
  }

  /**
   * Binds the 53 non-id columns at positions i + 1 through i + 53, in exactly the order the INSERT
   * text from d() lists them. For example, with i = 0, searchId goes to 1, saved to 2, runTimes to
   * 5 and openHouseDateMax to 53. Inserting a column anywhere in d() means shifting every later
   * offset here.
   */
  public final void bindToStatement(DatabaseStatement statement, SearchRow model, int i) {
    // Each position gets a call in both branches. The two-argument form carries a value, and the
    // one-argument form is used when the field is null, so no position is left unaddressed.
    if (model.searchId != null) {
      statement.a(i + 1, model.searchId);
    } else {
      statement.a(i + 1);
    }
    // Boolean fields use the same converter and Integer cast as in bindToContentValues. The two
    // methods must stay in step so that a row written either way reads back the same.
    Integer refSaved= null;
    if (model.saved != null) {
      refSaved=((Integer) FlowManager.e(Boolean.class).b(model.saved));
    }
    if (refSaved != null) {
      statement.a(i + 2, refSaved);
    } else {
      statement.a(i + 2);
    }
    Long refFirstRunDate= null;
    if (model.firstRunDate != null) {
      refFirstRunDate=dateConverter.a(model.firstRunDate);
    }
    if (refFirstRunDate != null) {
      statement.a(i + 3, refFirstRunDate);
    } else {
      statement.a(i + 3);
    }
    Long refLastRunDate= null;
    if (model.lastRunDate != null) {
      refLastRunDate=dateConverter.a(model.lastRunDate);
    }
    if (refLastRunDate != null) {
      statement.a(i + 4, refLastRunDate);
    } else {
      statement.a(i + 4);
    }
    // Positions 5 and 6 are bound with no null branch, matching the unconditional puts in
    // bindToContentValues.
    statement.a(i + 5, model.runTimes);
    statement.a(i + 6, model.listingsViewed);
    if (model.memberId != null) {
      statement.a(i + 7, model.memberId);
    } else {
      statement.a(i + 7);
    }
    if (model.searchTitle != null) {
      statement.a(i + 8, model.searchTitle);
    } else {
      statement.a(i + 8);
    }
    if (model.mapiResourceType != null) {
      statement.a(i + 9, model.mapiResourceType);
    } else {
      statement.a(i + 9);
    }
    if (model.shape != null) {
      statement.a(i + 10, model.shape);
    } else {
      statement.a(i + 10);
    }
    if (model.sketchPoints != null) {
      statement.a(i + 11, model.sketchPoints);
    } else {
      statement.a(i + 11);
    }
    if (model.latSpan != null) {
      statement.a(i + 12, model.latSpan);
    } else {
      statement.a(i + 12);
    }
    if (model.lonSpan != null) {
      statement.a(i + 13, model.lonSpan);
    } else {
      statement.a(i + 13);
    }
    if (model.center != null) {
      statement.a(i + 14, model.center);
    } else {
      statement.a(i + 14);
    }
    if (model.address != null) {
      statement.a(i + 15, model.address);
    } else {
      statement.a(i + 15);
    }
    if (model.street != null) {
      statement.a(i + 16, model.street);
    } else {
      statement.a(i + 16);
    }
    if (model.city != null) {
      statement.a(i + 17, model.city);
    } else {
      statement.a(i + 17);
    }
    if (model.state != null) {
      statement.a(i + 18, model.state);
    } else {
      statement.a(i + 18);
    }
    if (model.stateCode != null) {
      statement.a(i + 19, model.stateCode);
    } else {
      statement.a(i + 19);
    }
    if (model.zipCode != null) {
      statement.a(i + 20, model.zipCode);
    } else {
      statement.a(i + 20);
    }
    // Position 21 is radius, a REAL column in e(), even though it sits among TEXT location
    // columns.
    if (model.radius != null) {
      statement.a(i + 21, model.radius);
    } else {
      statement.a(i + 21);
    }
    if (model.neighborhood != null) {
      statement.a(i + 22, model.neighborhood);
    } else {
      statement.a(i + 22);
    }
    if (model.searchPoints != null) {
      statement.a(i + 23, model.searchPoints);
    } else {
      statement.a(i + 23);
    }
    if (model.priceMin != null) {
      statement.a(i + 24, model.priceMin);
    } else {
      statement.a(i + 24);
    }
    if (model.priceMax != null) {
      statement.a(i + 25, model.priceMax);
    } else {
      statement.a(i + 25);
    }
    if (model.bedsMin != null) {
      statement.a(i + 26, model.bedsMin);
    } else {
      statement.a(i + 26);
    }
    if (model.bedsMax != null) {
      statement.a(i + 27, model.bedsMax);
    } else {
      statement.a(i + 27);
    }
    if (model.bathsMin != null) {
      statement.a(i + 28, model.bathsMin);
    } else {
      statement.a(i + 28);
    }
    if (model.bathsMax != null) {
      statement.a(i + 29, model.bathsMax);
    } else {
      statement.a(i + 29);
    }
    if (model.sqftMin != null) {
      statement.a(i + 30, model.sqftMin);
    } else {
      statement.a(i + 30);
    }
    if (model.lotSqftMin != null) {
      statement.a(i + 31, model.lotSqftMin);
    } else {
      statement.a(i + 31);
    }
    if (model.ageMin != null) {
      statement.a(i + 32, model.ageMin);
    } else {
      statement.a(i + 32);
    }
    if (model.ageMax != null) {
      statement.a(i + 33, model.ageMax);
    } else {
      statement.a(i + 33);
    }
    if (model.daysOnMarket != null) {
      statement.a(i + 34, model.daysOnMarket);
    } else {
      statement.a(i + 34);
    }
    if (model.mlsId != null) {
      statement.a(i + 35, model.mlsId);
    } else {
      statement.a(i + 35);
    }
    if (model.sort != null) {
      statement.a(i + 36, model.sort);
    } else {
      statement.a(i + 36);
    }
    if (model.features != null) {
      statement.a(i + 37, model.features);
    } else {
      statement.a(i + 37);
    }
    if (model.mapiCommunityFeatures != null) {
      statement.a(i + 38, model.mapiCommunityFeatures);
    } else {
      statement.a(i + 38);
    }
    if (model.propType != null) {
      statement.a(i + 39, model.propType);
    } else {
      statement.a(i + 39);
    }
    if (model.propSubType != null) {
      statement.a(i + 40, model.propSubType);
    } else {
      statement.a(i + 40);
    }
    if (model.propStatus != null) {
      statement.a(i + 41, model.propStatus);
    } else {
      statement.a(i + 41);
    }
    // Positions 42 through 50 are the Boolean columns from reduced to cats, each converted as
    // saved was at position 2.
    Integer refReduced= null;
    if (model.reduced != null) {
      refReduced=((Integer) FlowManager.e(Boolean.class).b(model.reduced));
    }
    if (refReduced != null) {
      statement.a(i + 42, refReduced);
    } else {
      statement.a(i + 42);
    }
    Integer refIsNewListing= null;
    if (model.isNewListing != null) {
      refIsNewListing=((Integer) FlowManager.e(Boolean.class).b(model.isNewListing));
    }
    if (refIsNewListing != null) {
      statement.a(i + 43, refIsNewListing);
    } else {
      statement.a(i + 43);
    }
    Integer refIsNewConstruction= null;
    if (model.isNewConstruction != null) {
      refIsNewConstruction=((Integer) FlowManager.e(Boolean.class).b(model.isNewConstruction));
    }
    if (refIsNewConstruction != null) {
      statement.a(i + 44, refIsNewConstruction);
    } else {
      statement.a(i + 44);
    }
    Integer refIsRecentlySold= null;
    if (model.isRecentlySold != null) {
      refIsRecentlySold=((Integer) FlowManager.e(Boolean.class).b(model.isRecentlySold));
    }
    if (refIsRecentlySold != null) {
      statement.a(i + 45, refIsRecentlySold);
    } else {
      statement.a(i + 45);
    }
    Integer refIsPending= null;
    if (model.isPending != null) {
      refIsPending=((Integer) FlowManager.e(Boolean.class).b(model.isPending));
    }
    if (refIsPending != null) {
      statement.a(i + 46, refIsPending);
    } else {
      statement.a(i + 46);
    }
    Integer refIsForeclosure= null;
    if (model.isForeclosure != null) {
      refIsForeclosure=((Integer) FlowManager.e(Boolean.class).b(model.isForeclosure));
    }
    if (refIsForeclosure != null) {
      statement.a(i + 47, refIsForeclosure);
    } else {
      statement.a(i + 47);
    }
    Integer refRecentlyRemovedFromMls= null;
    if (model.recentlyRemovedFromMls != null) {
      refRecentlyRemovedFromMls=((Integer) FlowManager.e(Boolean.class).b(model.recentlyRemovedFromMls));
    }
    if (refRecentlyRemovedFromMls != null) {
      statement.a(i + 48, refRecentlyRemovedFromMls);
    } else {
      statement.a(i + 48);
    }
    Integer refDogs= null;
    if (model.dogs != null) {
      refDogs=((Integer) FlowManager.e(Boolean.class).b(model.dogs));
    }
    if (refDogs != null) {
      statement.a(i + 49, refDogs);
    } else {
      statement.a(i + 49);
    }
    Integer refCats= null;
    if (model.cats != null) {
      refCats=((Integer) FlowManager.e(Boolean.class).b(model.cats));
    }
    if (refCats != null) {
      statement.a(i + 50, refCats);
    } else {
      statement.a(i + 50);
    }
    // Positions 51 to 53 close the list with the Date columns, each converted through
    // dateConverter. The last offset, i + 53, must equal the number of columns in d().
    Long refCreatedDate= null;
    if (model.createdDate != null) {
      refCreatedDate=dateConverter.a(model.createdDate);
    }
    if (refCreatedDate != null) {
      statement.a(i + 51, refCreatedDate);
    } else {
      statement.a(i + 51);
    }
    Long refOpenHouseDateMin= null;
    if (model.openHouseDateMin != null) {
      refOpenHouseDateMin=dateConverter.a(model.openHouseDateMin);
    }
    if (refOpenHouseDateMin != null) {
      statement.a(i + 52, refOpenHouseDateMin);
    } else {
      statement.a(i + 52);
    }
    Long refOpenHouseDateMax= null;
    if (model.openHouseDateMax != null) {
      refOpenHouseDateMax=dateConverter.a(model.openHouseDateMax);
    }
    if (refOpenHouseDateMax != null) {
      statement.a(i + 53, refOpenHouseDateMax);
    } else {
      statement.a(i + 53);
    }
  }

  @Override
  public final String d() {
    // The id column is left out because the schema from e() declares it INTEGER PRIMARY KEY
    // AUTOINCREMENT, so SQLite assigns it on insert. The column order in this string is the
    // contract that bindToStatement's offsets follow.
    return "INSERT INTO `searches`(`search_id`,`saved`,`first_run_date`,`last_run_date`,`run_times`,`listings_viewed`,`member_id`,`search_title`,`mapi_resource_type`,`shape`,`sketch_points`,`lat_span`,`lon_span`,`center`,`address`,`street`,`city`,`state`,`state_code`,`zip_code`,`radius`,`neighborhood`,`search_points`,`price_min`,`price_max`,`beds_min`,`beds_max`,`baths_min`,`baths_max`,`sqft_min`,`lot_sqft_min`,`age_min`,`age_max`,`days_on_market`,`mls_id`,`sort`,`features`,`mapi_community_features`,`prop_type`,`prop_sub_type`,`prop_status`,`reduced`,`is_new_listing`,`is_new_construction`,`is_recently_sold`,`is_pending`,`is_foreclosure`,`recently_removed_from_mls`,`dogs`,`cats`,`created_date`,`open_house_date_min`,`open_house_date_max`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String e() {
    // IF NOT EXISTS makes this a no-op when the table is already there, so columns added to this
    // text do not reach an existing database through this statement. Column types here decide
    // which cursor getter loadFromCursor uses: TEXT with getString, INTEGER with getInt or
    // getLong, and REAL with getFloat.
    return "CREATE TABLE IF NOT EXISTS `searches`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`search_id` TEXT,`saved` INTEGER,`first_run_date` INTEGER,`last_run_date` INTEGER,`run_times` INTEGER,`listings_viewed` INTEGER,`member_id` TEXT,`search_title` TEXT,`mapi_resource_type` TEXT,`shape` TEXT,`sketch_points` TEXT,`lat_span` TEXT,`lon_span` TEXT,`center` TEXT,`address` TEXT,`street` TEXT,`city` TEXT,`state` TEXT,`state_code` TEXT,`zip_code` TEXT,`radius` REAL,`neighborhood` TEXT,`search_points` TEXT,`price_min` INTEGER,`price_max` INTEGER,`beds_min` INTEGER,`beds_max` INTEGER,`baths_min` REAL,`baths_max` REAL,`sqft_min` INTEGER,`lot_sqft_min` INTEGER,`age_min` INTEGER,`age_max` INTEGER,`days_on_market` INTEGER,`mls_id` TEXT,`sort` TEXT,`features` TEXT,`mapi_community_features` TEXT,`prop_type` TEXT,`prop_sub_type` TEXT,`prop_status` TEXT,`reduced` INTEGER,`is_new_listing` INTEGER,`is_new_construction` INTEGER,`is_recently_sold` INTEGER,`is_pending` INTEGER,`is_foreclosure` INTEGER,`recently_removed_from_mls` INTEGER,`dogs` INTEGER,`cats` INTEGER,`created_date` INTEGER,`open_house_date_min` INTEGER,`open_house_date_max` INTEGER);";
  }

  /**
   * Looks each column up by name, so the cursor's column order does not matter and a partial
   * projection works. Every field is assigned on each call: a missing column (index -1) or a NULL
   * value gives null, or 0 for id, runTimes and listingsViewed. For example, a cursor holding only
   * id and city fills those two fields and clears all the rest on a reused model.
   */
  public final void loadFromCursor(Cursor cursor, SearchRow model) {
    // An id that is missing or NULL becomes 0. exists then reports false without querying, because
    // it requires a positive id.
    int index_id= cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id=cursor.getInt(index_id);
    } else {
      model.id=0;
    }
    int index_search_id= cursor.getColumnIndex("search_id");
    if (index_search_id != -1 && !cursor.isNull(index_search_id)) {
      model.searchId=cursor.getString(index_search_id);
    } else {
      model.searchId=null;
    }
    int index_saved= cursor.getColumnIndex("saved");
    if (index_saved != -1 && !cursor.isNull(index_saved)) {
      // The stored int is handed to the object FlowManager.e(Boolean.class) returns, and the
      // result is cast back to Boolean. This mirrors the write side in bindToContentValues and
      // bindToStatement.
      model.saved=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_saved)));
    } else {
      model.saved=null;
    }
    int index_first_run_date= cursor.getColumnIndex("first_run_date");
    if (index_first_run_date != -1 && !cursor.isNull(index_first_run_date)) {
      // The column is read as a long and turned back into a Date by dateConverter, the reverse of
      // the write path.
      model.firstRunDate=dateConverter.a(cursor.getLong(index_first_run_date));
    } else {
      model.firstRunDate=null;
    }
    int index_last_run_date= cursor.getColumnIndex("last_run_date");
    if (index_last_run_date != -1 && !cursor.isNull(index_last_run_date)) {
      model.lastRunDate=dateConverter.a(cursor.getLong(index_last_run_date));
    } else {
      model.lastRunDate=null;
    }
    int index_run_times= cursor.getColumnIndex("run_times");
    if (index_run_times != -1 && !cursor.isNull(index_run_times)) {
      // Here a NULL or missing column gives 0L rather than null, unlike most other fields, so the
      // model cannot tell a stored NULL from a stored 0.
      model.runTimes=cursor.getLong(index_run_times);
    } else {
      model.runTimes=0L;
    }
    int index_listings_viewed= cursor.getColumnIndex("listings_viewed");
    if (index_listings_viewed != -1 && !cursor.isNull(index_listings_viewed)) {
      model.listingsViewed=cursor.getLong(index_listings_viewed);
    } else {
      model.listingsViewed=0L;
    }
    int index_member_id= cursor.getColumnIndex("member_id");
    if (index_member_id != -1 && !cursor.isNull(index_member_id)) {
      model.memberId=cursor.getString(index_member_id);
    } else {
      model.memberId=null;
    }
    int index_search_title= cursor.getColumnIndex("search_title");
    if (index_search_title != -1 && !cursor.isNull(index_search_title)) {
      model.searchTitle=cursor.getString(index_search_title);
    } else {
      model.searchTitle=null;
    }
    int index_mapi_resource_type= cursor.getColumnIndex("mapi_resource_type");
    if (index_mapi_resource_type != -1 && !cursor.isNull(index_mapi_resource_type)) {
      model.mapiResourceType=cursor.getString(index_mapi_resource_type);
    } else {
      model.mapiResourceType=null;
    }
    int index_shape= cursor.getColumnIndex("shape");
    if (index_shape != -1 && !cursor.isNull(index_shape)) {
      model.shape=cursor.getString(index_shape);
    } else {
      model.shape=null;
    }
    int index_sketch_points= cursor.getColumnIndex("sketch_points");
    if (index_sketch_points != -1 && !cursor.isNull(index_sketch_points)) {
      model.sketchPoints=cursor.getString(index_sketch_points);
    } else {
      model.sketchPoints=null;
    }
    // latSpan, lonSpan and center are read as strings, matching their TEXT columns.
    int index_lat_span= cursor.getColumnIndex("lat_span");
    if (index_lat_span != -1 && !cursor.isNull(index_lat_span)) {
      model.latSpan=cursor.getString(index_lat_span);
    } else {
      model.latSpan=null;
    }
    int index_lon_span= cursor.getColumnIndex("lon_span");
    if (index_lon_span != -1 && !cursor.isNull(index_lon_span)) {
      model.lonSpan=cursor.getString(index_lon_span);
    } else {
      model.lonSpan=null;
    }
    int index_center= cursor.getColumnIndex("center");
    if (index_center != -1 && !cursor.isNull(index_center)) {
      model.center=cursor.getString(index_center);
    } else {
      model.center=null;
    }
    int index_address= cursor.getColumnIndex("address");
    if (index_address != -1 && !cursor.isNull(index_address)) {
      model.address=cursor.getString(index_address);
    } else {
      model.address=null;
    }
    int index_street= cursor.getColumnIndex("street");
    if (index_street != -1 && !cursor.isNull(index_street)) {
      model.street=cursor.getString(index_street);
    } else {
      model.street=null;
    }
    int index_city= cursor.getColumnIndex("city");
    if (index_city != -1 && !cursor.isNull(index_city)) {
      model.city=cursor.getString(index_city);
    } else {
      model.city=null;
    }
    int index_state= cursor.getColumnIndex("state");
    if (index_state != -1 && !cursor.isNull(index_state)) {
      model.state=cursor.getString(index_state);
    } else {
      model.state=null;
    }
    int index_state_code= cursor.getColumnIndex("state_code");
    if (index_state_code != -1 && !cursor.isNull(index_state_code)) {
      model.stateCode=cursor.getString(index_state_code);
    } else {
      model.stateCode=null;
    }
    int index_zip_code= cursor.getColumnIndex("zip_code");
    if (index_zip_code != -1 && !cursor.isNull(index_zip_code)) {
      model.zipCode=cursor.getString(index_zip_code);
    } else {
      model.zipCode=null;
    }
    int index_radius= cursor.getColumnIndex("radius");
    if (index_radius != -1 && !cursor.isNull(index_radius)) {
      // radius is read with getFloat from a REAL column.
      model.radius=cursor.getFloat(index_radius);
    } else {
      model.radius=null;
    }
    int index_neighborhood= cursor.getColumnIndex("neighborhood");
    if (index_neighborhood != -1 && !cursor.isNull(index_neighborhood)) {
      model.neighborhood=cursor.getString(index_neighborhood);
    } else {
      model.neighborhood=null;
    }
    int index_search_points= cursor.getColumnIndex("search_points");
    if (index_search_points != -1 && !cursor.isNull(index_search_points)) {
      model.searchPoints=cursor.getString(index_search_points);
    } else {
      model.searchPoints=null;
    }
    int index_price_min= cursor.getColumnIndex("price_min");
    if (index_price_min != -1 && !cursor.isNull(index_price_min)) {
      // The price bounds are read with getInt from INTEGER columns; a NULL stays null rather than
      // becoming 0.
      model.priceMin=cursor.getInt(index_price_min);
    } else {
      model.priceMin=null;
    }
    int index_price_max= cursor.getColumnIndex("price_max");
    if (index_price_max != -1 && !cursor.isNull(index_price_max)) {
      model.priceMax=cursor.getInt(index_price_max);
    } else {
      model.priceMax=null;
    }
    int index_beds_min= cursor.getColumnIndex("beds_min");
    if (index_beds_min != -1 && !cursor.isNull(index_beds_min)) {
      model.bedsMin=cursor.getInt(index_beds_min);
    } else {
      model.bedsMin=null;
    }
    int index_beds_max= cursor.getColumnIndex("beds_max");
    if (index_beds_max != -1 && !cursor.isNull(index_beds_max)) {
      model.bedsMax=cursor.getInt(index_beds_max);
    } else {
      model.bedsMax=null;
    }
    int index_baths_min= cursor.getColumnIndex("baths_min");
    if (index_baths_min != -1 && !cursor.isNull(index_baths_min)) {
      // The bath bounds are REAL columns, so getFloat keeps fractional values that an integer read
      // would drop.
      model.bathsMin=cursor.getFloat(index_baths_min);
    } else {
      model.bathsMin=null;
    }
    int index_baths_max= cursor.getColumnIndex("baths_max");
    if (index_baths_max != -1 && !cursor.isNull(index_baths_max)) {
      model.bathsMax=cursor.getFloat(index_baths_max);
    } else {
      model.bathsMax=null;
    }
    int index_sqft_min= cursor.getColumnIndex("sqft_min");
    if (index_sqft_min != -1 && !cursor.isNull(index_sqft_min)) {
      model.sqftMin=cursor.getInt(index_sqft_min);
    } else {
      model.sqftMin=null;
    }
    int index_lot_sqft_min= cursor.getColumnIndex("lot_sqft_min");
    if (index_lot_sqft_min != -1 && !cursor.isNull(index_lot_sqft_min)) {
      model.lotSqftMin=cursor.getInt(index_lot_sqft_min);
    } else {
      model.lotSqftMin=null;
    }
    int index_age_min= cursor.getColumnIndex("age_min");
    if (index_age_min != -1 && !cursor.isNull(index_age_min)) {
      model.ageMin=cursor.getInt(index_age_min);
    } else {
      model.ageMin=null;
    }
    int index_age_max= cursor.getColumnIndex("age_max");
    if (index_age_max != -1 && !cursor.isNull(index_age_max)) {
      model.ageMax=cursor.getInt(index_age_max);
    } else {
      model.ageMax=null;
    }
    int index_days_on_market= cursor.getColumnIndex("days_on_market");
    if (index_days_on_market != -1 && !cursor.isNull(index_days_on_market)) {
      model.daysOnMarket=cursor.getInt(index_days_on_market);
    } else {
      model.daysOnMarket=null;
    }
    int index_mls_id= cursor.getColumnIndex("mls_id");
    if (index_mls_id != -1 && !cursor.isNull(index_mls_id)) {
      model.mlsId=cursor.getString(index_mls_id);
    } else {
      model.mlsId=null;
    }
    int index_sort= cursor.getColumnIndex("sort");
    if (index_sort != -1 && !cursor.isNull(index_sort)) {
      model.sort=cursor.getString(index_sort);
    } else {
      model.sort=null;
    }
    int index_features= cursor.getColumnIndex("features");
    if (index_features != -1 && !cursor.isNull(index_features)) {
      model.features=cursor.getString(index_features);
    } else {
      model.features=null;
    }
    int index_mapi_community_features= cursor.getColumnIndex("mapi_community_features");
    if (index_mapi_community_features != -1 && !cursor.isNull(index_mapi_community_features)) {
      model.mapiCommunityFeatures=cursor.getString(index_mapi_community_features);
    } else {
      model.mapiCommunityFeatures=null;
    }
    int index_prop_type= cursor.getColumnIndex("prop_type");
    if (index_prop_type != -1 && !cursor.isNull(index_prop_type)) {
      model.propType=cursor.getString(index_prop_type);
    } else {
      model.propType=null;
    }
    int index_prop_sub_type= cursor.getColumnIndex("prop_sub_type");
    if (index_prop_sub_type != -1 && !cursor.isNull(index_prop_sub_type)) {
      model.propSubType=cursor.getString(index_prop_sub_type);
    } else {
      model.propSubType=null;
    }
    int index_prop_status= cursor.getColumnIndex("prop_status");
    if (index_prop_status != -1 && !cursor.isNull(index_prop_status)) {
      model.propStatus=cursor.getString(index_prop_status);
    } else {
      model.propStatus=null;
    }
    // The nine Boolean columns after propStatus go through the same int-to-Boolean path as saved.
    // A NULL stays null, so an unset flag is kept distinct from false.
    int index_reduced= cursor.getColumnIndex("reduced");
    if (index_reduced != -1 && !cursor.isNull(index_reduced)) {
      model.reduced=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_reduced)));
    } else {
      model.reduced=null;
    }
    int index_is_new_listing= cursor.getColumnIndex("is_new_listing");
    if (index_is_new_listing != -1 && !cursor.isNull(index_is_new_listing)) {
      model.isNewListing=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_is_new_listing)));
    } else {
      model.isNewListing=null;
    }
    int index_is_new_construction= cursor.getColumnIndex("is_new_construction");
    if (index_is_new_construction != -1 && !cursor.isNull(index_is_new_construction)) {
      model.isNewConstruction=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_is_new_construction)));
    } else {
      model.isNewConstruction=null;
    }
    int index_is_recently_sold= cursor.getColumnIndex("is_recently_sold");
    if (index_is_recently_sold != -1 && !cursor.isNull(index_is_recently_sold)) {
      model.isRecentlySold=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_is_recently_sold)));
    } else {
      model.isRecentlySold=null;
    }
    int index_is_pending= cursor.getColumnIndex("is_pending");
    if (index_is_pending != -1 && !cursor.isNull(index_is_pending)) {
      model.isPending=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_is_pending)));
    } else {
      model.isPending=null;
    }
    int index_is_foreclosure= cursor.getColumnIndex("is_foreclosure");
    if (index_is_foreclosure != -1 && !cursor.isNull(index_is_foreclosure)) {
      model.isForeclosure=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_is_foreclosure)));
    } else {
      model.isForeclosure=null;
    }
    int index_recently_removed_from_mls= cursor.getColumnIndex("recently_removed_from_mls");
    if (index_recently_removed_from_mls != -1 && !cursor.isNull(index_recently_removed_from_mls)) {
      model.recentlyRemovedFromMls=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_recently_removed_from_mls)));
    } else {
      model.recentlyRemovedFromMls=null;
    }
    int index_dogs= cursor.getColumnIndex("dogs");
    if (index_dogs != -1 && !cursor.isNull(index_dogs)) {
      model.dogs=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_dogs)));
    } else {
      model.dogs=null;
    }
    int index_cats= cursor.getColumnIndex("cats");
    if (index_cats != -1 && !cursor.isNull(index_cats)) {
      model.cats=((Boolean) FlowManager.e(Boolean.class).a(cursor.getInt(index_cats)));
    } else {
      model.cats=null;
    }
    // The three trailing Date columns use the same long-to-Date path as firstRunDate.
    int index_created_date= cursor.getColumnIndex("created_date");
    if (index_created_date != -1 && !cursor.isNull(index_created_date)) {
      model.createdDate=dateConverter.a(cursor.getLong(index_created_date));
    } else {
      model.createdDate=null;
    }
    int index_open_house_date_min= cursor.getColumnIndex("open_house_date_min");
    if (index_open_house_date_min != -1 && !cursor.isNull(index_open_house_date_min)) {
      model.openHouseDateMin=dateConverter.a(cursor.getLong(index_open_house_date_min));
    } else {
      model.openHouseDateMin=null;
    }
    int index_open_house_date_max= cursor.getColumnIndex("open_house_date_max");
    if (index_open_house_date_max != -1 && !cursor.isNull(index_open_house_date_max)) {
      model.openHouseDateMax=dateConverter.a(cursor.getLong(index_open_house_date_max));
    } else {
      model.openHouseDateMax=null;
    }
  }

  /**
   * Because of the short-circuit &&, a model with id 0 or below returns false and builds no query.
   * Otherwise the chained Select, limited by the id condition from getPrimaryConditionGroup and
   * run against wrapper, must yield a value above zero for the row to count as present.
   */
  public final boolean exists(SearchRow model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.a(new IProperty[0])).a(SearchRow.class).a(new SQLCondition[]{getPrimaryConditionGroup(model)
    }).a(wrapper) > 0;
  }

  /**
   * Builds a group holding a single condition on the id column from model.id. exists and the
   * untyped a(Model) both rely on it, so the id alone decides which row a model matches.
   */
  public final ConditionGroup getPrimaryConditionGroup(SearchRow model) {
    ConditionGroup conditionGroup= ConditionGroup.i();
    conditionGroup.a(SearchRow_Table.id.a(model.id));
    return conditionGroup;
  }

  /**
   * Returns an empty SearchRow whose fields keep their initial values until loadFromCursor assigns
   * them.
   */
  public final SearchRow newInstance() {
    return new SearchRow();
  }
}
