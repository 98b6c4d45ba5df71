/*
 * Static filters over a RealtyEntityDetail's full advertiser list. Each returns a new list in the
 * original order, holding the active, verified or premium advertisers. getPremiumAdvertisers
 * returns an empty list unless the listing itself is premium. A null detail or a null advertiser
 * list throws NullPointerException.
 */
package com.belvelix.realtor.listingdetail.leadform;

import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;

import java.util.ArrayList;
import java.util.List;

public class RealtyEntityDetailHelper {

    public static List<Advertiser> getActiveAdvertisers(RealtyEntityDetail realtyEntityDetail) {
        List<Advertiser> activeAdvertisers = new ArrayList<>();
        List<Advertiser> advertisers = realtyEntityDetail.getAllAdvertisers();
        for (Advertiser advertiser : advertisers) {
            if (advertiser.isActive()) {
                activeAdvertisers.add(advertiser);
            }
        }
        return activeAdvertisers;
    }

    public static List<Advertiser> getPremiumAdvertisers(RealtyEntityDetail realtyEntityDetail) {
        List<Advertiser> premiumAdvertisers = new ArrayList<>();
        List<Advertiser> advertisers = realtyEntityDetail.getAllAdvertisers();
        for (Advertiser advertiser : advertisers) {
            // The listing-level check gives the same answer for every advertiser, so for a
            // non-premium listing every item is skipped.
            if (realtyEntityDetail.isPremiumListing() && advertiser.isPremium()) {
                premiumAdvertisers.add(advertiser);
            }
        }
        return premiumAdvertisers;
    }

    public static List<Advertiser> getVerifiedAdvertisers(RealtyEntityDetail realtyEntityDetail) {
        List<Advertiser> verifiedAdvertisers = new ArrayList<>();
        List<Advertiser> advertisers = realtyEntityDetail.getAllAdvertisers();
        for (Advertiser advertiser : advertisers) {
            if (advertiser.isVerified()) {
                verifiedAdvertisers.add(advertiser);
            }
        }
        return verifiedAdvertisers;
    }
}
