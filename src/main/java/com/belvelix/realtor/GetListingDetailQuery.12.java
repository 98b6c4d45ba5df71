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

/**
 * Each nested class mirrors one object in the query's response. It holds a field table, final
 * fields, and a matching Mapper and marshaller that read and write those fields in the same
 * positional order.
 */
public final class GetListingDetailQuery
    implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static class Location {
    /**
     * The marshaller and the Mapper look up entries here by index, so the order is a contract.
     * Inserting or reordering an entry means renumbering every $responseFields[i] use in both, or
     * fields get written and read under the wrong names.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.g("address", "address", null, true, Collections.emptyList()),
        ResponseField.g("county", "county", null, true, Collections.emptyList()),
        ResponseField.h("street_view_url", "street_view_url", null, true, Collections.emptyList()),
        ResponseField.f("neighborhoods", "neighborhoods", null, true, Collections.emptyList())
    };

    final String __typename;

    final Address2 address;

    final County county;

    final String street_view_url;

    final List<Neighborhood> neighborhoods;

    /**
     * The toString and hashCode caches rely on every field being final. They stay correct only
     * while nested objects and lists are not changed after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Location(String __typename, Address2 address, County county,
        String street_view_url, List<Neighborhood> neighborhoods) {
      // __typename must not be null, because equals and hashCode call methods on it without a null
      // check. All other fields may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.address = address;
      this.county = county;
      this.street_view_url = street_view_url;
      // The list is stored as given, not copied. Mutating it after construction changes equals,
      // but the memoized hashCode and toString keep their old values.
      this.neighborhoods = neighborhoods;
    }

    public String __typename() {
      return this.__typename;
    }

    public Address2 address() {
      return this.address;
    }

    public County county() {
      return this.county;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A null child object is written as null. Calling marshaller() on it would throw.
          writer.e($responseFields[1], address != null ? address.marshaller() : null);
          writer.e($responseFields[2], county != null ? county.marshaller() : null);
          writer.b($responseFields[3], street_view_url);
          // Each list element is written through its own marshaller, in list order.
          writer.h($responseFields[4], neighborhoods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Neighborhood item : (List<Neighborhood>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
        }
      };
    }

    public List<Neighborhood> neighborhoods() {
      return this.neighborhoods;
    }

    public String street_view_url() {
      return this.street_view_url;
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once. That is harmless because they produce equal
      // strings and either write may win.
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "county=" + county + ", "
          + "street_view_url=" + street_view_url + ", "
          + "neighborhoods=" + neighborhoods
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test accepts subclasses, since these classes are not final. A subclass
      // instance with equal fields compares equal.
      if (o instanceof Location) {
        Location that = (Location) o;
        return this.__typename.equals(that.__typename)
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && (this.county == null ? that.county == null : this.county.equals(that.county))
         && (this.street_view_url == null ? that.street_view_url == null : this.street_view_url.equals(that.street_view_url))
         && (this.neighborhoods == null ? that.neighborhoods == null : this.neighborhoods.equals(that.neighborhoods));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile $hashCodeMemoized flag. A thread that sees the
      // flag set is then guaranteed to see the stored hash, so keep this write order.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply-then-xor per field, with int overflow wrapping silently. The result starts at
        // 1, becomes 1000003 after the first multiply, then takes the __typename hash, then each
        // further field in turn. A null field contributes 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (county == null) ? 0 : county.hashCode();
        h *= 1000003;
        h ^= (street_view_url == null) ? 0 : street_view_url.hashCode();
        h *= 1000003;
        h ^= (neighborhoods == null) ? 0 : neighborhoods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Location> {
      /**
       * Child mappers are created once per Mapper and reused for every object and list element it
       * maps, instead of one per item.
       */
      final Address2.Mapper address2FieldMapper = new Address2.Mapper();

      final County.Mapper countyFieldMapper = new County.Mapper();

      final Neighborhood.Mapper neighborhoodFieldMapper = new Neighborhood.Mapper();

      @Override
      public Location map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, one entry per index.
        final String __typename = reader.h($responseFields[0]);
        final Address2 address = reader.b($responseFields[1], new ResponseReader.ObjectReader<Address2>() {
          @Override
          public Address2 read(ResponseReader reader) {
            return address2FieldMapper.map(reader);
          }
        });
        final County county = reader.b($responseFields[2], new ResponseReader.ObjectReader<County>() {
          @Override
          public County read(ResponseReader reader) {
            return countyFieldMapper.map(reader);
          }
        });
        final String street_view_url = reader.h($responseFields[3]);
        // Every neighborhood element goes through the single shared neighborhoodFieldMapper.
        final List<Neighborhood> neighborhoods = reader.d($responseFields[4], new ResponseReader.ListReader<Neighborhood>() {
          @Override
          public Neighborhood read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Neighborhood>() {
              @Override
              public Neighborhood read(ResponseReader reader) {
                return neighborhoodFieldMapper.map(reader);
              }
            });
          }
        });
        return new Location(__typename, address, county, street_view_url, neighborhoods);
      }
    }
  }

  /**
   * Assessment values are nullable Integers, so an absent value stays distinct from 0 in equals.
   * hashCode cannot tell them apart.
   */
  public static class Assessment {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.e("building", "building", null, true, Collections.emptyList()),
        ResponseField.e("land", "land", null, true, Collections.emptyList()),
        ResponseField.e("total", "total", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer building;

    final Integer land;

    final Integer total;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Assessment(String __typename, Integer building, Integer land,
        Integer total) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.building = building;
      this.land = land;
      this.total = total;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer building() {
      return this.building;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.d($responseFields[1], building);
          writer.d($responseFields[2], land);
          writer.d($responseFields[3], total);
        }
      };
    }

    public Integer land() {
      return this.land;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Assessment{"
          + "__typename=" + __typename + ", "
          + "building=" + building + ", "
          + "land=" + land + ", "
          + "total=" + total
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Assessment) {
        Assessment that = (Assessment) o;
        return this.__typename.equals(that.__typename)
         && (this.building == null ? that.building == null : this.building.equals(that.building))
         && (this.land == null ? that.land == null : this.land.equals(that.land))
         && (this.total == null ? that.total == null : this.total.equals(that.total));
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
        // Integer.hashCode is the value itself. A building of 7 xors 7 into h, while a building of
        // 0 and a null building both xor 0 and hash alike.
        h ^= (building == null) ? 0 : building.hashCode();
        h *= 1000003;
        h ^= (land == null) ? 0 : land.hashCode();
        h *= 1000003;
        h ^= (total == null) ? 0 : total.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Integer total() {
      return this.total;
    }

    public static final class Mapper implements ResponseFieldMapper<Assessment> {
      @Override
      public Assessment map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer building = reader.a($responseFields[1]);
        final Integer land = reader.a($responseFields[2]);
        final Integer total = reader.a($responseFields[3]);
        return new Assessment(__typename, building, land, total);
      }
    }
  }

  /**
   * One tax record. The nested assessment may be null and is mapped by a reused Assessment.Mapper.
   */
  public static class Tax_history {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.e("tax", "tax", null, true, Collections.emptyList()),
        ResponseField.e("year", "year", null, true, Collections.emptyList()),
        ResponseField.g("assessment", "assessment", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer tax;

    final Integer year;

    final Assessment assessment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tax_history(String __typename, Integer tax, Integer year,
        Assessment assessment) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.tax = tax;
      this.year = year;
      this.assessment = assessment;
    }

    public String __typename() {
      return this.__typename;
    }

    public Assessment assessment() {
      return this.assessment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.d($responseFields[1], tax);
          writer.d($responseFields[2], year);
          writer.e($responseFields[3], assessment != null ? assessment.marshaller() : null);
        }
      };
    }

    public Integer tax() {
      return this.tax;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tax_history{"
          + "__typename=" + __typename + ", "
          + "tax=" + tax + ", "
          + "year=" + year + ", "
          + "assessment=" + assessment
          + "}";
      }
      return $toString;
    }

    public Integer year() {
      return this.year;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tax_history) {
        Tax_history that = (Tax_history) o;
        return this.__typename.equals(that.__typename)
         && (this.tax == null ? that.tax == null : this.tax.equals(that.tax))
         && (this.year == null ? that.year == null : this.year.equals(that.year))
         && (this.assessment == null ? that.assessment == null : this.assessment.equals(that.assessment));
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
        h ^= (tax == null) ? 0 : tax.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (assessment == null) ? 0 : assessment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tax_history> {
      final Assessment.Mapper assessmentFieldMapper = new Assessment.Mapper();

      @Override
      public Tax_history map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer tax = reader.a($responseFields[1]);
        final Integer year = reader.a($responseFields[2]);
        // A null assessment in the response yields a null field here, and the marshaller writes
        // null back.
        final Assessment assessment = reader.b($responseFields[3], new ResponseReader.ObjectReader<Assessment>() {
          @Override
          public Assessment read(ResponseReader reader) {
            return assessmentFieldMapper.map(reader);
          }
        });
        return new Tax_history(__typename, tax, year, assessment);
      }
    }
  }

  /**
   * Open house times come back as custom DATETIME values rather than plain strings.
   */
  public static class Open_house {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.b("start_date", "start_date", new UnmodifiableMapBuilder(1).b("timezone", "utc").a(), true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.b("end_date", "end_date", new UnmodifiableMapBuilder(1).b("timezone", "utc").a(), true, CustomType.DATETIME, Collections.emptyList()),
        ResponseField.h("time_zone", "time_zone", null, true, Collections.emptyList()),
        ResponseField.f("methods", "methods", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Date is mutable and stored by reference. Changing it after construction desynchronizes
     * equals from the cached hashCode and toString.
     */
    final Date start_date;

    final Date end_date;

    final String time_zone;

    final List<String> methods;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Open_house(String __typename, Date start_date, Date end_date,
        String time_zone, List<String> methods) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.start_date = start_date;
      this.end_date = end_date;
      this.time_zone = time_zone;
      this.methods = methods;
    }

    public String __typename() {
      return this.__typename;
    }

    public Date end_date() {
      return this.end_date;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.a((ResponseField.CustomTypeField) $responseFields[1], start_date);
          writer.a((ResponseField.CustomTypeField) $responseFields[2], end_date);
          writer.b($responseFields[3], time_zone);
          writer.h($responseFields[4], methods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.b(item);
              }
            }
          });
        }
      };
    }

    public List<String> methods() {
      return this.methods;
    }

    public Date start_date() {
      return this.start_date;
    }

    public String time_zone() {
      return this.time_zone;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Open_house{"
          + "__typename=" + __typename + ", "
          + "start_date=" + start_date + ", "
          + "end_date=" + end_date + ", "
          + "time_zone=" + time_zone + ", "
          + "methods=" + methods
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Open_house) {
        Open_house that = (Open_house) o;
        return this.__typename.equals(that.__typename)
         && (this.start_date == null ? that.start_date == null : this.start_date.equals(that.start_date))
         && (this.end_date == null ? that.end_date == null : this.end_date.equals(that.end_date))
         && (this.time_zone == null ? that.time_zone == null : this.time_zone.equals(that.time_zone))
         && (this.methods == null ? that.methods == null : this.methods.equals(that.methods));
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
        h ^= (start_date == null) ? 0 : start_date.hashCode();
        h *= 1000003;
        h ^= (end_date == null) ? 0 : end_date.hashCode();
        h *= 1000003;
        h ^= (time_zone == null) ? 0 : time_zone.hashCode();
        h *= 1000003;
        h ^= (methods == null) ? 0 : methods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Open_house> {
      @Override
      public Open_house map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The cast assumes the DATETIME custom value for this field is a java.util.Date. Any other
        // runtime type fails here with ClassCastException.
        final Date start_date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[1]);
        final Date end_date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[2]);
        final String time_zone = reader.h($responseFields[3]);
        final List<String> methods = reader.d($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a plain string, in order.
            return listItemReader.readString();
          }
        });
        return new Open_house(__typename, start_date, end_date, time_zone, methods);
      }
    }
  }

  /**
   * A category with a list of text lines. Both may be null, and the list is kept by reference like
   * the other lists here.
   */
  public static class Detail1 {
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("category", "category", null, true, Collections.emptyList()),
        ResponseField.f("text", "text", null, true, Collections.emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Detail1(String __typename, String category, List<String> text) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.category = category;
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], category);
          writer.h($responseFields[2], text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.b(item);
              }
            }
          });
        }
      };
    }

    public List<String> text() {
      return this.text;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail1{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Detail1) {
        Detail1 that = (Detail1) o;
        return this.__typename.equals(that.__typename)
         && (this.category == null ? that.category == null : this.category.equals(that.category))
         && (this.text == null ? that.text == null : this.text.equals(that.text));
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
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Detail1> {
      @Override
      public Detail1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String category = reader.h($responseFields[1]);
        final List<String> text = reader.d($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Detail1(__typename, category, text);
      }
    }
  }
}
