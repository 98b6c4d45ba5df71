package com.belvelix.realtor;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

/**
 * The nested classes are immutable values. Each Mapper builds one from a ResponseReader, and each
 * marshaller() writes it back to a ResponseWriter, field by field in $responseFields order.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static class Geo_statistics {
    /**
     * The marshaller and the Mapper both address these entries by index. The array order, the
     * write order and the read order must stay in step, and inserting a field means shifting every
     * index after it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("housing_market", "housing_market", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Housing_market housing_market;

    /**
     * Transient keeps the cached string and hash out of any serialized form. They are rebuilt on
     * demand.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash result and cannot mark "not yet
     * computed". All fields are final, so a cached hash never goes stale.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.b. housing_market is stored as given and may be null.
     */
    public Geo_statistics(String __typename, Housing_market housing_market) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.housing_market = housing_market;
    }

    public String __typename() {
      return this.__typename;
    }

    public Housing_market housing_market() {
      return this.housing_market;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A nested object is written through its own marshaller, or as null when absent.
          writer.e($responseFields[1], housing_market != null ? housing_market.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use. That is harmless because the fields
      // are final and both build the same result, and volatile publishes the finished string.
      if ($toString == null) {
        $toString = "Geo_statistics{"
          + "__typename=" + __typename + ", "
          + "housing_market=" + housing_market
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Geo_statistics) {
        Geo_statistics that = (Geo_statistics) o;
        // __typename is dereferenced without a null check here and in hashCode, so it must never
        // be null. The constructor passes it through Utils.b with the message "__typename ==
        // null". The other fields may be null, and two nulls compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.housing_market == null) ? (that.housing_market == null) : this.housing_market.equals(that.housing_market));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, and int overflow wraps. A null
      // field adds 0. For example, if __typename hashed to 5 and housing_market were null, h =
      // (1000003 ^ 5) * 1000003 = 1000006 * 1000003, which wraps to -718379950.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (housing_market == null) ? 0 : housing_market.hashCode();
        $hashCode = h;
        // Set the flag only after $hashCode is written. Both fields are volatile, so a thread that
        // reads the flag as true also sees the stored hash. Swapping these two lines would let
        // another thread return 0 as the hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Geo_statistics> {
      /**
       * One nested mapper is created per Mapper and reused for every housing_market read.
       */
      final Housing_market.Mapper housing_marketFieldMapper = new Housing_market.Mapper();

      @Override
      public Geo_statistics map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The nested object is read through a callback that hands the sub-reader to
        // housing_marketFieldMapper.
        final Housing_market housing_market = reader.b($responseFields[1], new ResponseReader.ObjectReader<Housing_market>() {
          @Override
          public Housing_market read(ResponseReader reader) {
            return housing_marketFieldMapper.map(reader);
          }
        });
        return new Geo_statistics(__typename, housing_market);
      }
    }
  }

  /**
   * Neighborhood information for the subject property
   */
  public static class Neighborhood {
    /**
     * Index 2 holds the nested geo_statistics object. It is read by geo_statisticsFieldMapper and
     * written through Geo_statistics.marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("geo_statistics", "geo_statistics", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Name of the neighborhood where the property is located
     */
    final String name;

    /**
     * Geographical statistics of the neighborhood where the property is located
     */
    final Geo_statistics geo_statistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Neighborhood(String __typename, String name, Geo_statistics geo_statistics) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.name = name;
      this.geo_statistics = geo_statistics;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Name of the neighborhood where the property is located
     */
    public String name() {
      return this.name;
    }

    /**
     * Geographical statistics of the neighborhood where the property is located
     */
    public Geo_statistics geo_statistics() {
      return this.geo_statistics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], name);
          writer.e($responseFields[2], geo_statistics != null ? geo_statistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenating geo_statistics calls its toString, so the first call here also caches the
        // nested strings.
        $toString = "Neighborhood{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "geo_statistics=" + geo_statistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Neighborhood) {
        Neighborhood that = (Neighborhood) o;
        // The geo_statistics comparison recurses into Geo_statistics.equals and from there into
        // housing_market.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.geo_statistics == null) ? (that.geo_statistics == null) : this.geo_statistics.equals(that.geo_statistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (geo_statistics == null) ? 0 : geo_statistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Neighborhood> {
      final Geo_statistics.Mapper geo_statisticsFieldMapper = new Geo_statistics.Mapper();

      @Override
      public Neighborhood map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String name = reader.h($responseFields[1]);
        final Geo_statistics geo_statistics = reader.b($responseFields[2], new ResponseReader.ObjectReader<Geo_statistics>() {
          @Override
          public Geo_statistics read(ResponseReader reader) {
            return geo_statisticsFieldMapper.map(reader);
          }
        });
        // __typename and name are both String, so swapping them here would compile without
        // complaint.
        return new Neighborhood(__typename, name, geo_statistics);
      }
    }
  }

  /**
   * Geographical information of the subject property
   */
  public static class County {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("fips_code", "fips_code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Federal Information Processing Standards (FIPS) code assigned to each county in the
     * United States which helps uniquely identify counties
     */
    final String fips_code;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * fips_code is kept as a String, so any leading zeros in the code are preserved.
     */
    public County(String __typename, String fips_code) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fips_code = fips_code;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Federal Information Processing Standards (FIPS) code assigned to each county in the
     * United States which helps uniquely identify counties
     */
    public String fips_code() {
      return this.fips_code;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], fips_code);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "County{"
          + "__typename=" + __typename + ", "
          + "fips_code=" + fips_code
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof County) {
        County that = (County) o;
        return this.__typename.equals(that.__typename)
         && ((this.fips_code == null) ? (that.fips_code == null) : this.fips_code.equals(that.fips_code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fips_code == null) ? 0 : fips_code.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<County> {
      @Override
      public County map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String fips_code = reader.h($responseFields[1]);
        return new County(__typename, fips_code);
      }
    }
  }

  /**
   * Coordinate of the location as per the property address
   */
  public static class Coordinate {
    /**
     * lat and lon are read and written as Double, and each may be null independently of the other.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.c("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.c("lon", "lon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Latitude for the property
     */
    final Double lat;

    /**
     * Longitude for the property
     */
    final Double lon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Coordinate(String __typename, Double lat, Double lon) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.lat = lat;
      this.lon = lon;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Latitude for the property
     */
    public Double lat() {
      return this.lat;
    }

    /**
     * Longitude for the property
     */
    public Double lon() {
      return this.lon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.g($responseFields[1], lat);
          writer.g($responseFields[2], lon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lon=" + lon
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Coordinate) {
        Coordinate that = (Coordinate) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // Double.hashCode follows the same rule, so equals and hashCode stay consistent.
        return this.__typename.equals(that.__typename)
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Coordinate> {
      @Override
      public Coordinate map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double lat = reader.g($responseFields[1]);
        final Double lon = reader.g($responseFields[2]);
        return new Coordinate(__typename, lat, lon);
      }
    }
  }

  /**
   * Address of the listing
   */
  public static class Address2 {
    /**
     * There are seven entries. Indices 0 to 5 are strings and index 6 is the nested coordinate,
     * matching both the marshal order and the map order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("postal_code", "postal_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("coordinate", "coordinate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Address of the property
     */
    final String line;

    /**
     * City of the property
     */
    final String city;

    /**
     * State code of the property
     */
    final String state_code;

    /**
     * Postal Code for the property
     */
    final String postal_code;

    /**
     * State where the property is located
     */
    final String state;

    /**
     * Coordinate of the location as per the property address
     */
    final Coordinate coordinate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address2(String __typename, String line, String city, String state_code,
        String postal_code, String state, Coordinate coordinate) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.line = line;
      this.city = city;
      this.state_code = state_code;
      this.postal_code = postal_code;
      this.state = state;
      this.coordinate = coordinate;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Address of the property
     */
    public String line() {
      return this.line;
    }

    /**
     * City of the property
     */
    public String city() {
      return this.city;
    }

    /**
     * State code of the property
     */
    public String state_code() {
      return this.state_code;
    }

    /**
     * Postal Code for the property
     */
    public String postal_code() {
      return this.postal_code;
    }

    /**
     * State where the property is located
     */
    public String state() {
      return this.state;
    }

    /**
     * Coordinate of the location as per the property address
     */
    public Coordinate coordinate() {
      return this.coordinate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], line);
          writer.b($responseFields[2], city);
          writer.b($responseFields[3], state_code);
          writer.b($responseFields[4], postal_code);
          writer.b($responseFields[5], state);
          writer.e($responseFields[6], coordinate != null ? coordinate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address2{"
          + "__typename=" + __typename + ", "
          + "line=" + line + ", "
          + "city=" + city + ", "
          + "state_code=" + state_code + ", "
          + "postal_code=" + postal_code + ", "
          + "state=" + state + ", "
          + "coordinate=" + coordinate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address2) {
        Address2 that = (Address2) o;
        return this.__typename.equals(that.__typename)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code))
         && ((this.postal_code == null) ? (that.postal_code == null) : this.postal_code.equals(that.postal_code))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.coordinate == null) ? (that.coordinate == null) : this.coordinate.equals(that.coordinate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Field order in this chain matters: swapping two fields, even two null ones, changes the
      // resulting hash, since each XOR is followed by a multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (coordinate == null) ? 0 : coordinate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address2> {
      final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

      @Override
      public Address2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String line = reader.h($responseFields[1]);
        final String city = reader.h($responseFields[2]);
        final String state_code = reader.h($responseFields[3]);
        final String postal_code = reader.h($responseFields[4]);
        final String state = reader.h($responseFields[5]);
        final Coordinate coordinate = reader.b($responseFields[6], new ResponseReader.ObjectReader<Coordinate>() {
          @Override
          public Coordinate read(ResponseReader reader) {
            return coordinateFieldMapper.map(reader);
          }
        });
        // Five adjacent constructor parameters are all String. A swapped argument would still
        // compile, so this call must follow the declared parameter order.
        return new Address2(__typename, line, city, state_code, postal_code, state, coordinate);
      }
    }
  }
}
