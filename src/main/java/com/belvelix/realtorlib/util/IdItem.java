/*
 * Identifies something the app can show (a sale listing, master listing, property, rental,
 * subdivision or new-home plan) by a type, a primary id and the other ids it carries. The static
 * factories choose the type and which id becomes the primary id; the setters are private, so
 * fields are set only through the constructors and these chains. Equality matches two items by the
 * first id kind both have set, and hashCode is constant to stay consistent with that. Instances
 * are Serializable.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.model.MapiResourceType;
import com.belvelix.realtorlib.model.Plan;
import com.belvelix.realtorlib.search.AbstractListing;

import java.io.Serializable;

public class IdItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private Type type;
	private long masterPropertyId;
	private long masterListingId;
	private long udbId;
	private long subDivisionId;
	private long planId;

	/**
	 * Each kind maps to a resource type; PROPERTY and SUB_DIVISION carry null.
	 */
	public enum Type {
		LISTING(MapiResourceType.SALE), PROPERTY(null), MASTER_LISTING(MapiResourceType.SALE), RENTAL(MapiResourceType.RENTAL), SUB_DIVISION(null), NEW_HOME_PLAN(MapiResourceType.NEW_HOME_PLAN);

		private MapiResourceType mMapiResourceType;

		Type (MapiResourceType mapiResourceType) {
			this.mMapiResourceType = mapiResourceType;
		}

		public MapiResourceType getMapiResourceType() {
			return mMapiResourceType;
		}
	}

	private IdItem () {
	}

	/**
	 * Leaves subDivisionId and planId at zero; the factories below are the other way to build an
	 * item.
	 */
	public IdItem(long idItem, Type type, long masterPropertRecordId,
			long masterListingId, long udbListingId) {
		this.id = idItem;
		this.type = type;
		this.masterPropertyId = masterPropertRecordId;
		this.masterListingId = masterListingId;
		this.udbId = udbListingId;
	}

	/**
	 * Picks a factory by listing kind: plans first, then listings with a property as rentals, then
	 * sold listings keyed by master property id, then the rest by udb id. Sold listings pass zero
	 * master listing and udb ids, so makeListing falls through to a PROPERTY item.
	 */
	public static IdItem make(final AbstractListing listing) {
		IdItem idItem;

		if (listing instanceof Plan) {
			Plan plan = (Plan) listing;

			idItem = new IdItem().setId(plan.getPlanId())
			                     .setPlanId(plan.getPlanId())
					             .setType(Type.NEW_HOME_PLAN);
		}
        else if (listing.hasProperty()) {
			idItem = IdItem.makeRental(listing.getMasterPropertyRecordId(), listing.getMasterListingId(), listing.getUdbListingId());
		}
		else if (listing.isSold()) {
			idItem = IdItem.makeListing(listing.getMasterPropertyRecordId(), listing.getMasterPropertyRecordId(), 0, 0);
		}
		else {
			idItem = IdItem.makeListing(listing.getUdbListingId(), listing.getMasterPropertyRecordId(), listing.getMasterListingId(), listing.getUdbListingId());
		}
		return idItem;
	}

	public static IdItem makeRental(long masterPropertyId, long masterListingId, long udbListingId) {
		return new IdItem().setId(masterPropertyId)
				            .setType(Type.RENTAL)
				            .setMasterPropertyId(masterPropertyId)
				            .setMasterListingId(masterListingId)
				            .setUdbId(udbListingId);
	}

	/**
	 * The first non-zero id in that order decides type and primary id, e.g. udb 0 and master
	 * listing 77 give a MASTER_LISTING item with id 77. If all three are zero the result is null.
	 */
	public static IdItem makeListing(long listingId, long masterPropertyId, long masterListingId, long udbListingId) {
		IdItem idItem = null;
		// udb id is checked first, then master listing id, then master property id
		if (udbListingId != 0) {
			idItem = new IdItem().setId(listingId)
			                     .setType(Type.LISTING)
			                     .setMasterPropertyId(masterPropertyId)
			                     .setMasterListingId(masterListingId)
			                     .setUdbId(udbListingId);
		}
		else if (masterListingId != 0) {
			idItem = new IdItem().setId(masterListingId)
					             .setType(Type.MASTER_LISTING)
					             .setMasterPropertyId(masterPropertyId)
					             .setMasterListingId(masterListingId)
					             .setUdbId(udbListingId);
		}
		else if (masterPropertyId != 0) {
			idItem = new IdItem().setId(masterPropertyId)
					             .setType(Type.PROPERTY)
					             .setMasterPropertyId(masterPropertyId)
					             .setMasterListingId(masterListingId)
					             .setUdbId(udbListingId);
		}
		return idItem;
	}

	public static IdItem makeSubDivision(long subDivisionId) {
		return new IdItem().setId(subDivisionId)
				           .setType(Type.SUB_DIVISION)
				           .setSubDivisionId(subDivisionId);
	}

	public static IdItem makePlan(long planId) {
		return new IdItem().setId(planId)
						   .setType(Type.NEW_HOME_PLAN)
						   .setPlanId(planId);
	}

	public long getId() {
		return id;
	}

	private IdItem setId(long id) {
		this.id = id;
		return this;
	}

	public Type getType() {
		return type;
	}

	private IdItem setType(Type type) {
		this.type = type;
		return this;
	}

	public long getMasterListingId() {
		return masterListingId;
	}

	private IdItem setMasterListingId(long masterListingId) {
		this.masterListingId = masterListingId;
		return this;
	}

	public long getMasterPropertyId() {
		return masterPropertyId;
	}

	private IdItem setMasterPropertyId(long masterPropertyId) {
		this.masterPropertyId = masterPropertyId;
		return this;
	}

	public long getUdbId() {
		return udbId;
	}

	private IdItem setUdbId(long udbId) {
		this.udbId = udbId;
		return this;
	}

	public long getSubDivisionId() {
		return subDivisionId;
	}

	private IdItem setSubDivisionId(long subDivisionId) {
		this.subDivisionId = subDivisionId;
		return this;
	}

	public long getPlanId() {
		return planId;
	}

	private IdItem setPlanId(long planId) {
		this.planId = planId;
		return this;
	}

	@Override
	public int hashCode() {
		// constant hash, since equals may match items by different id fields
		final int prime = 31;
		// The value depends on no field, so every instance hashes alike and hashed collections
		// fall back on equals for each lookup.
		int result = "IdItem".hashCode();
		return result + prime;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		IdItem other = (IdItem) obj;
		// The first id kind set on both sides decides; e.g. makeSubDivision(7) and makePlan(7)
		// pass none of the id tests below, then differ in subDivisionId and come out unequal.
		if (this.masterListingId != 0L && other.masterListingId != 0L) {
			return this.masterListingId == other.masterListingId;
		}
		else if (this.udbId != 0L && other.udbId != 0L) {
			return this.udbId == other.udbId;
		}
		// both ids are set and each refers to the same kind of id field: compare the ids
		else if (this.id != 0 && other.id != 0 &&
				 ((other.id == other.masterPropertyId &&  this.id == this.masterPropertyId) ||
				  (other.id == other.masterListingId &&   this.id == this.masterListingId) ||
				  (other.id == other.planId &&            this.id == this.planId) ||
				  (other.id == other.udbId &&             this.id == this.udbId) ||
			      (other.id == other.subDivisionId &&     this.id == this.subDivisionId) ) ) {
			return this.id == other.id;
		}
		else if (this.masterPropertyId > 0 && other.masterPropertyId > 0) {
			return this.masterPropertyId == other.masterPropertyId;
		}
		else if (this.subDivisionId != other.subDivisionId) {
			return false;
		}
		else if (this.planId != other.planId) {
			return false;
		}
		else if (this.type != other.type) {
			return false;
		}
		return true;
	}

	/**
	 * Converts to a IdItem to nice string for logging
	 *
	 * @return IdItem in a string for
	 */
	@Override
	public String toString() {
		// Lists the type when it is set and each non-zero id, comma-separated inside brackets,
		// e.g. makeRental(100, 0, 0) gives "[type:RENTAL,id:100,masterPropertyId:100]".
		final StringBuilder sb = new StringBuilder();
		if (this.type != null) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("type:" + this.type);
		}
		if (this.id != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("id:" + this.id);
		}
		if (this.masterListingId != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("masterListingId:" + this.masterListingId);
		}
		if (this.masterPropertyId != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("masterPropertyId:" + this.masterPropertyId);
		}
		if (this.udbId != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("udbId:" + this.udbId);
		}
		if (this.subDivisionId != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("subDivisionId:" + this.subDivisionId);
		}
		if (this.planId != 0) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("planId:" + this.planId);
		}
		sb.insert(0, "[");
		sb.append("]");
		return sb.toString();
	}
}
