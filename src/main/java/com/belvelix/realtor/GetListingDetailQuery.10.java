package com.belvelix.realtor;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.BrandingType;
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE;
import java.util.Collections;

/**
 * Listing detail query. The nested classes below are the immutable response objects, and each one
 * pairs a field table, a marshaller and a Mapper.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  /**
   * Image reference with a required __typename and an optional href.
   */
  public static class Photo2 {
    /**
     * marshaller and Mapper address this table by position, so entries must stay in the order the
     * fields are written and read. Inserting a field means shifting every later index in both
     * places.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("href", "href", null, true, Collections.emptyList()) };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Photo2(String __typename, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      // href is stored as given. Null is a valid value here, and equals, hashCode and toString all
      // handle it.
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    /**
     * Each call returns a new marshaller bound to this instance. It writes the fields in table
     * order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Photo2.this.__typename);
          writer.b($responseFields[1], Photo2.this.href);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached, and since the fields are final it never goes stale. A
      // null href appears as "href=null".
      if (this.$toString == null) {
        this.$toString = "Photo2{"
          + "__typename=" + this.__typename + ", "
          + "href=" + this.href
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo2) {
        Photo2 that = (Photo2) o;
        // __typename is compared without a null check, so equals and hashCode depend on the
        // constructor never storing null here. Every other field is compared null-safely, and two
        // nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached, which holds only because every field it reads is
      // final. Two threads may both compute it at the same time, and that is harmless since they
      // get the same number.
      if (!this.$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with a null
        // field adding 0. For __typename "A" (hash 65), h after the first field is 1000003 ^ 65 =
        // 999938, and later products wrap around in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.href == null) ? 0 : this.href.hashCode();
        // Store the hash before raising the flag. Both fields are volatile, so a thread that sees
        // $hashCodeMemoized true also sees this value. Swapping the two writes would let another
        // thread return the default 0.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    /**
     * Reads the fields in table order and builds a new Photo2 on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Photo2> {
      @Override
      public Photo2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Photo2(__typename, href);
      }
    }
  }

  /**
   * Advertiser record. Only __typename is required, and every other field may be null, including
   * the nested photo.
   */
  public static class Consumer_advertiser1 {
    /**
     * marshal and map rely on this index order: photo sits at 8, show_realtor_logo at 9 and hours
     * at 10.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("advertiser_id", "advertiser_id", null, true, Collections.emptyList()), ResponseField.h("office_id", "office_id", null, true, Collections.emptyList()), ResponseField.h("agent_id", "agent_id", null, true, Collections.emptyList()), ResponseField.h("name", "name", null, true, Collections.emptyList()), ResponseField.h("phone", "phone", null, true, Collections.emptyList()), ResponseField.h("type", "type", null, true, Collections.emptyList()), ResponseField.h("href", "href", null, true, Collections.emptyList()), ResponseField.g("photo", "photo", null, true, Collections.emptyList()), ResponseField.a("show_realtor_logo", "show_realtor_logo", null, true, Collections.emptyList()), ResponseField.h("hours", "hours", null, true, Collections.emptyList()) };

    final String __typename;

    final String advertiser_id;

    final String office_id;

    final String agent_id;

    final String name;

    final String phone;

    final CONSUMER_ADVERTISER_TYPE type;

    final String href;

    final Photo2 photo;

    final Boolean show_realtor_logo;

    final String hours;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Consumer_advertiser1(String __typename, String advertiser_id, String office_id, String agent_id, String name, String phone, CONSUMER_ADVERTISER_TYPE type, String href, Photo2 photo, Boolean show_realtor_logo, String hours) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.advertiser_id = advertiser_id;
      this.office_id = office_id;
      this.agent_id = agent_id;
      this.name = name;
      this.phone = phone;
      this.type = type;
      this.href = href;
      this.photo = photo;
      this.show_realtor_logo = show_realtor_logo;
      this.hours = hours;
    }

    public String __typename() {
      return this.__typename;
    }

    public String advertiser_id() {
      return this.advertiser_id;
    }

    public String office_id() {
      return this.office_id;
    }

    public String agent_id() {
      return this.agent_id;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public CONSUMER_ADVERTISER_TYPE type() {
      return this.type;
    }

    public String href() {
      return this.href;
    }

    public Photo2 photo() {
      return this.photo;
    }

    public Boolean show_realtor_logo() {
      return this.show_realtor_logo;
    }

    public String hours() {
      return this.hours;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Consumer_advertiser1.this.__typename);
          writer.b($responseFields[1], Consumer_advertiser1.this.advertiser_id);
          writer.b($responseFields[2], Consumer_advertiser1.this.office_id);
          writer.b($responseFields[3], Consumer_advertiser1.this.agent_id);
          writer.b($responseFields[4], Consumer_advertiser1.this.name);
          writer.b($responseFields[5], Consumer_advertiser1.this.phone);
          // The enum is written as its raw string so that map can rebuild it with safeValueOf. A
          // null type is written as null rather than calling rawValue on it.
          writer.b($responseFields[6], Consumer_advertiser1.this.type != null ? Consumer_advertiser1.this.type.rawValue() : null);
          writer.b($responseFields[7], Consumer_advertiser1.this.href);
          // The nested Photo2 supplies its own marshaller, and a null photo is passed on as null.
          writer.e($responseFields[8], Consumer_advertiser1.this.photo != null ? Consumer_advertiser1.this.photo.marshaller() : null);
          writer.f($responseFields[9], Consumer_advertiser1.this.show_realtor_logo);
          writer.b($responseFields[10], Consumer_advertiser1.this.hours);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Consumer_advertiser1{"
          + "__typename=" + this.__typename + ", "
          + "advertiser_id=" + this.advertiser_id + ", "
          + "office_id=" + this.office_id + ", "
          + "agent_id=" + this.agent_id + ", "
          + "name=" + this.name + ", "
          + "phone=" + this.phone + ", "
          + "type=" + this.type + ", "
          + "href=" + this.href + ", "
          + "photo=" + this.photo + ", "
          + "show_realtor_logo=" + this.show_realtor_logo + ", "
          + "hours=" + this.hours
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Consumer_advertiser1) {
        Consumer_advertiser1 that = (Consumer_advertiser1) o;
        return this.__typename.equals(that.__typename)
         && ((this.advertiser_id == null) ? (that.advertiser_id == null) : this.advertiser_id.equals(that.advertiser_id))
         && ((this.office_id == null) ? (that.office_id == null) : this.office_id.equals(that.office_id))
         && ((this.agent_id == null) ? (that.agent_id == null) : this.agent_id.equals(that.agent_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.show_realtor_logo == null) ? (that.show_realtor_logo == null) : this.show_realtor_logo.equals(that.show_realtor_logo))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.advertiser_id == null) ? 0 : this.advertiser_id.hashCode();
        h *= 1000003;
        h ^= (this.office_id == null) ? 0 : this.office_id.hashCode();
        h *= 1000003;
        h ^= (this.agent_id == null) ? 0 : this.agent_id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.href == null) ? 0 : this.href.hashCode();
        h *= 1000003;
        // photo contributes its own cached hash, so two equal photos give the same contribution
        // here.
        h ^= (this.photo == null) ? 0 : this.photo.hashCode();
        h *= 1000003;
        h ^= (this.show_realtor_logo == null) ? 0 : this.show_realtor_logo.hashCode();
        h *= 1000003;
        h ^= (this.hours == null) ? 0 : this.hours.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Consumer_advertiser1> {
      /**
       * Photo2.Mapper has no fields, so one instance is reused for every photo this mapper reads.
       */
      final Photo2.Mapper photo2FieldMapper = new Photo2.Mapper();

      @Override
      public Consumer_advertiser1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String advertiser_id = reader.h($responseFields[1]);
        final String office_id = reader.h($responseFields[2]);
        final String agent_id = reader.h($responseFields[3]);
        final String name = reader.h($responseFields[4]);
        final String phone = reader.h($responseFields[5]);
        final CONSUMER_ADVERTISER_TYPE type;
        // type is read as a string first and converted only when a string is present. A missing
        // value leaves type null and never reaches safeValueOf.
        String consumer_advertiser_typeStr = reader.h($responseFields[6]);
        if (consumer_advertiser_typeStr != null) {
          type = CONSUMER_ADVERTISER_TYPE.safeValueOf(consumer_advertiser_typeStr);
        } else {
          type = null;
        }
        final String href = reader.h($responseFields[7]);
        // The callback runs the nested Photo2 mapper against the reader it is given for the photo
        // object.
        final Photo2 photo = reader.b($responseFields[8], new ResponseReader.ObjectReader<Photo2>() {
          @Override
          public Photo2 read(ResponseReader reader) {
            return photo2FieldMapper.map(reader);
          }
        });
        // show_realtor_logo is kept as a Boolean, so null stays distinct from false in equals,
        // hashCode and toString.
        final Boolean show_realtor_logo = reader.c($responseFields[9]);
        final String hours = reader.h($responseFields[10]);
        return new Consumer_advertiser1(__typename, advertiser_id, office_id, agent_id, name, phone, type, href, photo, show_realtor_logo, hours);
      }
    }
  }

  /**
   * Branding data for a listing. Only __typename is required, and type is an enum rebuilt from its
   * raw string.
   */
  public static class Branding {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("type", "type", null, true, Collections.emptyList()), ResponseField.h("photo", "photo", null, true, Collections.emptyList()), ResponseField.h("name", "name", null, true, Collections.emptyList()), ResponseField.h("phone", "phone", null, true, Collections.emptyList()), ResponseField.h("slogan", "slogan", null, true, Collections.emptyList()), ResponseField.h("accent_color", "accent_color", null, true, Collections.emptyList()) };

    final String __typename;

    final BrandingType type;

    final String photo;

    final String name;

    final String phone;

    final String slogan;

    final String accent_color;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Branding(String __typename, BrandingType type, String photo, String name, String phone, String slogan, String accent_color) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.photo = photo;
      this.name = name;
      this.phone = phone;
      this.slogan = slogan;
      this.accent_color = accent_color;
    }

    public String __typename() {
      return this.__typename;
    }

    public BrandingType type() {
      return this.type;
    }

    public String photo() {
      return this.photo;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    public String slogan() {
      return this.slogan;
    }

    public String accent_color() {
      return this.accent_color;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Branding.this.__typename);
          writer.b($responseFields[1], Branding.this.type != null ? Branding.this.type.rawValue() : null);
          writer.b($responseFields[2], Branding.this.photo);
          writer.b($responseFields[3], Branding.this.name);
          writer.b($responseFields[4], Branding.this.phone);
          writer.b($responseFields[5], Branding.this.slogan);
          writer.b($responseFields[6], Branding.this.accent_color);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Branding{"
          + "__typename=" + this.__typename + ", "
          + "type=" + this.type + ", "
          + "photo=" + this.photo + ", "
          + "name=" + this.name + ", "
          + "phone=" + this.phone + ", "
          + "slogan=" + this.slogan + ", "
          + "accent_color=" + this.accent_color
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Branding) {
        Branding that = (Branding) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.slogan == null) ? (that.slogan == null) : this.slogan.equals(that.slogan))
         && ((this.accent_color == null) ? (that.accent_color == null) : this.accent_color.equals(that.accent_color));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This reads the same volatile flag as the other classes. The unqualified name refers to
      // this instance's field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.photo == null) ? 0 : this.photo.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.slogan == null) ? 0 : this.slogan.hashCode();
        h *= 1000003;
        h ^= (this.accent_color == null) ? 0 : this.accent_color.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Branding> {
      @Override
      public Branding map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final BrandingType type;
        // Same null handling as in Consumer_advertiser1: only a present string is converted to
        // BrandingType.
        String brandingTypeStr = reader.h($responseFields[1]);
        if (brandingTypeStr != null) {
          type = BrandingType.safeValueOf(brandingTypeStr);
        } else {
          type = null;
        }
        final String photo = reader.h($responseFields[2]);
        final String name = reader.h($responseFields[3]);
        final String phone = reader.h($responseFields[4]);
        final String slogan = reader.h($responseFields[5]);
        final String accent_color = reader.h($responseFields[6]);
        return new Branding(__typename, type, photo, name, phone, slogan, accent_color);
      }
    }
  }

  /**
   * Market figures held as nullable Double values. Only __typename is required.
   */
  public static class Housing_market {
    /**
     * The four figures sit at indices 1 to 4, and __typename stays at 0 as in every class here.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.c("median_price_per_sqft", "median_price_per_sqft", null, true, Collections.emptyList()), ResponseField.c("median_sold_price", "median_sold_price", null, true, Collections.emptyList()), ResponseField.c("median_listing_price", "median_listing_price", null, true, Collections.emptyList()), ResponseField.c("median_days_on_market", "median_days_on_market", null, true, Collections.emptyList()) };

    final String __typename;

    final Double median_price_per_sqft;

    final Double median_sold_price;

    final Double median_listing_price;

    final Double median_days_on_market;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Housing_market(String __typename, Double median_price_per_sqft, Double median_sold_price, Double median_listing_price, Double median_days_on_market) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.median_price_per_sqft = median_price_per_sqft;
      this.median_sold_price = median_sold_price;
      this.median_listing_price = median_listing_price;
      this.median_days_on_market = median_days_on_market;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double median_price_per_sqft() {
      return this.median_price_per_sqft;
    }

    public Double median_sold_price() {
      return this.median_sold_price;
    }

    public Double median_listing_price() {
      return this.median_listing_price;
    }

    public Double median_days_on_market() {
      return this.median_days_on_market;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Housing_market.this.__typename);
          writer.g($responseFields[1], Housing_market.this.median_price_per_sqft);
          writer.g($responseFields[2], Housing_market.this.median_sold_price);
          writer.g($responseFields[3], Housing_market.this.median_listing_price);
          writer.g($responseFields[4], Housing_market.this.median_days_on_market);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Housing_market{"
          + "__typename=" + this.__typename + ", "
          + "median_price_per_sqft=" + this.median_price_per_sqft + ", "
          + "median_sold_price=" + this.median_sold_price + ", "
          + "median_listing_price=" + this.median_listing_price + ", "
          + "median_days_on_market=" + this.median_days_on_market
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Housing_market) {
        Housing_market that = (Housing_market) o;
        // The Double fields use Double.equals, which compares bit patterns. Two NaN values count
        // as equal, while 0.0 and -0.0 do not. Double.hashCode follows the same rule, so equals
        // and hashCode stay consistent.
        return this.__typename.equals(that.__typename)
         && ((this.median_price_per_sqft == null) ? (that.median_price_per_sqft == null) : this.median_price_per_sqft.equals(that.median_price_per_sqft))
         && ((this.median_sold_price == null) ? (that.median_sold_price == null) : this.median_sold_price.equals(that.median_sold_price))
         && ((this.median_listing_price == null) ? (that.median_listing_price == null) : this.median_listing_price.equals(that.median_listing_price))
         && ((this.median_days_on_market == null) ? (that.median_days_on_market == null) : this.median_days_on_market.equals(that.median_days_on_market));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.median_price_per_sqft == null) ? 0 : this.median_price_per_sqft.hashCode();
        h *= 1000003;
        h ^= (this.median_sold_price == null) ? 0 : this.median_sold_price.hashCode();
        h *= 1000003;
        h ^= (this.median_listing_price == null) ? 0 : this.median_listing_price.hashCode();
        h *= 1000003;
        h ^= (this.median_days_on_market == null) ? 0 : this.median_days_on_market.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Housing_market> {
      @Override
      public Housing_market map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double median_price_per_sqft = reader.g($responseFields[1]);
        final Double median_sold_price = reader.g($responseFields[2]);
        final Double median_listing_price = reader.g($responseFields[3]);
        final Double median_days_on_market = reader.g($responseFields[4]);
        return new Housing_market(__typename, median_price_per_sqft, median_sold_price, median_listing_price, median_days_on_market);
      }
    }
  }
}
