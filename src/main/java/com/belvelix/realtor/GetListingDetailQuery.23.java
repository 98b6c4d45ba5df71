package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  public static class Mortgage {
    /**
     * Entries are looked up by position in marshaller() and Mapper.map(), so inserting, removing
     * or reordering one shifts every index used there. Only __typename is declared with false in
     * the fourth argument, and it is also the only field the constructor rejects when null.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.c("property_tax_rate", "property_tax_rate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.h("rates_url", "rates_url", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.g("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.f("average_rates", "average_rates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Double property_tax_rate;

    final String rates_url;

    final Estimate estimate;

    final List<Average_rate1> average_rates;

    /**
     * The cached toString and hashCode are computed once from the fields. average_rates is stored
     * as passed, without a copy, so changing that list afterwards leaves the cached values stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag is kept apart from $hashCode because a computed hash of 0 could not otherwise be
     * told apart from "not computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Mortgage(String __typename, Double property_tax_rate,
                    String rates_url, Estimate estimate,
                    List<Average_rate1> average_rates) {
      // A null __typename fails here, at construction, so equals() and hashCode() can call it
      // without a null check. The other fields may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.property_tax_rate = property_tax_rate;
      this.rates_url = rates_url;
      this.estimate = estimate;
      this.average_rates = average_rates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double property_tax_rate() {
      return this.property_tax_rate;
    }

    public String rates_url() {
      return this.rates_url;
    }

    public Estimate estimate() {
      return this.estimate;
    }

    public List<Average_rate1> average_rates() {
      return this.average_rates;
    }

    /**
     * Each field is written at the index its entry has in $responseFields, the same indices
     * Mapper.map() reads from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], GetListingDetailQuery.Mortgage.this.__typename);
          writer.g($responseFields[1], GetListingDetailQuery.Mortgage.this.property_tax_rate);
          writer.b($responseFields[2], GetListingDetailQuery.Mortgage.this.rates_url);
          // A missing estimate is passed on as a null marshaller rather than being skipped.
          writer.e($responseFields[3], GetListingDetailQuery.Mortgage.this.estimate != null ? GetListingDetailQuery.Mortgage.this.estimate.marshaller() : null);
          // List elements are written one by one through the element's own marshaller, in list
          // order.
          writer.h($responseFields[4], GetListingDetailQuery.Mortgage.this.average_rates, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetListingDetailQuery.Average_rate1 $item : (List<GetListingDetailQuery.Average_rate1>)items)
                listItemWriter.e($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      // The string is built once per instance. Two threads may both build it, but they produce
      // equal strings, so whichever write lands last is harmless.
      if (this.$toString == null)
        this.$toString = "Mortgage{__typename=" + this.__typename + ", " + "property_tax_rate=" + this.property_tax_rate + ", " + "rates_url=" + this.rates_url + ", " + "estimate=" + this.estimate + ", " + "average_rates=" + this.average_rates + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof GetListingDetailQuery.Mortgage) {
        GetListingDetailQuery.Mortgage that = (GetListingDetailQuery.Mortgage)o;
        // __typename is compared directly because the constructor guarantees it is non-null. Every
        // other field is compared null-safely, and two nulls count as equal. The lists compare
        // element by element, in order.
        return this.__typename.equals(that.__typename)
                && ((this.property_tax_rate == null) ? (that.property_tax_rate == null) : this.property_tax_rate.equals(that.property_tax_rate))
                && ((this.rates_url == null) ? (that.rates_url == null) : this.rates_url.equals(that.rates_url))
                && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate))
                && ((this.average_rates == null) ? (that.average_rates == null) : this.average_rates.equals(that.average_rates));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Start at 1, then for each field multiply by 1000003 and XOR in its hash, with null
        // counting as 0. With every optional field null, the result is 1000003^5 with __typename's
        // hash XORed in after the first multiply. int overflow wraps silently, which is fine for a
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.property_tax_rate == null) ? 0 : this.property_tax_rate.hashCode();
        h *= 1000003;
        h ^= (this.rates_url == null) ? 0 : this.rates_url.hashCode();
        h *= 1000003;
        h ^= (this.estimate == null) ? 0 : this.estimate.hashCode();
        h *= 1000003;
        h ^= (this.average_rates == null) ? 0 : this.average_rates.hashCode();
        // $hashCode is written before the volatile flag. A thread that sees the flag set is then
        // guaranteed to see the finished hash, so these two lines must stay in this order.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * The nested mappers are built once per Mapper and reused for every estimate and every list
     * element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Mortgage> {
      final GetListingDetailQuery.Estimate.Mapper estimateFieldMapper = new GetListingDetailQuery.Estimate.Mapper();

      final GetListingDetailQuery.Average_rate1.Mapper average_rate1FieldMapper = new GetListingDetailQuery.Average_rate1.Mapper();

      /**
       * The arguments are read in field order 0 to 4, and Java evaluates them left to right. Each
       * index must match the constructor parameter it feeds.
       */
      public GetListingDetailQuery.Mortgage map(ResponseReader reader) {
        return new GetListingDetailQuery.Mortgage(reader.h(GetListingDetailQuery.Mortgage.$responseFields[0]), reader
                .g(GetListingDetailQuery.Mortgage.$responseFields[1]), reader
                .h(GetListingDetailQuery.Mortgage.$responseFields[2]), (GetListingDetailQuery.Estimate)reader
                .b(GetListingDetailQuery.Mortgage.$responseFields[3], new ResponseReader.ObjectReader<GetListingDetailQuery.Estimate>() {
                  public GetListingDetailQuery.Estimate read(ResponseReader reader) {
                    return GetListingDetailQuery.Mortgage.Mapper.this.estimateFieldMapper.map(reader);
                  }
                }), reader.d(GetListingDetailQuery.Mortgage.$responseFields[4], new ResponseReader.ListReader<GetListingDetailQuery.Average_rate1>() {
                  public GetListingDetailQuery.Average_rate1 read(ResponseReader.ListItemReader listItemReader) {
                    // Each list element is built by the shared average_rate1FieldMapper from its
                    // own item reader.
                    return (GetListingDetailQuery.Average_rate1)listItemReader.c(new ResponseReader.ObjectReader<GetListingDetailQuery.Average_rate1>() {
                      public GetListingDetailQuery.Average_rate1 read(ResponseReader reader) {
                        return GetListingDetailQuery.Mortgage.Mapper.this.average_rate1FieldMapper.map(reader);
                      }
                    });
                  }
                }));
      }
    }
  }

  public static class Home {
    /**
     * Filled once in the static initializer below. It holds 48 entries whose positions must stay
     * in step with the constructor parameters and with any code that reads or writes Home by
     * index.
     */
    static final ResponseField[] $responseFields;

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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    static {
      ResponseField[] fields = new ResponseField[48];
      fields[0] = ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList());
      // One CustomType.ID instance is shared by property_id and listing_id. Only property_id is
      // declared with false, matching the constructor's null check.
      CustomType idType = CustomType.ID;
      fields[1] = ResponseField.b("property_id", "property_id", null, false, idType, Collections.<ResponseField.Condition>emptyList());
      // Shared by every date field: last_update_date, last_price_change_date, list_date and
      // last_sold_date. These map to java.util.Date fields.
      CustomType dateTimeType = CustomType.DATETIME;
      fields[2] = ResponseField.b("last_update_date", "last_update_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[3] = ResponseField.b("last_price_change_date", "last_price_change_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[4] = ResponseField.c("last_price_change_amount", "last_price_change_amount", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[5] = ResponseField.b("listing_id", "listing_id", null, true, idType, Collections.<ResponseField.Condition>emptyList());
      fields[6] = ResponseField.h("status", "status", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[7] = ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[8] = ResponseField.b("list_date", "list_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[9] = ResponseField.g("mortgage", "mortgage", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[10] = ResponseField.g("hoa", "hoa", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[11] = ResponseField.f("buyers", "buyers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[12] = ResponseField.g("description", "description", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[13] = ResponseField.g("pet_policy", "pet_policy", null, true, Collections.<ResponseField.Condition>emptyList());
      // Fixed arguments sent with this field: radius 5.0 as a float and limit_per_level 3.
      // Changing them changes which schools come back, not the Java type.
      fields[14] = ResponseField.g("nearby_schools", "nearby_schools",
              new UnmodifiableMapBuilder<String, Object>(2).b("radius", 5.0F).b("limit_per_level", 3).a(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[15] = ResponseField.g("schools", "schools", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[16] = ResponseField.g("products", "products", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[17] = ResponseField.c("list_price", "list_price", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[18] = ResponseField.c("list_price_min", "list_price_min", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[19] = ResponseField.c("list_price_max", "list_price_max", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[20] = ResponseField.c("price_per_sqft", "price_per_sqft", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[21] = ResponseField.g("community", "community", null, true, Collections.<ResponseField.Condition>emptyList());
      // "caller" is bound to the query variable "platform"
      fields[22] = ResponseField.g("lead_attributes", "lead_attributes",
              new UnmodifiableMapBuilder<String, Object>(1)
                      .b("caller", new UnmodifiableMapBuilder<String, Object>(2).b("kind", "Variable").b("variableName", "platform").a())
                      .a(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[23] = ResponseField.g("flags", "flags", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[24] = ResponseField.g("provider_url", "provider_url", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[25] = ResponseField.g("source", "source", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[26] = ResponseField.f("details", "details", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[27] = ResponseField.f("open_houses", "open_houses", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[28] = ResponseField.f("tax_history", "tax_history", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[29] = ResponseField.g("location", "location", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[30] = ResponseField.f("branding", "branding", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[31] = ResponseField.f("consumer_advertisers", "consumer_advertisers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[32] = ResponseField.f("specials", "specials", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[33] = ResponseField.f("advertisers", "advertisers", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[34] = ResponseField.e("photo_count", "photo_count", null, true, Collections.<ResponseField.Condition>emptyList());
      // photos always carries the literal argument https = true. It is not bound to a query
      // variable.
      fields[35] = ResponseField.f("photos", "photos",
              new UnmodifiableMapBuilder<String, Object>(1).b("https", Boolean.TRUE).a(), true,
              Collections.<ResponseField.Condition>emptyList());
      fields[36] = ResponseField.f("property_history", "property_history", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[37] = ResponseField.g("local", "local", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[38] = ResponseField.c("last_sold_price", "last_sold_price", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[39] = ResponseField.b("last_sold_date", "last_sold_date", null, true, dateTimeType, Collections.<ResponseField.Condition>emptyList());
      fields[40] = ResponseField.g("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[41] = ResponseField.f("virtual_tours", "virtual_tours", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[42] = ResponseField.g("home_tours", "home_tours", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[43] = ResponseField.g("matterport", "matterport", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[44] = ResponseField.f("terms", "terms", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[45] = ResponseField.g("monthly_fees", "monthly_fees", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[46] = ResponseField.f("one_time_fees", "one_time_fees", null, true, Collections.<ResponseField.Condition>emptyList());
      fields[47] = ResponseField.f("units", "units", null, true, Collections.<ResponseField.Condition>emptyList());
      // Assigned only after all 48 slots are filled, so no reader of $responseFields ever sees a
      // partly built array.
      $responseFields = fields;
    }

    /**
     * Parameter order follows the $responseFields order, from __typename at 0 to units at 47. Only
     * __typename and property_id are checked for null; every other argument may be null.
     */
    public Home(String __typename, String property_id, Date last_update_date, Date last_price_change_date, Double last_price_change_amount, String listing_id, String status, String href, Date list_date, Mortgage mortgage, Hoa hoa, List<Buyer> buyers, Description description, Pet_policy pet_policy, Nearby_schools nearby_schools, Schools schools, Products products, Double list_price, Double list_price_min, Double list_price_max, Double price_per_sqft, Community community, Lead_attributes lead_attributes, Flags flags, Provider_url provider_url, Source source, List<Detail1> details, List<Open_house> open_houses, List<Tax_history> tax_history, Location location, List<Branding> branding, List<Consumer_advertiser1> consumer_advertisers, List<Special> specials, List<Advertiser1> advertisers, Integer photo_count, List<Photo5> photos, List<Property_history> property_history, Local local, Double last_sold_price, Date last_sold_date, Estimates estimates, List<Virtual_tour> virtual_tours, Home_tours home_tours, Matterport matterport, List<Term> terms, Monthly_fees monthly_fees, List<One_time_fee> one_time_fees, List<Unit> units) {
      this.__typename = Utils.b(__typename, "__typename == null");
      // property_id is the second required value. A Home with only __typename set still fails
      // here.
      this.property_id = Utils.b(property_id, "property_id == null");
      this.last_update_date = last_update_date;
      this.last_price_change_date = last_price_change_date;
      this.last_price_change_amount = last_price_change_amount;
      this.listing_id = listing_id;
      this.status = status;
      this.href = href;
      this.list_date = list_date;
      this.mortgage = mortgage;
      this.hoa = hoa;
      this.buyers = buyers;
      this.description = description;
      this.pet_policy = pet_policy;
      this.nearby_schools = nearby_schools;
      this.schools = schools;
      this.products = products;
      this.list_price = list_price;
      this.list_price_min = list_price_min;
      this.list_price_max = list_price_max;
      this.price_per_sqft = price_per_sqft;
      this.community = community;
      this.lead_attributes = lead_attributes;
      this.flags = flags;
      this.provider_url = provider_url;
      this.source = source;
      this.details = details;
      this.open_houses = open_houses;
      this.tax_history = tax_history;
      this.location = location;
      this.branding = branding;
      this.consumer_advertisers = consumer_advertisers;
      this.specials = specials;
      this.advertisers = advertisers;
      this.photo_count = photo_count;
      this.photos = photos;
      this.property_history = property_history;
      this.local = local;
      this.last_sold_price = last_sold_price;
      this.last_sold_date = last_sold_date;
      this.estimates = estimates;
      this.virtual_tours = virtual_tours;
      this.home_tours = home_tours;
      this.matterport = matterport;
      this.terms = terms;
      this.monthly_fees = monthly_fees;
      this.one_time_fees = one_time_fees;
      this.units = units;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Lists are stored and returned as passed in, without a copy, so changes made by a caller are
     * visible through this getter.
     */
    public List<Advertiser1> advertisers() {
      return this.advertisers;
    }

    public List<Branding> branding() {
      return this.branding;
    }

    public List<Buyer> buyers() {
      return this.buyers;
    }

    public Community community() {
      return this.community;
    }

    public List<Consumer_advertiser1> consumer_advertisers() {
      return this.consumer_advertisers;
    }

    public Description description() {
      return this.description;
    }

    public List<Detail1> details() {
      return this.details;
    }
  }
}
