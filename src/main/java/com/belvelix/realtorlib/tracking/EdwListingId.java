/*
 * Builds a serializable tracking identifier for a listing, pairing a numeric id with a channel
 * type and an id kind chosen from what the listing is. make picks the id source and kind,
 * getListingIdParam maps the kind to the tracking parameter the id is reported under, and the two
 * static helpers split lists of identifiers by kind.
 */
package com.belvelix.realtorlib.tracking;

import com.belvelix.realtorlib.model.Plan;
import com.belvelix.realtorlib.search.AbstractListing;
import com.belvelix.realtorlib.util.IdItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EdwListingId implements Serializable{

	public long id;
	public Edw.ChannelType channelType;
	public EdwListingIdType type;
	
	public static EdwListingId make(AbstractListing property){
		EdwListingId id = new EdwListingId();
		id.channelType = Edw.ChannelType.fromListing(property);
		// Checks run in order, so a community rental that is also a Plan is typed
		// COMMUNITY_RENTAL, and only listings matching none of the first three fall through to
		// LISTING.
		if(property.isCommunityRental()){
			//community rental & community rental unit id is the community ID
			id.id = property.getProperty().community.id;
			id.type = EdwListingIdType.COMMUNITY_RENTAL;
		}else if(property instanceof Plan) {
			id.id = property.getIdItem().getPlanId();
			id.type = EdwListingIdType.NEW_HOME_PLAN;
		} else if (property.getIdItem().getType() == IdItem.Type.SUB_DIVISION) {
			id.id = property.getIdItem().getSubDivisionId();
			id.type = EdwListingIdType.SUB_DIVISION;
		} else{
			//use MPR for sold and ML for others
			id.id = property.isSold() ?  property.getMasterPropertyRecordId() : property.getMasterListingId();
			id.type = EdwListingIdType.LISTING;
		}
		return id;
	}
	
	public Edw.Parameter getListingIdParam(){
		// Any other type, including null when the public fields were left unset, maps to
		// LISTING_ID.
		return type == EdwListingIdType.COMMUNITY_RENTAL ? Edw.Parameter.COMMUNITY_ID : 
			type == EdwListingIdType.NEW_HOME_PLAN ? Edw.Parameter.PLAN_ID :
				type == EdwListingIdType.SUB_DIVISION ? Edw.Parameter.SUB_DIVISION_ID : Edw.Parameter.LISTING_ID;
	}
	
	
	/**
	 * Both helpers build a new list in source order and leave the input list unchanged.
	 */
	public static List<EdwListingId> filterListByType(List<EdwListingId> listToFilter, EdwListingIdType type){
		List<EdwListingId> filteredList = new ArrayList<EdwListingId>();
		for(EdwListingId id : listToFilter){
			if(id.type == type) filteredList.add(id);
		}
		return filteredList;
	}
	
	public static List<EdwListingId> excludeListByType(List<EdwListingId> srcList, EdwListingIdType type){
		List<EdwListingId> filteredList = new ArrayList<EdwListingId>();
		for(EdwListingId id : srcList){
			if(id.type != type) filteredList.add(id);
		}
		return filteredList;
	}
	
}
