/*
 * Maps rows of the `property_row` table to and from a model container that holds each column's
 * value under its column name. The constructor records each column's value type and fetches the
 * single Date converter that every date column uses. The write methods copy container values into
 * ContentValues keyed by column name, or into a statement by position. The cursor method copies a
 * result row back into a container. The id is handled apart from the other columns: one
 * ContentValues method and the statement method leave it out, while the existence check and the
 * match condition are built from it alone.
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
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class PropertyRow_Container extends ModelContainerAdapter {
  /**
   * Shared by both write paths and the cursor read, so a date is stored as a Long and read back as
   * a Date through the same converter instance.
   */
  private final DateConverter dateConverter;

  // The untyped adapter calls are passed on to the typed methods below.
  @Override
  public ConditionGroup a(Model model) {
    return a((ModelContainer) model);
  }

  /**
   * The untyped ContentValues call goes to b, which writes the id as well, not to the typed a,
   * which skips it.
   */
  @Override
  public void a(ContentValues values, Model model) {
    b(values, (ModelContainer) model);
  }

  @Override
  public void a(Cursor cursor, Model model) {
    a(cursor, (ModelContainer) model);
  }

  /**
   * The statement call goes to the typed method that leaves the id out and starts binding after
   * start.
   */
  @Override
  public void a(DatabaseStatement stmt, Model model, int start) {
    a(stmt, (ModelContainer) model, start);
  }

  @Override
  public boolean a(Model model, DatabaseWrapper wrapper) {
    return a((ModelContainer) model, wrapper);
  }

  public PropertyRow_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // The column type entries below go into a map held by the parent adapter, which is why the
    // constructor passes the definition up before filling it.
    super(databaseDefinition);
    // Value type of each column held in the container.
    a.put("id", Long.class);
    a.put("member_id", String.class);
    a.put("property_id", Long.class);
    a.put("listing_id", Long.class);
    a.put("plan_id", Long.class);
    a.put("udb_listing_id", Long.class);
    a.put("community_id", Long.class);
    a.put("address", String.class);
    a.put("address_with_neighborhood", String.class);
    a.put("name", String.class);
    a.put("lat", Double.class);
    a.put("lon", Double.class);
    a.put("prop_status", String.class);
    a.put("prop_type", String.class);
    a.put("source", String.class);
    a.put("short_price", String.class);
    a.put("price", String.class);
    // Primitive types such as int and boolean here mark the columns that the write paths copy with
    // no null branch; boxed types such as Long, Integer and Double mark columns that may be
    // written as null.
    a.put("price_raw", int.class);
    a.put("beds", String.class);
    a.put("baths", String.class);
    // Unlike price_raw and sqft_raw, the two bath counts are boxed Integers, so a missing count is
    // written as null instead of a number.
    a.put("baths_full", Integer.class);
    a.put("baths_half", Integer.class);
    a.put("lot_size", String.class);
    a.put("sqft", String.class);
    a.put("sqft_raw", int.class);
    a.put("photo", String.class);
    a.put("photo_count", int.class);
    a.put("pet_policy", String.class);
    a.put("is_turbo", boolean.class);
    a.put("turbo_compaign_id", String.class);
    a.put("agent_photo", String.class);
    a.put("agent_name", String.class);
    a.put("advertiser_id", Long.class);
    a.put("office_name", String.class);
    a.put("is_showcase", boolean.class);
    a.put("is_cobroker", boolean.class);
    a.put("is_new_listing", boolean.class);
    a.put("is_foreclosure", boolean.class);
    a.put("is_pending", boolean.class);
    a.put("recently_removed_from_mls", boolean.class);
    a.put("price_reduced", boolean.class);
    a.put("is_expired", boolean.class);
    a.put("has_specials", boolean.class);
    a.put("removed_from_mls_date", Date.class);
    a.put("sold_date", Date.class);
    a.put("open_house_start_date", Date.class);
    // The converter is looked up by the Date class and cast, so this runs after the column types
    // are set and fails with a ClassCastException if the entry for Date is some other converter
    // type.
    dateConverter = (DateConverter) holder.a(Date.class);
  }

  @Override
  public final Class<PropertyRow> a() {
    // Model class that this adapter serves, used where the adapter is asked which type it handles.
    return PropertyRow.class;
  }

  @Override
  public final String b() {
    // Table name wrapped in backticks so that SQLite reads it as a quoted identifier.
    return "`property_row`";
  }

  // Binds every column except the id.
  public final void a(ContentValues values,
      ModelContainer<PropertyRow, ?> model) {
    // Each nullable column either puts its value or calls putNull, so the key is present in the
    // ContentValues even when empty and an update sets the column to NULL instead of leaving the
    // old value.
    String _tmp_memberId = model.g("member_id");
    if (_tmp_memberId != null) {
      values.put(PropertyRow_Table.memberId.h(), _tmp_memberId);
    } else {
      values.putNull(PropertyRow_Table.memberId.h());
    }
    Long _tmp_propertyId = model.e("property_id");
    if (_tmp_propertyId != null) {
      values.put(PropertyRow_Table.propertyId.h(), _tmp_propertyId);
    } else {
      values.putNull(PropertyRow_Table.propertyId.h());
    }
    Long _tmp_listingId = model.e("listing_id");
    if (_tmp_listingId != null) {
      values.put(PropertyRow_Table.listingId.h(), _tmp_listingId);
    } else {
      values.putNull(PropertyRow_Table.listingId.h());
    }
    Long _tmp_planId = model.e("plan_id");
    if (_tmp_planId != null) {
      values.put(PropertyRow_Table.planId.h(), _tmp_planId);
    } else {
      values.putNull(PropertyRow_Table.planId.h());
    }
    Long _tmp_udbListingId = model.e("udb_listing_id");
    if (_tmp_udbListingId != null) {
      values.put(PropertyRow_Table.udbListingId.h(), _tmp_udbListingId);
    } else {
      values.putNull(PropertyRow_Table.udbListingId.h());
    }
    Long _tmp_communityId = model.e("community_id");
    if (_tmp_communityId != null) {
      values.put(PropertyRow_Table.communityId.h(), _tmp_communityId);
    } else {
      values.putNull(PropertyRow_Table.communityId.h());
    }
    String _tmp_address = model.g("address");
    if (_tmp_address != null) {
      values.put(PropertyRow_Table.address.h(), _tmp_address);
    } else {
      values.putNull(PropertyRow_Table.address.h());
    }
    String _tmp_addressWithNeighborhood = model.g("address_with_neighborhood");
    if (_tmp_addressWithNeighborhood != null) {
      values.put(PropertyRow_Table.addressWithNeighborhood.h(), _tmp_addressWithNeighborhood);
    } else {
      values.putNull(PropertyRow_Table.addressWithNeighborhood.h());
    }
    String _tmp_name = model.g("name");
    if (_tmp_name != null) {
      values.put(PropertyRow_Table.name.h(), _tmp_name);
    } else {
      values.putNull(PropertyRow_Table.name.h());
    }
    // Latitude and longitude are Doubles, so a row without coordinates stores NULL rather than
    // 0.0.
    Double _tmp_lat = model.h("lat");
    if (_tmp_lat != null) {
      values.put(PropertyRow_Table.lat.h(), _tmp_lat);
    } else {
      values.putNull(PropertyRow_Table.lat.h());
    }
    Double _tmp_lon = model.h("lon");
    if (_tmp_lon != null) {
      values.put(PropertyRow_Table.lon.h(), _tmp_lon);
    } else {
      values.putNull(PropertyRow_Table.lon.h());
    }
    String _tmp_propStatus = model.g("prop_status");
    if (_tmp_propStatus != null) {
      values.put(PropertyRow_Table.propStatus.h(), _tmp_propStatus);
    } else {
      values.putNull(PropertyRow_Table.propStatus.h());
    }
    String _tmp_propType = model.g("prop_type");
    if (_tmp_propType != null) {
      values.put(PropertyRow_Table.propType.h(), _tmp_propType);
    } else {
      values.putNull(PropertyRow_Table.propType.h());
    }
    String _tmp_source = model.g("source");
    if (_tmp_source != null) {
      values.put(PropertyRow_Table.source.h(), _tmp_source);
    } else {
      values.putNull(PropertyRow_Table.source.h());
    }
    String _tmp_shortPrice = model.g("short_price");
    if (_tmp_shortPrice != null) {
      values.put(PropertyRow_Table.shortPrice.h(), _tmp_shortPrice);
    } else {
      values.putNull(PropertyRow_Table.shortPrice.h());
    }
    String _tmp_price = model.g("price");
    if (_tmp_price != null) {
      values.put(PropertyRow_Table.price.h(), _tmp_price);
    } else {
      values.putNull(PropertyRow_Table.price.h());
    }
    // price_raw is a primitive int column, so it is put directly with no null check.
    values.put(PropertyRow_Table.priceRaw.h(), model.d("price_raw"));
    String _tmp_beds = model.g("beds");
    if (_tmp_beds != null) {
      values.put(PropertyRow_Table.beds.h(), _tmp_beds);
    } else {
      values.putNull(PropertyRow_Table.beds.h());
    }
    String _tmp_baths = model.g("baths");
    if (_tmp_baths != null) {
      values.put(PropertyRow_Table.baths.h(), _tmp_baths);
    } else {
      values.putNull(PropertyRow_Table.baths.h());
    }
    Integer _tmp_bathsFull = model.c("baths_full");
    if (_tmp_bathsFull != null) {
      values.put(PropertyRow_Table.bathsFull.h(), _tmp_bathsFull);
    } else {
      values.putNull(PropertyRow_Table.bathsFull.h());
    }
    Integer _tmp_bathsHalf = model.c("baths_half");
    if (_tmp_bathsHalf != null) {
      values.put(PropertyRow_Table.bathsHalf.h(), _tmp_bathsHalf);
    } else {
      values.putNull(PropertyRow_Table.bathsHalf.h());
    }
    String _tmp_lotSize = model.g("lot_size");
    if (_tmp_lotSize != null) {
      values.put(PropertyRow_Table.lotSize.h(), _tmp_lotSize);
    } else {
      values.putNull(PropertyRow_Table.lotSize.h());
    }
    String _tmp_sqft = model.g("sqft");
    if (_tmp_sqft != null) {
      values.put(PropertyRow_Table.sqft.h(), _tmp_sqft);
    } else {
      values.putNull(PropertyRow_Table.sqft.h());
    }
    // sqft_raw is written the same way as price_raw: directly, with no null branch.
    values.put(PropertyRow_Table.sqftRaw.h(), model.d("sqft_raw"));
    String _tmp_photo = model.g("photo");
    if (_tmp_photo != null) {
      values.put(PropertyRow_Table.photo.h(), _tmp_photo);
    } else {
      values.putNull(PropertyRow_Table.photo.h());
    }
    // photo_count is also a primitive int, so a container without it can't be marked as empty
    // here.
    values.put(PropertyRow_Table.photoCount.h(), model.d("photo_count"));
    String _tmp_petPolicy = model.g("pet_policy");
    if (_tmp_petPolicy != null) {
      values.put(PropertyRow_Table.petPolicy.h(), _tmp_petPolicy);
    } else {
      values.putNull(PropertyRow_Table.petPolicy.h());
    }
    // The flag goes into ContentValues as the value returned for the key; the statement path below
    // turns the same flags into 1L or 0L by hand.
    values.put(PropertyRow_Table.isTurbo.h(), model.f("is_turbo"));
    String _tmp_turboCompaignId = model.g("turbo_compaign_id");
    if (_tmp_turboCompaignId != null) {
      values.put(PropertyRow_Table.turboCompaignId.h(), _tmp_turboCompaignId);
    } else {
      values.putNull(PropertyRow_Table.turboCompaignId.h());
    }
    String _tmp_agentPhoto = model.g("agent_photo");
    if (_tmp_agentPhoto != null) {
      values.put(PropertyRow_Table.agentPhoto.h(), _tmp_agentPhoto);
    } else {
      values.putNull(PropertyRow_Table.agentPhoto.h());
    }
    String _tmp_agentName = model.g("agent_name");
    if (_tmp_agentName != null) {
      values.put(PropertyRow_Table.agentName.h(), _tmp_agentName);
    } else {
      values.putNull(PropertyRow_Table.agentName.h());
    }
    // advertiser_id is one of the boxed Long ids, so it takes the same put-or-putNull branch as
    // the other ids.
    Long _tmp_advertiserId = model.e("advertiser_id");
    if (_tmp_advertiserId != null) {
      values.put(PropertyRow_Table.advertiserId.h(), _tmp_advertiserId);
    } else {
      values.putNull(PropertyRow_Table.advertiserId.h());
    }
    String _tmp_officeName = model.g("office_name");
    if (_tmp_officeName != null) {
      values.put(PropertyRow_Table.officeName.h(), _tmp_officeName);
    } else {
      values.putNull(PropertyRow_Table.officeName.h());
    }
    // The nine flags from is_showcase to has_specials follow the same rule as is_turbo: they are
    // written with no null branch, in a fixed order that matches the statement binder below.
    values.put(PropertyRow_Table.isShowcase.h(), model.f("is_showcase"));
    values.put(PropertyRow_Table.isCobroker.h(), model.f("is_cobroker"));
    values.put(PropertyRow_Table.isNewListing.h(), model.f("is_new_listing"));
    values.put(PropertyRow_Table.isForeclosure.h(), model.f("is_foreclosure"));
    values.put(PropertyRow_Table.isPending.h(), model.f("is_pending"));
    values.put(PropertyRow_Table.recentlyRemovedFromMls.h(), model.f("recently_removed_from_mls"));
    values.put(PropertyRow_Table.priceReduced.h(), model.f("price_reduced"));
    values.put(PropertyRow_Table.isExpired.h(), model.f("is_expired"));
    values.put(PropertyRow_Table.hasSpecials.h(), model.f("has_specials"));
    // The stored object is cast to Date and then turned into a Long by the converter; the null
    // check runs on the converted Long, so a missing date becomes a NULL column.
    Long _dls_removedFromMlsDate = dateConverter.a((Date) model.a("removed_from_mls_date"));
    if (_dls_removedFromMlsDate != null) {
      values.put(PropertyRow_Table.removedFromMlsDate.h(), _dls_removedFromMlsDate);
    } else {
      values.putNull(PropertyRow_Table.removedFromMlsDate.h());
    }
    // sold_date goes through the same Date-to-Long step as removed_from_mls_date.
    Long _dls_soldDate = dateConverter.a((Date) model.a("sold_date"));
    if (_dls_soldDate != null) {
      values.put(PropertyRow_Table.soldDate.h(), _dls_soldDate);
    } else {
      values.putNull(PropertyRow_Table.soldDate.h());
    }
    // open_house_start_date is the last column written, and it too is null-checked only after
    // conversion.
    Long _dls_openHouseStartDate = dateConverter.a((Date) model.a("open_house_start_date"));
    if (_dls_openHouseStartDate != null) {
      values.put(PropertyRow_Table.openHouseStartDate.h(), _dls_openHouseStartDate);
    } else {
      values.putNull(PropertyRow_Table.openHouseStartDate.h());
    }
  }

  // Binds the id, then all other columns.
  public final void b(ContentValues values, ModelContainer<PropertyRow, ?> model) {
    // The id is kept out of a, so a caller can write every other column without touching the key;
    // this method adds the id first and then delegates. Because ContentValues is keyed by name,
    // the order of these two steps does not matter.
    Long _tmp_id = model.e("id");
    if (_tmp_id != null) {
      values.put(PropertyRow_Table.id.h(), _tmp_id);
    } else {
      values.putNull(PropertyRow_Table.id.h());
    }
    a(values, model);
  }

  // Binds every column except the id, from the index after start.
  public final void a(DatabaseStatement stmt, ModelContainer<PropertyRow, ?> model,
      int start) {
    // Pre-increment puts the first column at start + 1. For example, with start 0, member_id binds
    // at 1, property_id at 2, and open_house_start_date at 45, since 45 columns follow the id. The
    // order here must match the placeholder order of the statement being bound.
    int offset = start;
    String _tmp_memberId = model.g("member_id");
    if (_tmp_memberId != null) {
      stmt.a(++offset, _tmp_memberId);
    } else {
      // The one-argument call is the null branch, and it still advances offset, so every later
      // column keeps its position whether or not this value is present.
      stmt.a(++offset);
    }
    Long _tmp_propertyId = model.e("property_id");
    if (_tmp_propertyId != null) {
      stmt.a(++offset, _tmp_propertyId);
    } else {
      stmt.a(++offset);
    }
    Long _tmp_listingId = model.e("listing_id");
    if (_tmp_listingId != null) {
      stmt.a(++offset, _tmp_listingId);
    } else {
      stmt.a(++offset);
    }
    Long _tmp_planId = model.e("plan_id");
    if (_tmp_planId != null) {
      stmt.a(++offset, _tmp_planId);
    } else {
      stmt.a(++offset);
    }
    Long _tmp_udbListingId = model.e("udb_listing_id");
    if (_tmp_udbListingId != null) {
      stmt.a(++offset, _tmp_udbListingId);
    } else {
      stmt.a(++offset);
    }
    Long _tmp_communityId = model.e("community_id");
    if (_tmp_communityId != null) {
      stmt.a(++offset, _tmp_communityId);
    } else {
      stmt.a(++offset);
    }
    String _tmp_address = model.g("address");
    if (_tmp_address != null) {
      stmt.a(++offset, _tmp_address);
    } else {
      stmt.a(++offset);
    }
    String _tmp_addressWithNeighborhood = model.g("address_with_neighborhood");
    if (_tmp_addressWithNeighborhood != null) {
      stmt.a(++offset, _tmp_addressWithNeighborhood);
    } else {
      stmt.a(++offset);
    }
    String _tmp_name = model.g("name");
    if (_tmp_name != null) {
      stmt.a(++offset, _tmp_name);
    } else {
      stmt.a(++offset);
    }
    // lat and lon bind as Doubles at positions start + 10 and start + 11.
    Double _tmp_lat = model.h("lat");
    if (_tmp_lat != null) {
      stmt.a(++offset, _tmp_lat);
    } else {
      stmt.a(++offset);
    }
    Double _tmp_lon = model.h("lon");
    if (_tmp_lon != null) {
      stmt.a(++offset, _tmp_lon);
    } else {
      stmt.a(++offset);
    }
    String _tmp_propStatus = model.g("prop_status");
    if (_tmp_propStatus != null) {
      stmt.a(++offset, _tmp_propStatus);
    } else {
      stmt.a(++offset);
    }
    String _tmp_propType = model.g("prop_type");
    if (_tmp_propType != null) {
      stmt.a(++offset, _tmp_propType);
    } else {
      stmt.a(++offset);
    }
    String _tmp_source = model.g("source");
    if (_tmp_source != null) {
      stmt.a(++offset, _tmp_source);
    } else {
      stmt.a(++offset);
    }
    String _tmp_shortPrice = model.g("short_price");
    if (_tmp_shortPrice != null) {
      stmt.a(++offset, _tmp_shortPrice);
    } else {
      stmt.a(++offset);
    }
    String _tmp_price = model.g("price");
    if (_tmp_price != null) {
      stmt.a(++offset, _tmp_price);
    } else {
      stmt.a(++offset);
    }
    // price_raw binds at start + 17 straight from the container, with no null branch, since it is
    // declared as int.
    stmt.a(++offset, model.d("price_raw"));
    String _tmp_beds = model.g("beds");
    if (_tmp_beds != null) {
      stmt.a(++offset, _tmp_beds);
    } else {
      stmt.a(++offset);
    }
    String _tmp_baths = model.g("baths");
    if (_tmp_baths != null) {
      stmt.a(++offset, _tmp_baths);
    } else {
      stmt.a(++offset);
    }
    Integer _tmp_bathsFull = model.c("baths_full");
    if (_tmp_bathsFull != null) {
      // The Integer is unboxed only after the null check, so a missing count cannot throw here.
      stmt.a(++offset, _tmp_bathsFull.intValue());
    } else {
      stmt.a(++offset);
    }
    Integer _tmp_bathsHalf = model.c("baths_half");
    if (_tmp_bathsHalf != null) {
      stmt.a(++offset, _tmp_bathsHalf.intValue());
    } else {
      stmt.a(++offset);
    }
    String _tmp_lotSize = model.g("lot_size");
    if (_tmp_lotSize != null) {
      stmt.a(++offset, _tmp_lotSize);
    } else {
      stmt.a(++offset);
    }
    String _tmp_sqft = model.g("sqft");
    if (_tmp_sqft != null) {
      stmt.a(++offset, _tmp_sqft);
    } else {
      stmt.a(++offset);
    }
    // sqft_raw binds at start + 24 with no null branch, like price_raw.
    stmt.a(++offset, model.d("sqft_raw"));
    String _tmp_photo = model.g("photo");
    if (_tmp_photo != null) {
      stmt.a(++offset, _tmp_photo);
    } else {
      stmt.a(++offset);
    }
    // photo_count binds at start + 26 with no null branch.
    stmt.a(++offset, model.d("photo_count"));
    String _tmp_petPolicy = model.g("pet_policy");
    if (_tmp_petPolicy != null) {
      stmt.a(++offset, _tmp_petPolicy);
    } else {
      stmt.a(++offset);
    }
    // The boolean is bound as a long: true becomes 1L and false becomes 0L. The cursor read below
    // gets it back as an int.
    stmt.a(++offset, model.f("is_turbo") ? 1L : 0L);
    String _tmp_turboCompaignId = model.g("turbo_compaign_id");
    if (_tmp_turboCompaignId != null) {
      stmt.a(++offset, _tmp_turboCompaignId);
    } else {
      stmt.a(++offset);
    }
    String _tmp_agentPhoto = model.g("agent_photo");
    if (_tmp_agentPhoto != null) {
      stmt.a(++offset, _tmp_agentPhoto);
    } else {
      stmt.a(++offset);
    }
    String _tmp_agentName = model.g("agent_name");
    if (_tmp_agentName != null) {
      stmt.a(++offset, _tmp_agentName);
    } else {
      stmt.a(++offset);
    }
    // advertiser_id binds at start + 32 under the same null rule as the other boxed ids.
    Long _tmp_advertiserId = model.e("advertiser_id");
    if (_tmp_advertiserId != null) {
      stmt.a(++offset, _tmp_advertiserId);
    } else {
      stmt.a(++offset);
    }
    String _tmp_officeName = model.g("office_name");
    if (_tmp_officeName != null) {
      stmt.a(++offset, _tmp_officeName);
    } else {
      stmt.a(++offset);
    }
    // The flags from is_showcase to has_specials take positions start + 34 through start + 42 in
    // this exact order, each one as 1L or 0L.
    stmt.a(++offset, model.f("is_showcase") ? 1L : 0L);
    stmt.a(++offset, model.f("is_cobroker") ? 1L : 0L);
    stmt.a(++offset, model.f("is_new_listing") ? 1L : 0L);
    stmt.a(++offset, model.f("is_foreclosure") ? 1L : 0L);
    stmt.a(++offset, model.f("is_pending") ? 1L : 0L);
    stmt.a(++offset, model.f("recently_removed_from_mls") ? 1L : 0L);
    stmt.a(++offset, model.f("price_reduced") ? 1L : 0L);
    stmt.a(++offset, model.f("is_expired") ? 1L : 0L);
    stmt.a(++offset, model.f("has_specials") ? 1L : 0L);
    // Dates are converted before the null check, as in the ContentValues path. The three dates
    // take the final positions, start + 43 to start + 45.
    Long _dls_removedFromMlsDate = dateConverter.a((Date) model.a("removed_from_mls_date"));
    if (_dls_removedFromMlsDate != null) {
      stmt.a(++offset, _dls_removedFromMlsDate);
    } else {
      stmt.a(++offset);
    }
    // sold_date binds at start + 44 after the same Date-to-Long conversion.
    Long _dls_soldDate = dateConverter.a((Date) model.a("sold_date"));
    if (_dls_soldDate != null) {
      stmt.a(++offset, _dls_soldDate);
    } else {
      stmt.a(++offset);
    }
    // open_house_start_date binds at start + 45, the last position this method fills.
    Long _dls_openHouseStartDate = dateConverter.a((Date) model.a("open_house_start_date"));
    if (_dls_openHouseStartDate != null) {
      stmt.a(++offset, _dls_openHouseStartDate);
    } else {
      stmt.a(++offset);
    }
  }

  // A row whose id is zero or less never counts as existing.
  public final boolean a(ModelContainer<PropertyRow, ?> model, DatabaseWrapper wrapper) {
    // Short-circuiting means no query runs when the id is zero or below. For example, id 0 returns
    // false at once, while id 7 or a null id runs a select on PropertyRow filtered by the id
    // condition and returns true only when its long result is above zero. The id is read from the
    // container up to three times.
    return (model.e("id") != null && model.e("id") > 0L || model.e("id") == null)
        && new Select(Method.a(new IProperty[0])).a(PropertyRow.class).a(new SQLCondition[]{a(model)})
        .a(wrapper) > 0L;
  }

  // Matches the row by its primary key.
  public final ConditionGroup a(ModelContainer<PropertyRow, ?> model) {
    // A new group is built on each call and holds a single equality on the id column, using the
    // container's id as it stands, including when it is null.
    ConditionGroup group = ConditionGroup.i();
    group.a(PropertyRow_Table.id.a(model.e("id")));
    return group;
  }

  /**
   * Unlike the write paths, this read covers the id too. Each column is found by name, so the
   * cursor's column order does not matter. A column that is missing from the cursor (index -1) and
   * a column that holds SQL NULL both take the second call with only the key, so both cases are
   * handled the same way.
   */
  public final void a(Cursor cursor, ModelContainer<PropertyRow, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.a("id", cursor.getLong(index_id));
    } else {
      model.b("id");
    }
    int index_member_id = cursor.getColumnIndex("member_id");
    if (index_member_id != -1 && !cursor.isNull(index_member_id)) {
      model.a("member_id", cursor.getString(index_member_id));
    } else {
      model.b("member_id");
    }
    int index_property_id = cursor.getColumnIndex("property_id");
    if (index_property_id != -1 && !cursor.isNull(index_property_id)) {
      model.a("property_id", cursor.getLong(index_property_id));
    } else {
      model.b("property_id");
    }
    int index_listing_id = cursor.getColumnIndex("listing_id");
    if (index_listing_id != -1 && !cursor.isNull(index_listing_id)) {
      model.a("listing_id", cursor.getLong(index_listing_id));
    } else {
      model.b("listing_id");
    }
    int index_plan_id = cursor.getColumnIndex("plan_id");
    if (index_plan_id != -1 && !cursor.isNull(index_plan_id)) {
      model.a("plan_id", cursor.getLong(index_plan_id));
    } else {
      model.b("plan_id");
    }
    int index_udb_listing_id = cursor.getColumnIndex("udb_listing_id");
    if (index_udb_listing_id != -1 && !cursor.isNull(index_udb_listing_id)) {
      model.a("udb_listing_id", cursor.getLong(index_udb_listing_id));
    } else {
      model.b("udb_listing_id");
    }
    int index_community_id = cursor.getColumnIndex("community_id");
    if (index_community_id != -1 && !cursor.isNull(index_community_id)) {
      model.a("community_id", cursor.getLong(index_community_id));
    } else {
      model.b("community_id");
    }
    int index_address = cursor.getColumnIndex("address");
    if (index_address != -1 && !cursor.isNull(index_address)) {
      model.a("address", cursor.getString(index_address));
    } else {
      model.b("address");
    }
    int index_address_with_neighborhood = cursor.getColumnIndex("address_with_neighborhood");
    if (index_address_with_neighborhood != -1 && !cursor.isNull(index_address_with_neighborhood)) {
      model.a("address_with_neighborhood", cursor.getString(index_address_with_neighborhood));
    } else {
      model.b("address_with_neighborhood");
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.a("name", cursor.getString(index_name));
    } else {
      model.b("name");
    }
    // lat and lon are read with getDouble, matching their Double type in the column map.
    int index_lat = cursor.getColumnIndex("lat");
    if (index_lat != -1 && !cursor.isNull(index_lat)) {
      model.a("lat", cursor.getDouble(index_lat));
    } else {
      model.b("lat");
    }
    int index_lon = cursor.getColumnIndex("lon");
    if (index_lon != -1 && !cursor.isNull(index_lon)) {
      model.a("lon", cursor.getDouble(index_lon));
    } else {
      model.b("lon");
    }
    int index_prop_status = cursor.getColumnIndex("prop_status");
    if (index_prop_status != -1 && !cursor.isNull(index_prop_status)) {
      model.a("prop_status", cursor.getString(index_prop_status));
    } else {
      model.b("prop_status");
    }
    int index_prop_type = cursor.getColumnIndex("prop_type");
    if (index_prop_type != -1 && !cursor.isNull(index_prop_type)) {
      model.a("prop_type", cursor.getString(index_prop_type));
    } else {
      model.b("prop_type");
    }
    int index_source = cursor.getColumnIndex("source");
    if (index_source != -1 && !cursor.isNull(index_source)) {
      model.a("source", cursor.getString(index_source));
    } else {
      model.b("source");
    }
    int index_short_price = cursor.getColumnIndex("short_price");
    if (index_short_price != -1 && !cursor.isNull(index_short_price)) {
      model.a("short_price", cursor.getString(index_short_price));
    } else {
      model.b("short_price");
    }
    int index_price = cursor.getColumnIndex("price");
    if (index_price != -1 && !cursor.isNull(index_price)) {
      model.a("price", cursor.getString(index_price));
    } else {
      model.b("price");
    }
    // price_raw is declared int but is still checked for a missing or NULL column on read,
    // although the write paths never emit a null for it.
    int index_price_raw = cursor.getColumnIndex("price_raw");
    if (index_price_raw != -1 && !cursor.isNull(index_price_raw)) {
      model.a("price_raw", cursor.getInt(index_price_raw));
    } else {
      model.b("price_raw");
    }
    int index_beds = cursor.getColumnIndex("beds");
    if (index_beds != -1 && !cursor.isNull(index_beds)) {
      model.a("beds", cursor.getString(index_beds));
    } else {
      model.b("beds");
    }
    int index_baths = cursor.getColumnIndex("baths");
    if (index_baths != -1 && !cursor.isNull(index_baths)) {
      model.a("baths", cursor.getString(index_baths));
    } else {
      model.b("baths");
    }
    // The bath counts are read with getInt and stored as the int value returned.
    int index_baths_full = cursor.getColumnIndex("baths_full");
    if (index_baths_full != -1 && !cursor.isNull(index_baths_full)) {
      model.a("baths_full", cursor.getInt(index_baths_full));
    } else {
      model.b("baths_full");
    }
    int index_baths_half = cursor.getColumnIndex("baths_half");
    if (index_baths_half != -1 && !cursor.isNull(index_baths_half)) {
      model.a("baths_half", cursor.getInt(index_baths_half));
    } else {
      model.b("baths_half");
    }
    int index_lot_size = cursor.getColumnIndex("lot_size");
    if (index_lot_size != -1 && !cursor.isNull(index_lot_size)) {
      model.a("lot_size", cursor.getString(index_lot_size));
    } else {
      model.b("lot_size");
    }
    int index_sqft = cursor.getColumnIndex("sqft");
    if (index_sqft != -1 && !cursor.isNull(index_sqft)) {
      model.a("sqft", cursor.getString(index_sqft));
    } else {
      model.b("sqft");
    }
    int index_sqft_raw = cursor.getColumnIndex("sqft_raw");
    if (index_sqft_raw != -1 && !cursor.isNull(index_sqft_raw)) {
      model.a("sqft_raw", cursor.getInt(index_sqft_raw));
    } else {
      model.b("sqft_raw");
    }
    int index_photo = cursor.getColumnIndex("photo");
    if (index_photo != -1 && !cursor.isNull(index_photo)) {
      model.a("photo", cursor.getString(index_photo));
    } else {
      model.b("photo");
    }
    int index_photo_count = cursor.getColumnIndex("photo_count");
    if (index_photo_count != -1 && !cursor.isNull(index_photo_count)) {
      model.a("photo_count", cursor.getInt(index_photo_count));
    } else {
      model.b("photo_count");
    }
    int index_pet_policy = cursor.getColumnIndex("pet_policy");
    if (index_pet_policy != -1 && !cursor.isNull(index_pet_policy)) {
      model.a("pet_policy", cursor.getString(index_pet_policy));
    } else {
      model.b("pet_policy");
    }
    // Flags are read back as ints, the 1 or 0 that the statement path binds, not converted to
    // booleans here.
    int index_is_turbo = cursor.getColumnIndex("is_turbo");
    if (index_is_turbo != -1 && !cursor.isNull(index_is_turbo)) {
      model.a("is_turbo", cursor.getInt(index_is_turbo));
    } else {
      model.b("is_turbo");
    }
    int index_turbo_compaign_id = cursor.getColumnIndex("turbo_compaign_id");
    if (index_turbo_compaign_id != -1 && !cursor.isNull(index_turbo_compaign_id)) {
      model.a("turbo_compaign_id", cursor.getString(index_turbo_compaign_id));
    } else {
      model.b("turbo_compaign_id");
    }
    int index_agent_photo = cursor.getColumnIndex("agent_photo");
    if (index_agent_photo != -1 && !cursor.isNull(index_agent_photo)) {
      model.a("agent_photo", cursor.getString(index_agent_photo));
    } else {
      model.b("agent_photo");
    }
    int index_agent_name = cursor.getColumnIndex("agent_name");
    if (index_agent_name != -1 && !cursor.isNull(index_agent_name)) {
      model.a("agent_name", cursor.getString(index_agent_name));
    } else {
      model.b("agent_name");
    }
    int index_advertiser_id = cursor.getColumnIndex("advertiser_id");
    if (index_advertiser_id != -1 && !cursor.isNull(index_advertiser_id)) {
      model.a("advertiser_id", cursor.getLong(index_advertiser_id));
    } else {
      model.b("advertiser_id");
    }
    int index_office_name = cursor.getColumnIndex("office_name");
    if (index_office_name != -1 && !cursor.isNull(index_office_name)) {
      model.a("office_name", cursor.getString(index_office_name));
    } else {
      model.b("office_name");
    }
    // Each of the flags from is_showcase through has_specials is read as an int in the same way as
    // is_turbo.
    int index_is_showcase = cursor.getColumnIndex("is_showcase");
    if (index_is_showcase != -1 && !cursor.isNull(index_is_showcase)) {
      model.a("is_showcase", cursor.getInt(index_is_showcase));
    } else {
      model.b("is_showcase");
    }
    int index_is_cobroker = cursor.getColumnIndex("is_cobroker");
    if (index_is_cobroker != -1 && !cursor.isNull(index_is_cobroker)) {
      model.a("is_cobroker", cursor.getInt(index_is_cobroker));
    } else {
      model.b("is_cobroker");
    }
    int index_is_new_listing = cursor.getColumnIndex("is_new_listing");
    if (index_is_new_listing != -1 && !cursor.isNull(index_is_new_listing)) {
      model.a("is_new_listing", cursor.getInt(index_is_new_listing));
    } else {
      model.b("is_new_listing");
    }
    int index_is_foreclosure = cursor.getColumnIndex("is_foreclosure");
    if (index_is_foreclosure != -1 && !cursor.isNull(index_is_foreclosure)) {
      model.a("is_foreclosure", cursor.getInt(index_is_foreclosure));
    } else {
      model.b("is_foreclosure");
    }
    int index_is_pending = cursor.getColumnIndex("is_pending");
    if (index_is_pending != -1 && !cursor.isNull(index_is_pending)) {
      model.a("is_pending", cursor.getInt(index_is_pending));
    } else {
      model.b("is_pending");
    }
    int index_recently_removed_from_mls = cursor.getColumnIndex("recently_removed_from_mls");
    if (index_recently_removed_from_mls != -1 && !cursor.isNull(index_recently_removed_from_mls)) {
      model.a("recently_removed_from_mls", cursor.getInt(index_recently_removed_from_mls));
    } else {
      model.b("recently_removed_from_mls");
    }
    int index_price_reduced = cursor.getColumnIndex("price_reduced");
    if (index_price_reduced != -1 && !cursor.isNull(index_price_reduced)) {
      model.a("price_reduced", cursor.getInt(index_price_reduced));
    } else {
      model.b("price_reduced");
    }
    int index_is_expired = cursor.getColumnIndex("is_expired");
    if (index_is_expired != -1 && !cursor.isNull(index_is_expired)) {
      model.a("is_expired", cursor.getInt(index_is_expired));
    } else {
      model.b("is_expired");
    }
    int index_has_specials = cursor.getColumnIndex("has_specials");
    if (index_has_specials != -1 && !cursor.isNull(index_has_specials)) {
      model.a("has_specials", cursor.getInt(index_has_specials));
    } else {
      model.b("has_specials");
    }
    int index_removed_from_mls_date = cursor.getColumnIndex("removed_from_mls_date");
    if (index_removed_from_mls_date != -1 && !cursor.isNull(index_removed_from_mls_date)) {
      // The stored long is boxed and passed to the converter, so the container receives the
      // converted value, not the raw number.
      model.a("removed_from_mls_date", dateConverter.a(Long.valueOf(cursor.getLong(index_removed_from_mls_date))));
    } else {
      model.b("removed_from_mls_date");
    }
    int index_sold_date = cursor.getColumnIndex("sold_date");
    if (index_sold_date != -1 && !cursor.isNull(index_sold_date)) {
      // sold_date is converted back from its stored long in the same way.
      model.a("sold_date", dateConverter.a(Long.valueOf(cursor.getLong(index_sold_date))));
    } else {
      model.b("sold_date");
    }
    int index_open_house_start_date = cursor.getColumnIndex("open_house_start_date");
    if (index_open_house_start_date != -1 && !cursor.isNull(index_open_house_start_date)) {
      // open_house_start_date is the last column read, and it uses the same converter call.
      model.a("open_house_start_date", dateConverter.a(Long.valueOf(cursor.getLong(index_open_house_start_date))));
    } else {
      model.b("open_house_start_date");
    }
  }
}
