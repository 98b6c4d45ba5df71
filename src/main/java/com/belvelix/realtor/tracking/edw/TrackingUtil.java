/*
 * Maps listing details, listing entities, item identifiers and search criteria onto the tracking
 * enums for ad type, channel and page name. Each mapper is a static, stateless if-else chain where
 * the first test that matches wins, so the order of the checks sets the priority. Every chain ends
 * in a default: BASIC, FIND_HOME or LDP.
 */
package com.belvelix.realtor.tracking.edw;

import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.AdType;
import com.belvelix.realtor_core.network.tracking.enums.ChannelType;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;

public class TrackingUtil {

    /**
     * Showcase outranks cobroke, and with both flags false the result is BASIC; unlike the two
     * mappers below, this one cannot yield TURBO.
     */
    @Deprecated
    public static AdType getAdTypeFromFlags(boolean isShowcase, boolean isCobroke) {
        if (isShowcase) {
            return AdType.SHOWCASE;
        } else if (isCobroke) {
            return AdType.COBROKE;
        } else {
            return AdType.BASIC;
        }
    }

    /**
     * A non-blank turbo campaign id wins over the enhanced and cobroke flags, so a listing that is
     * both turbo and enhanced reports TURBO; an enhanced listing reports SHOWCASE.
     */
    public static AdType getAdTypeFromDetail(RealtyEntityDetail detail) {
        if (Strings.isNotBlank(detail.getTurboCampaignId())) {
            return AdType.TURBO;
        } else if (detail.isEnhanced()) {
            return AdType.SHOWCASE;
        } else if (detail.isCoBroke()) {
            return AdType.COBROKE;
        }
        return AdType.BASIC;
    }

    /**
     * Uses the same priority as getAdTypeFromDetail but reads the entity's boolean flags: turbo,
     * then showcase, then cobroke, otherwise BASIC.
     */
    public static AdType getAdTypeFromEntity(RealtyEntity entity) {
        if (entity.is_turbo) {
            return AdType.TURBO;
        } else if (entity.is_showcase) {
            return AdType.SHOWCASE;
        } else if (entity.is_cobroker) {
            return AdType.COBROKE;
        } else {
            return AdType.BASIC;
        }
    }

    /**
     * The item type is checked before the flags, so a rental item reports RENTAL even when
     * buyRecentlySold is true; the flags only decide for other item types, and recently sold
     * outranks not for sale.
     */
    public static ChannelType getChannelTypeFromItem(IdItem item,
                                                     boolean buyRecentlySold,
                                                     boolean notForSale) {
        IdItem.Type type = item.getType();

        if (type == IdItem.Type.RENTAL) {
            return ChannelType.RENTAL;
        } else if (type == IdItem.Type.NEW_HOME_PLAN) {
            return ChannelType.NEW_HOME_PLAN;
        } else if (buyRecentlySold) {
            return ChannelType.RECENTLY_SOLD;
        } else if (notForSale) {
            return ChannelType.NOT_FOR_SALE;
        } else {
            return ChannelType.FIND_HOME;
        }
    }

    /**
     * A null criteria falls through to FIND_HOME. NEW_HOME_PLAN is returned only when
     * supportNewHomePlan is set and the criteria is a buy search flagged as a new home plan
     * search; a buy search without that flag also ends at FIND_HOME.
     */
    public static ChannelType getChannelTypeFromCriteria(AbstractSearchCriteria criteria,
                                                         boolean supportNewHomePlan) {
        if (criteria != null) {
            if (criteria.isRentSearch()) {
                return ChannelType.RENTAL;
            } else if (criteria.isRecentlySoldSearch()) {
                return ChannelType.RECENTLY_SOLD;
            } else if (criteria.isNotForSaleSearch()) {
                return ChannelType.NOT_FOR_SALE;
            } else if (supportNewHomePlan && criteria instanceof BuySearchCriteria) {
                BuySearchCriteria buyCriteria = (BuySearchCriteria) criteria;
                if (buyCriteria.isNewHomePlanSearch()) {
                    return ChannelType.NEW_HOME_PLAN;
                }
            }
        }
        return ChannelType.FIND_HOME;
    }

    /**
     * Only new home plan items get their own page name; every other item type, rentals included,
     * maps to LDP.
     */
    public static PageName getPageNameFromItem(IdItem item) {
        IdItem.Type type = item.getType();
        if (type == IdItem.Type.NEW_HOME_PLAN) {
            return PageName.LDP_NEW_HOME_PLAN;
        } else {
            return PageName.LDP;
        }
    }
}
