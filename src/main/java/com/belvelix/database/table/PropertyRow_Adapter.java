/*
 * Maps PropertyRow objects to and from the `property_row` SQLite table for the DBFlow ModelAdapter
 * base class. The overrides that take a Model only cast it to PropertyRow and forward to the typed
 * methods below, so those typed methods hold all the column logic. Writing goes through
 * ContentValues (bindContentValues, with or without id) or through a prepared statement whose slot
 * order follows the INSERT text in d(). Reading goes through readCursor, which finds columns by
 * name. One DateConverter field, set in the constructor, is shared by every write and read of the
 * three Date fields.
 */
package com.belvelix.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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

public final class PropertyRow_Adapter extends ModelAdapter {
  /**
   * Set once in the constructor and never reassigned. It is shared by bindContentValues,
   * bindStatement and readCursor for the removedFromMlsDate, soldDate and openHouseStartDate
   * columns.
   */
  private final DateConverter global_Typeconverter_DateConverter;

  /**
   * Casts and delegates to createPrimaryCondition. A Model that is not a PropertyRow throws
   * ClassCastException here, as it does in every casting overload below.
   */
  @Override
  public ConditionGroup a(Model model) {
    return createPrimaryCondition((PropertyRow) model);
  }

  /**
   * Delegates to the variant that includes id, so the values from this entry point also carry the
   * id column, as NULL when model.id is null.
   */
  @Override
  public void a(ContentValues values, Model model) {
    bindContentValuesWithId(values, (PropertyRow) model);
  }

  /**
   * Forwards to readCursor, which overwrites every mapped field of the given model, not only the
   * fields the cursor actually holds.
   */
  @Override
  public void a(Cursor cursor, Model model) {
    readCursor(cursor, (PropertyRow) model);
  }

  /**
   * Forwards to setRowId, which calls longValue() on id, so a null id throws NullPointerException.
   */
  @Override
  public void a(Model model, Number id) {
    setRowId((PropertyRow) model, id);
  }

  /**
   * Passes start through unchanged; bindStatement adds 1 to 45 to it for the slot positions.
   */
  @Override
  public void a(DatabaseStatement statement, Model model, int start) {
    bindStatement(statement, (PropertyRow) model, start);
  }

  /**
   * Forwards to exists; the id range check and the query are both there.
   */
  @Override
  public boolean a(Model model, DatabaseWrapper wrapper) {
    return exists((PropertyRow) model, wrapper);
  }

  /**
   * Each call returns a new, empty PropertyRow via newInstance.
   */
  @Override
  public Model c() {
    return newInstance();
  }

  /**
   * The base class receives the database definition. The holder is consulted only here, with
   * Date.class as the key, and its result is cast to DateConverter.
   */
  public  PropertyRow_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    
    global_Typeconverter_DateConverter = (DateConverter) holder.a(Date.class);
  }

  @Override
  public final Class<PropertyRow> a() {
    return PropertyRow.class;
  }

  /**
   * The name is returned wrapped in backticks, the same quoting that d() and e() use for the
   * table.
   */
  @Override
  public final String b() {
    return "`property_row`";
  }

  /**
   * Stores only the long value of id, so a Double such as 12.9 would become 12 through
   * longValue().
   */
  public final void setRowId(PropertyRow model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Puts all 45 non-id columns into the map. A nullable field that is null becomes an explicit
   * NULL rather than a missing key, so every column is always present.
   */
  public final void bindContentValues(ContentValues values, PropertyRow model) {
    if (model.memberId != null) {
      // Keys here come from PropertyRow_Table, while readCursor uses literal column names; both
      // must spell the same column for a field to survive a round trip.
      values.put(PropertyRow_Table.member_id.h(), model.memberId);
    } else {
      values.putNull(PropertyRow_Table.member_id.h());
    }
    if (model.propertyId != null) {
      values.put(PropertyRow_Table.property_id.h(), model.propertyId);
    } else {
      values.putNull(PropertyRow_Table.property_id.h());
    }
    if (model.listingId != null) {
      values.put(PropertyRow_Table.listing_id.h(), model.listingId);
    } else {
      values.putNull(PropertyRow_Table.listing_id.h());
    }
    if (model.planId != null) {
      values.put(PropertyRow_Table.plan_id.h(), model.planId);
    } else {
      values.putNull(PropertyRow_Table.plan_id.h());
    }
    if (model.udbListingId != null) {
      values.put(PropertyRow_Table.udb_listing_id.h(), model.udbListingId);
    } else {
      values.putNull(PropertyRow_Table.udb_listing_id.h());
    }
    if (model.communityId != null) {
      values.put(PropertyRow_Table.community_id.h(), model.communityId);
    } else {
      values.putNull(PropertyRow_Table.community_id.h());
    }
    if (model.address != null) {
      values.put(PropertyRow_Table.address.h(), model.address);
    } else {
      values.putNull(PropertyRow_Table.address.h());
    }
    if (model.addressWithNeighborhood != null) {
      values.put(PropertyRow_Table.address_with_neighborhood.h(), model.addressWithNeighborhood);
    } else {
      values.putNull(PropertyRow_Table.address_with_neighborhood.h());
    }
    if (model.name != null) {
      values.put(PropertyRow_Table.name.h(), model.name);
    } else {
      values.putNull(PropertyRow_Table.name.h());
    }
    if (model.lat != null) {
      values.put(PropertyRow_Table.lat.h(), model.lat);
    } else {
      values.putNull(PropertyRow_Table.lat.h());
    }
    if (model.lon != null) {
      values.put(PropertyRow_Table.lon.h(), model.lon);
    } else {
      values.putNull(PropertyRow_Table.lon.h());
    }
    if (model.propStatus != null) {
      values.put(PropertyRow_Table.prop_status.h(), model.propStatus);
    } else {
      values.putNull(PropertyRow_Table.prop_status.h());
    }
    if (model.propType != null) {
      values.put(PropertyRow_Table.prop_type.h(), model.propType);
    } else {
      values.putNull(PropertyRow_Table.prop_type.h());
    }
    if (model.source != null) {
      values.put(PropertyRow_Table.source.h(), model.source);
    } else {
      values.putNull(PropertyRow_Table.source.h());
    }
    if (model.shortPrice != null) {
      values.put(PropertyRow_Table.short_price.h(), model.shortPrice);
    } else {
      values.putNull(PropertyRow_Table.short_price.h());
    }
    if (model.price != null) {
      values.put(PropertyRow_Table.price.h(), model.price);
    } else {
      values.putNull(PropertyRow_Table.price.h());
    }
    // priceRaw is put without a null check, unlike the fields around it. readCursor restores it as
    // 0 when the column is NULL or missing, and it does the same for sqftRaw and photoCount.
    values.put(PropertyRow_Table.price_raw.h(), model.priceRaw);
    if (model.beds != null) {
      values.put(PropertyRow_Table.beds.h(), model.beds);
    } else {
      values.putNull(PropertyRow_Table.beds.h());
    }
    if (model.baths != null) {
      values.put(PropertyRow_Table.baths.h(), model.baths);
    } else {
      values.putNull(PropertyRow_Table.baths.h());
    }
    if (model.bathsFull != null) {
      values.put(PropertyRow_Table.baths_full.h(), model.bathsFull);
    } else {
      values.putNull(PropertyRow_Table.baths_full.h());
    }
    if (model.bathsHalf != null) {
      values.put(PropertyRow_Table.baths_half.h(), model.bathsHalf);
    } else {
      values.putNull(PropertyRow_Table.baths_half.h());
    }
    if (model.lotSize != null) {
      values.put(PropertyRow_Table.lot_size.h(), model.lotSize);
    } else {
      values.putNull(PropertyRow_Table.lot_size.h());
    }
    if (model.sqft != null) {
      values.put(PropertyRow_Table.sqft.h(), model.sqft);
    } else {
      values.putNull(PropertyRow_Table.sqft.h());
    }
    values.put(PropertyRow_Table.sqft_raw.h(), model.sqftRaw);
    if (model.photo != null) {
      values.put(PropertyRow_Table.photo.h(), model.photo);
    } else {
      values.putNull(PropertyRow_Table.photo.h());
    }
    values.put(PropertyRow_Table.photo_count.h(), model.photoCount);
    if (model.petPolicy != null) {
      values.put(PropertyRow_Table.pet_policy.h(), model.petPolicy);
    } else {
      values.putNull(PropertyRow_Table.pet_policy.h());
    }
    // Booleans are stored as integers: true becomes 1 and false becomes 0.
    values.put(PropertyRow_Table.is_turbo.h(), model.isTurbo ? 1 : 0);
    if (model.turboCompaignId != null) {
      values.put(PropertyRow_Table.turbo_compaign_id.h(), model.turboCompaignId);
    } else {
      values.putNull(PropertyRow_Table.turbo_compaign_id.h());
    }
    if (model.agentPhoto != null) {
      values.put(PropertyRow_Table.agent_photo.h(), model.agentPhoto);
    } else {
      values.putNull(PropertyRow_Table.agent_photo.h());
    }
    if (model.agentName != null) {
      values.put(PropertyRow_Table.agent_name.h(), model.agentName);
    } else {
      values.putNull(PropertyRow_Table.agent_name.h());
    }
    if (model.advertiserId != null) {
      values.put(PropertyRow_Table.advertiser_id.h(), model.advertiserId);
    } else {
      values.putNull(PropertyRow_Table.advertiser_id.h());
    }
    if (model.officeName != null) {
      values.put(PropertyRow_Table.office_name.h(), model.officeName);
    } else {
      values.putNull(PropertyRow_Table.office_name.h());
    }
    // The remaining nine flags use the same 1/0 encoding, in the same order as the INSERT column
    // list.
    values.put(PropertyRow_Table.is_showcase.h(), model.isShowcase ? 1 : 0);
    values.put(PropertyRow_Table.is_cobroker.h(), model.isCobroker ? 1 : 0);
    values.put(PropertyRow_Table.is_new_listing.h(), model.isNewListing ? 1 : 0);
    values.put(PropertyRow_Table.is_foreclosure.h(), model.isForeclosure ? 1 : 0);
    values.put(PropertyRow_Table.is_pending.h(), model.isPending ? 1 : 0);
    values.put(PropertyRow_Table.recently_removed_from_mls.h(), model.recentlyRemovedFromMls ? 1 : 0);
    values.put(PropertyRow_Table.price_reduced.h(), model.priceReduced ? 1 : 0);
    values.put(PropertyRow_Table.is_expired.h(), model.isExpired ? 1 : 0);
    values.put(PropertyRow_Table.has_specials.h(), model.hasSpecials ? 1 : 0);
    // A null Date short-circuits to null without calling the converter, and the Long check below
    // also covers a converter result of null. The same pattern repeats for soldDate and
    // openHouseStartDate.
    Long refS = model.removedFromMlsDate != null ? global_Typeconverter_DateConverter.a(model.removedFromMlsDate) : null;
    if (refS != null) {
      values.put(PropertyRow_Table.removed_from_mls_date.h(), refS);
    } else {
      values.putNull(PropertyRow_Table.removed_from_mls_date.h());
    }
    Long refT = model.soldDate != null ? global_Typeconverter_DateConverter.a(model.soldDate) : null;
    if (refT != null) {
      values.put(PropertyRow_Table.sold_date.h(), refT);
    } else {
      values.putNull(PropertyRow_Table.sold_date.h());
    }
    Long refU = model.openHouseStartDate != null ? global_Typeconverter_DateConverter.a(model.openHouseStartDate) : null;
    if (refU != null) {
      values.put(PropertyRow_Table.open_house_start_date.h(), refU);
    } else {
      values.putNull(PropertyRow_Table.open_house_start_date.h());
    }
  }

  /**
   * Writes id first, as NULL when unset, then the other 45 columns through bindContentValues. This
   * is the variant the a(ContentValues, Model) override uses.
   */
  public final void bindContentValuesWithId(ContentValues values, PropertyRow model) {
    if (model.id != null) {
      values.put(PropertyRow_Table.id.h(), model.id);
    } else {
      values.putNull(PropertyRow_Table.id.h());
    }
    this.bindContentValues(values, model);
  }

  /**
   * Fills the statement for the INSERT text from d(). Offsets start + 1 to start + 45 follow that
   * column list exactly: with start 0, memberId goes to slot 1 and openHouseStartDate to slot 45.
   * A null field gets the one-argument call at its slot instead of the value call. Adding,
   * removing or reordering a column means changing this method, bindContentValues, readCursor, d()
   * and e() together.
   */
  public final void bindStatement(DatabaseStatement statement, PropertyRow model, int start) {
    if (model.memberId != null) {
      statement.a(start + 1, model.memberId);
    } else {
      statement.a(start + 1);
    }
    if (model.propertyId != null) {
      statement.a(start + 2, model.propertyId);
    } else {
      statement.a(start + 2);
    }
    if (model.listingId != null) {
      statement.a(start + 3, model.listingId);
    } else {
      statement.a(start + 3);
    }
    if (model.planId != null) {
      statement.a(start + 4, model.planId);
    } else {
      statement.a(start + 4);
    }
    if (model.udbListingId != null) {
      statement.a(start + 5, model.udbListingId);
    } else {
      statement.a(start + 5);
    }
    if (model.communityId != null) {
      statement.a(start + 6, model.communityId);
    } else {
      statement.a(start + 6);
    }
    if (model.address != null) {
      statement.a(start + 7, model.address);
    } else {
      statement.a(start + 7);
    }
    if (model.addressWithNeighborhood != null) {
      statement.a(start + 8, model.addressWithNeighborhood);
    } else {
      statement.a(start + 8);
    }
    if (model.name != null) {
      statement.a(start + 9, model.name);
    } else {
      statement.a(start + 9);
    }
    if (model.lat != null) {
      statement.a(start + 10, model.lat);
    } else {
      statement.a(start + 10);
    }
    if (model.lon != null) {
      statement.a(start + 11, model.lon);
    } else {
      statement.a(start + 11);
    }
    if (model.propStatus != null) {
      statement.a(start + 12, model.propStatus);
    } else {
      statement.a(start + 12);
    }
    if (model.propType != null) {
      statement.a(start + 13, model.propType);
    } else {
      statement.a(start + 13);
    }
    if (model.source != null) {
      statement.a(start + 14, model.source);
    } else {
      statement.a(start + 14);
    }
    if (model.shortPrice != null) {
      statement.a(start + 15, model.shortPrice);
    } else {
      statement.a(start + 15);
    }
    if (model.price != null) {
      statement.a(start + 16, model.price);
    } else {
      statement.a(start + 16);
    }
    // priceRaw, sqftRaw (slot 24) and photoCount (slot 26) are passed straight through with no
    // null branch.
    statement.a(start + 17, model.priceRaw);
    if (model.beds != null) {
      statement.a(start + 18, model.beds);
    } else {
      statement.a(start + 18);
    }
    if (model.baths != null) {
      statement.a(start + 19, model.baths);
    } else {
      statement.a(start + 19);
    }
    // bathsFull and bathsHalf are unboxed with intValue() here, while the ContentValues path
    // passes the object as it is.
    if (model.bathsFull != null) {
      statement.a(start + 20, model.bathsFull.intValue());
    } else {
      statement.a(start + 20);
    }
    if (model.bathsHalf != null) {
      statement.a(start + 21, model.bathsHalf.intValue());
    } else {
      statement.a(start + 21);
    }
    if (model.lotSize != null) {
      statement.a(start + 22, model.lotSize);
    } else {
      statement.a(start + 22);
    }
    if (model.sqft != null) {
      statement.a(start + 23, model.sqft);
    } else {
      statement.a(start + 23);
    }
    statement.a(start + 24, model.sqftRaw);
    if (model.photo != null) {
      statement.a(start + 25, model.photo);
    } else {
      statement.a(start + 25);
    }
    statement.a(start + 26, model.photoCount);
    if (model.petPolicy != null) {
      statement.a(start + 27, model.petPolicy);
    } else {
      statement.a(start + 27);
    }
    // Flags go in as 1L or 0L, matching the 1/0 written to ContentValues.
    statement.a(start + 28, model.isTurbo ? 1L : 0L);
    if (model.turboCompaignId != null) {
      statement.a(start + 29, model.turboCompaignId);
    } else {
      statement.a(start + 29);
    }
    if (model.agentPhoto != null) {
      statement.a(start + 30, model.agentPhoto);
    } else {
      statement.a(start + 30);
    }
    if (model.agentName != null) {
      statement.a(start + 31, model.agentName);
    } else {
      statement.a(start + 31);
    }
    if (model.advertiserId != null) {
      statement.a(start + 32, model.advertiserId);
    } else {
      statement.a(start + 32);
    }
    if (model.officeName != null) {
      statement.a(start + 33, model.officeName);
    } else {
      statement.a(start + 33);
    }
    // Slots 34 to 42 hold the nine remaining flags, in the order of the INSERT column list.
    statement.a(start + 34, model.isShowcase ? 1L : 0L);
    statement.a(start + 35, model.isCobroker ? 1L : 0L);
    statement.a(start + 36, model.isNewListing ? 1L : 0L);
    statement.a(start + 37, model.isForeclosure ? 1L : 0L);
    statement.a(start + 38, model.isPending ? 1L : 0L);
    statement.a(start + 39, model.recentlyRemovedFromMls ? 1L : 0L);
    statement.a(start + 40, model.priceReduced ? 1L : 0L);
    statement.a(start + 41, model.isExpired ? 1L : 0L);
    statement.a(start + 42, model.hasSpecials ? 1L : 0L);
    // Same Date-to-Long step as in bindContentValues, which gives slots 43 to 45 for the three
    // dates.
    Long refS = model.removedFromMlsDate != null ? global_Typeconverter_DateConverter.a(model.removedFromMlsDate) : null;
    if (refS != null) {
      statement.a(start + 43, refS);
    } else {
      statement.a(start + 43);
    }
    Long refT = model.soldDate != null ? global_Typeconverter_DateConverter.a(model.soldDate) : null;
    if (refT != null) {
      statement.a(start + 44, refT);
    } else {
      statement.a(start + 44);
    }
    Long refU = model.openHouseStartDate != null ? global_Typeconverter_DateConverter.a(model.openHouseStartDate) : null;
    if (refU != null) {
      statement.a(start + 45, refU);
    } else {
      statement.a(start + 45);
    }
  }

  /**
   * The column list omits id, so SQLite assigns the AUTOINCREMENT key. The order here is the order
   * that bindStatement's offsets depend on.
   */
  @Override
  public final String d() {
    return "INSERT INTO `property_row`(`member_id`,`property_id`,`listing_id`,`plan_id`,`udb_listing_id`,`community_id`,`address`,`address_with_neighborhood`,`name`,`lat`,`lon`,`prop_status`,`prop_type`,`source`,`short_price`,`price`,`price_raw`,`beds`,`baths`,`baths_full`,`baths_half`,`lot_size`,`sqft`,`sqft_raw`,`photo`,`photo_count`,`pet_policy`,`is_turbo`,`turbo_compaign_id`,`agent_photo`,`agent_name`,`advertiser_id`,`office_name`,`is_showcase`,`is_cobroker`,`is_new_listing`,`is_foreclosure`,`is_pending`,`recently_removed_from_mls`,`price_reduced`,`is_expired`,`has_specials`,`removed_from_mls_date`,`sold_date`,`open_house_start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * IF NOT EXISTS makes this do nothing when property_row already exists, so editing this text
   * does not change the columns of a table already created. Strings map to TEXT, lat and lon to
   * REAL, and ids, counts, flags and dates to INTEGER.
   */
  @Override
  public final String e() {
    return "CREATE TABLE IF NOT EXISTS `property_row`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`member_id` TEXT,`property_id` INTEGER,`listing_id` INTEGER,`plan_id` INTEGER,`udb_listing_id` INTEGER,`community_id` INTEGER,`address` TEXT,`address_with_neighborhood` TEXT,`name` TEXT,`lat` REAL,`lon` REAL,`prop_status` TEXT,`prop_type` TEXT,`source` TEXT,`short_price` TEXT,`price` TEXT,`price_raw` INTEGER,`beds` TEXT,`baths` TEXT,`baths_full` INTEGER,`baths_half` INTEGER,`lot_size` TEXT,`sqft` TEXT,`sqft_raw` INTEGER,`photo` TEXT,`photo_count` INTEGER,`pet_policy` TEXT,`is_turbo` INTEGER,`turbo_compaign_id` TEXT,`agent_photo` TEXT,`agent_name` TEXT,`advertiser_id` INTEGER,`office_name` TEXT,`is_showcase` INTEGER,`is_cobroker` INTEGER,`is_new_listing` INTEGER,`is_foreclosure` INTEGER,`is_pending` INTEGER,`recently_removed_from_mls` INTEGER,`price_reduced` INTEGER,`is_expired` INTEGER,`has_specials` INTEGER,`removed_from_mls_date` INTEGER,`sold_date` INTEGER,`open_house_start_date` INTEGER);";
  }

  public final PropertyRow newInstance() {
    return new PropertyRow();
  }

  /**
   * Looks up each column by name rather than by position, so the cursor's column order does not
   * matter. getColumnIndex returns -1 for a column the cursor lacks. That case and a NULL value
   * both reset the field: to null for object fields, to 0 for priceRaw, sqftRaw and photoCount,
   * and to false for flags. A cursor holding only id and name therefore clears every other field
   * of a reused model.
   */
  public final void readCursor(Cursor cursor, PropertyRow model) {
    int index;
    // id becomes null when it is absent. exists does not short-circuit on a null id and still runs
    // its query.
    index = cursor.getColumnIndex("id");
    if (index != -1 && !cursor.isNull(index)) {
      model.id = cursor.getLong(index);
    } else {
      model.id = null;
    }
    index = cursor.getColumnIndex("member_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.memberId = cursor.getString(index);
    } else {
      model.memberId = null;
    }
    index = cursor.getColumnIndex("property_id");
    if (index != -1 && !cursor.isNull(index)) {
      // propertyId, listingId, planId, udbListingId, communityId and advertiserId are all read
      // with getLong from INTEGER columns.
      model.propertyId = cursor.getLong(index);
    } else {
      model.propertyId = null;
    }
    index = cursor.getColumnIndex("listing_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.listingId = cursor.getLong(index);
    } else {
      model.listingId = null;
    }
    index = cursor.getColumnIndex("plan_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.planId = cursor.getLong(index);
    } else {
      model.planId = null;
    }
    index = cursor.getColumnIndex("udb_listing_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.udbListingId = cursor.getLong(index);
    } else {
      model.udbListingId = null;
    }
    index = cursor.getColumnIndex("community_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.communityId = cursor.getLong(index);
    } else {
      model.communityId = null;
    }
    index = cursor.getColumnIndex("address");
    if (index != -1 && !cursor.isNull(index)) {
      model.address = cursor.getString(index);
    } else {
      model.address = null;
    }
    index = cursor.getColumnIndex("address_with_neighborhood");
    if (index != -1 && !cursor.isNull(index)) {
      model.addressWithNeighborhood = cursor.getString(index);
    } else {
      model.addressWithNeighborhood = null;
    }
    index = cursor.getColumnIndex("name");
    if (index != -1 && !cursor.isNull(index)) {
      model.name = cursor.getString(index);
    } else {
      model.name = null;
    }
    index = cursor.getColumnIndex("lat");
    if (index != -1 && !cursor.isNull(index)) {
      // Coordinates come back as doubles from the REAL lat and lon columns.
      model.lat = cursor.getDouble(index);
    } else {
      model.lat = null;
    }
    index = cursor.getColumnIndex("lon");
    if (index != -1 && !cursor.isNull(index)) {
      model.lon = cursor.getDouble(index);
    } else {
      model.lon = null;
    }
    index = cursor.getColumnIndex("prop_status");
    if (index != -1 && !cursor.isNull(index)) {
      model.propStatus = cursor.getString(index);
    } else {
      model.propStatus = null;
    }
    index = cursor.getColumnIndex("prop_type");
    if (index != -1 && !cursor.isNull(index)) {
      model.propType = cursor.getString(index);
    } else {
      model.propType = null;
    }
    index = cursor.getColumnIndex("source");
    if (index != -1 && !cursor.isNull(index)) {
      model.source = cursor.getString(index);
    } else {
      model.source = null;
    }
    index = cursor.getColumnIndex("short_price");
    if (index != -1 && !cursor.isNull(index)) {
      model.shortPrice = cursor.getString(index);
    } else {
      model.shortPrice = null;
    }
    index = cursor.getColumnIndex("price");
    if (index != -1 && !cursor.isNull(index)) {
      model.price = cursor.getString(index);
    } else {
      model.price = null;
    }
    // NULL or missing gives 0 instead of null, so after reading, a stored 0 and an absent value
    // cannot be told apart.
    index = cursor.getColumnIndex("price_raw");
    if (index != -1 && !cursor.isNull(index)) {
      model.priceRaw = cursor.getInt(index);
    } else {
      model.priceRaw = 0;
    }
    index = cursor.getColumnIndex("beds");
    if (index != -1 && !cursor.isNull(index)) {
      model.beds = cursor.getString(index);
    } else {
      model.beds = null;
    }
    index = cursor.getColumnIndex("baths");
    if (index != -1 && !cursor.isNull(index)) {
      model.baths = cursor.getString(index);
    } else {
      model.baths = null;
    }
    index = cursor.getColumnIndex("baths_full");
    if (index != -1 && !cursor.isNull(index)) {
      // Read with getInt, matching the intValue() used when binding the statement.
      model.bathsFull = cursor.getInt(index);
    } else {
      model.bathsFull = null;
    }
    index = cursor.getColumnIndex("baths_half");
    if (index != -1 && !cursor.isNull(index)) {
      model.bathsHalf = cursor.getInt(index);
    } else {
      model.bathsHalf = null;
    }
    index = cursor.getColumnIndex("lot_size");
    if (index != -1 && !cursor.isNull(index)) {
      model.lotSize = cursor.getString(index);
    } else {
      model.lotSize = null;
    }
    index = cursor.getColumnIndex("sqft");
    if (index != -1 && !cursor.isNull(index)) {
      model.sqft = cursor.getString(index);
    } else {
      model.sqft = null;
    }
    index = cursor.getColumnIndex("sqft_raw");
    if (index != -1 && !cursor.isNull(index)) {
      model.sqftRaw = cursor.getInt(index);
    } else {
      model.sqftRaw = 0;
    }
    index = cursor.getColumnIndex("photo");
    if (index != -1 && !cursor.isNull(index)) {
      model.photo = cursor.getString(index);
    } else {
      model.photo = null;
    }
    index = cursor.getColumnIndex("photo_count");
    if (index != -1 && !cursor.isNull(index)) {
      model.photoCount = cursor.getInt(index);
    } else {
      model.photoCount = 0;
    }
    index = cursor.getColumnIndex("pet_policy");
    if (index != -1 && !cursor.isNull(index)) {
      model.petPolicy = cursor.getString(index);
    } else {
      model.petPolicy = null;
    }
    index = cursor.getColumnIndex("is_turbo");
    if (index != -1 && !cursor.isNull(index)) {
      // Only exactly 1 reads as true; a stored 2 or -1 reads as false. This matches the 1/0
      // written by both bind methods, and the same rule applies to every flag below.
      model.isTurbo = cursor.getInt(index) == 1;
    } else {
      model.isTurbo = false;
    }
    index = cursor.getColumnIndex("turbo_compaign_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.turboCompaignId = cursor.getString(index);
    } else {
      model.turboCompaignId = null;
    }
    index = cursor.getColumnIndex("agent_photo");
    if (index != -1 && !cursor.isNull(index)) {
      model.agentPhoto = cursor.getString(index);
    } else {
      model.agentPhoto = null;
    }
    index = cursor.getColumnIndex("agent_name");
    if (index != -1 && !cursor.isNull(index)) {
      model.agentName = cursor.getString(index);
    } else {
      model.agentName = null;
    }
    index = cursor.getColumnIndex("advertiser_id");
    if (index != -1 && !cursor.isNull(index)) {
      model.advertiserId = cursor.getLong(index);
    } else {
      model.advertiserId = null;
    }
    index = cursor.getColumnIndex("office_name");
    if (index != -1 && !cursor.isNull(index)) {
      model.officeName = cursor.getString(index);
    } else {
      model.officeName = null;
    }
    index = cursor.getColumnIndex("is_showcase");
    if (index != -1 && !cursor.isNull(index)) {
      model.isShowcase = cursor.getInt(index) == 1;
    } else {
      model.isShowcase = false;
    }
    index = cursor.getColumnIndex("is_cobroker");
    if (index != -1 && !cursor.isNull(index)) {
      model.isCobroker = cursor.getInt(index) == 1;
    } else {
      model.isCobroker = false;
    }
    index = cursor.getColumnIndex("is_new_listing");
    if (index != -1 && !cursor.isNull(index)) {
      model.isNewListing = cursor.getInt(index) == 1;
    } else {
      model.isNewListing = false;
    }
    index = cursor.getColumnIndex("is_foreclosure");
    if (index != -1 && !cursor.isNull(index)) {
      model.isForeclosure = cursor.getInt(index) == 1;
    } else {
      model.isForeclosure = false;
    }
    index = cursor.getColumnIndex("is_pending");
    if (index != -1 && !cursor.isNull(index)) {
      model.isPending = cursor.getInt(index) == 1;
    } else {
      model.isPending = false;
    }
    index = cursor.getColumnIndex("recently_removed_from_mls");
    if (index != -1 && !cursor.isNull(index)) {
      model.recentlyRemovedFromMls = cursor.getInt(index) == 1;
    } else {
      model.recentlyRemovedFromMls = false;
    }
    index = cursor.getColumnIndex("price_reduced");
    if (index != -1 && !cursor.isNull(index)) {
      model.priceReduced = cursor.getInt(index) == 1;
    } else {
      model.priceReduced = false;
    }
    index = cursor.getColumnIndex("is_expired");
    if (index != -1 && !cursor.isNull(index)) {
      model.isExpired = cursor.getInt(index) == 1;
    } else {
      model.isExpired = false;
    }
    index = cursor.getColumnIndex("has_specials");
    if (index != -1 && !cursor.isNull(index)) {
      model.hasSpecials = cursor.getInt(index) == 1;
    } else {
      model.hasSpecials = false;
    }
    index = cursor.getColumnIndex("removed_from_mls_date");
    if (index != -1 && !cursor.isNull(index)) {
      // The stored Long goes back through the shared converter. A NULL column yields a null Date
      // without calling the converter.
      model.removedFromMlsDate = global_Typeconverter_DateConverter.a(Long.valueOf(cursor.getLong(index)));
    } else {
      model.removedFromMlsDate = null;
    }
    index = cursor.getColumnIndex("sold_date");
    if (index != -1 && !cursor.isNull(index)) {
      model.soldDate = global_Typeconverter_DateConverter.a(Long.valueOf(cursor.getLong(index)));
    } else {
      model.soldDate = null;
    }
    index = cursor.getColumnIndex("open_house_start_date");
    if (index != -1 && !cursor.isNull(index)) {
      model.openHouseStartDate = global_Typeconverter_DateConverter.a(Long.valueOf(cursor.getLong(index)));
    } else {
      model.openHouseStartDate = null;
    }
  }

  /**
   * Returns false without querying only when id is set and not positive, e.g. id 0 or -3. For id 7
   * it builds a Select on PropertyRow filtered by createPrimaryCondition, and returns true when
   * the result of the final call against the wrapper is above 0. A null id does not short-circuit;
   * it still runs the query with a condition built from null.
   */
  public final boolean exists(PropertyRow model, DatabaseWrapper wrapper) {
    return ((model.id != null && model.id > 0) || model.id == null) && new Select(Method.a(new IProperty[0])).a(PropertyRow.class).a(new SQLCondition[]{createPrimaryCondition(model)}).a(wrapper) > 0;
  }

  /**
   * Builds a group holding a single condition on the id column from model.id, which e() declares
   * as the only primary key. exists and the a(Model) override both use it.
   */
  public final ConditionGroup createPrimaryCondition(PropertyRow model) {
    ConditionGroup clause = ConditionGroup.i();
    clause.a(PropertyRow_Table.id.a(model.id));
    return clause;
  }
}
