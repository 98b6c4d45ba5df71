package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import java.util.Date;
import java.util.List;

/**
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between
 * them.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  /**
   * Holds one listing's detail with every field final. Equality and hashing cover every field
   * except the two cache fields. A new field must be added to both equals and hashCode, in the
   * same order, or equal objects could hash differently.
   */
  public static class Home {
    /**
     * Transient, so a deserialized copy starts with the flag false and recomputes the hash from
     * its own fields.
     */
    private transient volatile int $hashCode;

    /**
     * This is a separate flag rather than treating 0 as "not computed", because 0 is a valid hash
     * and would otherwise be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * equals and hashCode dereference __typename and property_id with no null check, so both must
     * be non-null for any Home that is compared or hashed.
     */
    final String __typename;

    final String property_id;

    final Date last_update_date;

    final Date last_price_change_date;

    final Double last_price_change_amount;

    final String listing_id;

    final String status;

    final String href;

    final Date list_date;

    final Mortgage mortgage;

    final Hoa hoa;

    final List<Buyer> buyers;

    final Description description;

    final Pet_policy pet_policy;

    final Nearby_schools nearby_schools;

    final Schools schools;

    final Products products;

    final Double list_price;

    final Double list_price_min;

    final Double list_price_max;

    final Double price_per_sqft;

    final Community community;

    final Lead_attributes lead_attributes;

    final Flags flags;

    final Provider_url provider_url;

    final Source source;

    final List<Detail1> details;

    final List<Open_house> open_houses;

    final List<Tax_history> tax_history;

    final Location location;

    final List<Branding> branding;

    final List<Consumer_advertiser1> consumer_advertisers;

    final List<Special> specials;

    final List<Advertiser1> advertisers;

    final Integer photo_count;

    final List<Photo5> photos;

    final List<Property_history> property_history;

    final Local local;

    final Double last_sold_price;

    final Date last_sold_date;

    final Estimates estimates;

    final List<Virtual_tour> virtual_tours;

    final Home_tours home_tours;

    final Matterport matterport;

    final List<Term> terms;

    final Monthly_fees monthly_fees;

    final List<One_time_fee> one_time_fees;

    final List<Unit> units;

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      // The check uses instanceof and Home is not final, so an instance of a subclass can compare
      // equal to a Home.
      if (o instanceof Home) {
        Home that = (Home) o;
        // Nullable fields count as equal when both are null. Double.equals compares bit patterns,
        // so NaN equals NaN while 0.0 and -0.0 differ. Date compares millisecond instants, and
        // lists compare element by element in order.
        return this.__typename.equals(that.__typename)
         && this.property_id.equals(that.property_id)
         && ((this.last_update_date == null) ? (that.last_update_date == null) : this.last_update_date.equals(that.last_update_date))
         && ((this.last_price_change_date == null) ? (that.last_price_change_date == null) : this.last_price_change_date.equals(that.last_price_change_date))
         && ((this.last_price_change_amount == null) ? (that.last_price_change_amount == null) : this.last_price_change_amount.equals(that.last_price_change_amount))
         && ((this.listing_id == null) ? (that.listing_id == null) : this.listing_id.equals(that.listing_id))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.list_date == null) ? (that.list_date == null) : this.list_date.equals(that.list_date))
         && ((this.mortgage == null) ? (that.mortgage == null) : this.mortgage.equals(that.mortgage))
         && ((this.hoa == null) ? (that.hoa == null) : this.hoa.equals(that.hoa))
         && ((this.buyers == null) ? (that.buyers == null) : this.buyers.equals(that.buyers))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.pet_policy == null) ? (that.pet_policy == null) : this.pet_policy.equals(that.pet_policy))
         && ((this.nearby_schools == null) ? (that.nearby_schools == null) : this.nearby_schools.equals(that.nearby_schools))
         && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
         && ((this.list_price == null) ? (that.list_price == null) : this.list_price.equals(that.list_price))
         && ((this.list_price_min == null) ? (that.list_price_min == null) : this.list_price_min.equals(that.list_price_min))
         && ((this.list_price_max == null) ? (that.list_price_max == null) : this.list_price_max.equals(that.list_price_max))
         && ((this.price_per_sqft == null) ? (that.price_per_sqft == null) : this.price_per_sqft.equals(that.price_per_sqft))
         && ((this.community == null) ? (that.community == null) : this.community.equals(that.community))
         && ((this.lead_attributes == null) ? (that.lead_attributes == null) : this.lead_attributes.equals(that.lead_attributes))
         && ((this.flags == null) ? (that.flags == null) : this.flags.equals(that.flags))
         && ((this.provider_url == null) ? (that.provider_url == null) : this.provider_url.equals(that.provider_url))
         && ((this.source == null) ? (that.source == null) : this.source.equals(that.source))
         && ((this.details == null) ? (that.details == null) : this.details.equals(that.details))
         && ((this.open_houses == null) ? (that.open_houses == null) : this.open_houses.equals(that.open_houses))
         && ((this.tax_history == null) ? (that.tax_history == null) : this.tax_history.equals(that.tax_history))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location))
         && ((this.branding == null) ? (that.branding == null) : this.branding.equals(that.branding))
         && ((this.consumer_advertisers == null) ? (that.consumer_advertisers == null) : this.consumer_advertisers.equals(that.consumer_advertisers))
         && ((this.specials == null) ? (that.specials == null) : this.specials.equals(that.specials))
         && ((this.advertisers == null) ? (that.advertisers == null) : this.advertisers.equals(that.advertisers))
         && ((this.photo_count == null) ? (that.photo_count == null) : this.photo_count.equals(that.photo_count))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.property_history == null) ? (that.property_history == null) : this.property_history.equals(that.property_history))
         && ((this.local == null) ? (that.local == null) : this.local.equals(that.local))
         && ((this.last_sold_price == null) ? (that.last_sold_price == null) : this.last_sold_price.equals(that.last_sold_price))
         && ((this.last_sold_date == null) ? (that.last_sold_date == null) : this.last_sold_date.equals(that.last_sold_date))
         && ((this.estimates == null) ? (that.estimates == null) : this.estimates.equals(that.estimates))
         && ((this.virtual_tours == null) ? (that.virtual_tours == null) : this.virtual_tours.equals(that.virtual_tours))
         && ((this.home_tours == null) ? (that.home_tours == null) : this.home_tours.equals(that.home_tours))
         && ((this.matterport == null) ? (that.matterport == null) : this.matterport.equals(that.matterport))
         && ((this.terms == null) ? (that.terms == null) : this.terms.equals(that.terms))
         && ((this.monthly_fees == null) ? (that.monthly_fees == null) : this.monthly_fees.equals(that.monthly_fees))
         && ((this.one_time_fees == null) ? (that.one_time_fees == null) : this.one_time_fees.equals(that.one_time_fees))
         && ((this.units == null) ? (that.units == null) : this.units.equals(that.units));
      }
      return false;
    }

    public Estimates estimates() {
      return this.estimates;
    }

    public Flags flags() {
      return this.flags;
    }

    // Computed once and cached, since all fields are final.
    @Override public int hashCode() {
      // Two threads may both see the flag as false and both compute the hash. They reach the same
      // value, so the duplicate work does no harm.
      if (!$hashCodeMemoized) {
        // Start at 1 and multiply before each XOR, so a field's position matters. With h = 1, the
        // first step gives 1000003 before __typename's hash is mixed in. Products overflow and
        // wrap under int arithmetic, which is part of the mixing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= property_id.hashCode();
        h *= 1000003;
        // A null field contributes 0, but the multiply before it still runs. A null therefore
        // still shifts every later field to a distinct position.
        h ^= (last_update_date == null) ? 0 : last_update_date.hashCode();
        h *= 1000003;
        h ^= (last_price_change_date == null) ? 0 : last_price_change_date.hashCode();
        h *= 1000003;
        h ^= (last_price_change_amount == null) ? 0 : last_price_change_amount.hashCode();
        h *= 1000003;
        h ^= (listing_id == null) ? 0 : listing_id.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (list_date == null) ? 0 : list_date.hashCode();
        h *= 1000003;
        h ^= (mortgage == null) ? 0 : mortgage.hashCode();
        h *= 1000003;
        h ^= (hoa == null) ? 0 : hoa.hashCode();
        h *= 1000003;
        h ^= (buyers == null) ? 0 : buyers.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (pet_policy == null) ? 0 : pet_policy.hashCode();
        h *= 1000003;
        h ^= (nearby_schools == null) ? 0 : nearby_schools.hashCode();
        h *= 1000003;
        h ^= (schools == null) ? 0 : schools.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (list_price == null) ? 0 : list_price.hashCode();
        h *= 1000003;
        h ^= (list_price_min == null) ? 0 : list_price_min.hashCode();
        h *= 1000003;
        h ^= (list_price_max == null) ? 0 : list_price_max.hashCode();
        h *= 1000003;
        h ^= (price_per_sqft == null) ? 0 : price_per_sqft.hashCode();
        h *= 1000003;
        h ^= (community == null) ? 0 : community.hashCode();
        h *= 1000003;
        h ^= (lead_attributes == null) ? 0 : lead_attributes.hashCode();
        h *= 1000003;
        h ^= (flags == null) ? 0 : flags.hashCode();
        h *= 1000003;
        h ^= (provider_url == null) ? 0 : provider_url.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (open_houses == null) ? 0 : open_houses.hashCode();
        h *= 1000003;
        h ^= (tax_history == null) ? 0 : tax_history.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        h *= 1000003;
        h ^= (branding == null) ? 0 : branding.hashCode();
        h *= 1000003;
        h ^= (consumer_advertisers == null) ? 0 : consumer_advertisers.hashCode();
        h *= 1000003;
        h ^= (specials == null) ? 0 : specials.hashCode();
        h *= 1000003;
        h ^= (advertisers == null) ? 0 : advertisers.hashCode();
        h *= 1000003;
        h ^= (photo_count == null) ? 0 : photo_count.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (property_history == null) ? 0 : property_history.hashCode();
        h *= 1000003;
        h ^= (local == null) ? 0 : local.hashCode();
        h *= 1000003;
        h ^= (last_sold_price == null) ? 0 : last_sold_price.hashCode();
        h *= 1000003;
        h ^= (last_sold_date == null) ? 0 : last_sold_date.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : estimates.hashCode();
        h *= 1000003;
        h ^= (virtual_tours == null) ? 0 : virtual_tours.hashCode();
        h *= 1000003;
        h ^= (home_tours == null) ? 0 : home_tours.hashCode();
        h *= 1000003;
        h ^= (matterport == null) ? 0 : matterport.hashCode();
        h *= 1000003;
        h ^= (terms == null) ? 0 : terms.hashCode();
        h *= 1000003;
        h ^= (monthly_fees == null) ? 0 : monthly_fees.hashCode();
        h *= 1000003;
        h ^= (one_time_fees == null) ? 0 : one_time_fees.hashCode();
        h *= 1000003;
        h ^= (units == null) ? 0 : units.hashCode();
        // Write the value before the flag. Both fields are volatile, so a thread that reads the
        // flag as true also sees this value and never returns the default 0 by mistake.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Hoa hoa() {
      return this.hoa;
    }

    public Home_tours home_tours() {
      return this.home_tours;
    }

    public String href() {
      return this.href;
    }

    public Double last_price_change_amount() {
      return this.last_price_change_amount;
    }

    /**
     * This returns the stored Date itself. Mutating it would change the result of equals while the
     * cached hash kept its old value, so callers must treat it as read-only.
     */
    public Date last_price_change_date() {
      return this.last_price_change_date;
    }

    public Date last_sold_date() {
      return this.last_sold_date;
    }

    public Double last_sold_price() {
      return this.last_sold_price;
    }

    public Date last_update_date() {
      return this.last_update_date;
    }

    public Lead_attributes lead_attributes() {
      return this.lead_attributes;
    }

    public Date list_date() {
      return this.list_date;
    }

    public Double list_price() {
      return this.list_price;
    }

    public Double list_price_max() {
      return this.list_price_max;
    }

    public Double list_price_min() {
      return this.list_price_min;
    }

    public String listing_id() {
      return this.listing_id;
    }

    public Local local() {
      return this.local;
    }

    public Location location() {
      return this.location;
    }
  }
}
