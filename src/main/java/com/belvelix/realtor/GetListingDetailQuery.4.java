package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The nested types below model response objects. Each one requires __typename and lets every other
 * field be null.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static class Source3 {
    /**
     * Marshaller and Mapper both address these entries by index. Reordering or inserting one means
     * updating both to match, and __typename stays at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    /**
     * These memo fields are transient, so serialization leaves them out. They are volatile, so a
     * value cached by one thread is visible to others.
     */
    private volatile transient int $hashCode;

    private volatile transient String $toString;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * __typename is the one field that equals and hashCode dereference without a null test, so it
     * must never be null. type and name may be null.
     */
    public Source3(String __typename, String type, String name) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    /**
     * Matches any Source3 by value, subclasses included. A Source1 or Source2 holding the same
     * three strings is never equal, because the instanceof check names this exact class, even
     * though its hash would be identical.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source3) {
        GetListingDetailQuery.Source3 o = (GetListingDetailQuery.Source3) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    /**
     * The hash is computed once and cached, which holds because all three fields are final.
     * $hashCode is written before the flag, so a thread that sees the flag set also sees the hash.
     * Two threads racing here compute the same number, so no lock is needed. Each step multiplies
     * by 1000003 with int wraparound, then XORs in a field hash, and a null field adds 0. For
     * __typename "a" (hash 97) the first step gives 1000003 ^ 97 = 999970.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Writes the fields in the same index order the Mapper reads them. Each call returns a new
     * marshaller bound to this instance.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], type);
          writer.b($responseFields[2], name);
        }
      };
    }

    /**
     * Built lazily and cached, and a race only builds the same string twice. Null fields appear as
     * the text "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source3{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source3> {
      /**
       * Holds no state, so one Mapper can be reused for any number of reads.
       */
      @Override
      public GetListingDetailQuery.Source3 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String type = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        return new GetListingDetailQuery.Source3(__typename, type, name);
      }
    }
  }

  /**
   * Pairs an optional Source3 with an optional list of Estimate2 values.
   */
  public static class Forecast_value {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source3 source;

    final List<Estimate2> estimates;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * The estimates list is stored as given, so it must not change after construction. equals
     * compares it live, but hashCode and toString keep whatever it held on their first call.
     */
    public Forecast_value(String __typename, Source3 source,
        List<Estimate2> estimates) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.source = source;
      this.estimates = estimates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source3 source() {
      return this.source;
    }

    public List<Estimate2> estimates() {
      return this.estimates;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Forecast_value) {
        GetListingDetailQuery.Forecast_value o = (GetListingDetailQuery.Forecast_value) obj;
        return this.__typename.equals(o.__typename)
         && (this.source == null ? o.source == null : this.source.equals(o.source))
         && (this.estimates == null ? o.estimates == null : this.estimates.equals(o.estimates));
      }
      return false;
    }

    /**
     * Uses the same scheme as Source3.hashCode. A null source or null list contributes 0, while an
     * empty list contributes its List.hashCode of 1, so null and empty estimates hash differently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : this.estimates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A null source passes a null marshaller instead of being skipped.
          writer.e($responseFields[1], source != null ? source.marshaller() : null);
          writer.h($responseFields[2], estimates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element is dereferenced, so the list must hold no null entries when written.
              // The cast is unchecked and relies on the field's declared element type.
              for (GetListingDetailQuery.Estimate2 $item : (List<GetListingDetailQuery.Estimate2>) items) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Forecast_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimates=" + estimates
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Forecast_value> {
      /**
       * The nested mappers are created once per Mapper and reused for every object and list item
       * it reads.
       */
      final GetListingDetailQuery.Source3.Mapper source3FieldMapper = new GetListingDetailQuery.Source3.Mapper();

      final GetListingDetailQuery.Estimate2.Mapper estimate2FieldMapper = new GetListingDetailQuery.Estimate2.Mapper();

      @Override
      public GetListingDetailQuery.Forecast_value map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Source3 source = reader.b($responseFields[1], new ResponseReader.ObjectReader<Source3>() {
          @Override
          public Source3 read(ResponseReader reader) {
            return source3FieldMapper.map(reader);
          }
        });
        final List<Estimate2> estimates = reader.d($responseFields[2], new ResponseReader.ListReader<Estimate2>() {
          @Override
          public Estimate2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Estimate2>() {
              @Override
              public Estimate2 read(ResponseReader reader) {
                return estimate2FieldMapper.map(reader);
              }
            });
          }
        });
        // source and estimates may both be null here; only __typename is required by the
        // constructor.
        return new GetListingDetailQuery.Forecast_value(__typename, source, estimates);
      }
    }
  }

  /**
   * Pairs an optional Integer estimate with an optional date.
   */
  public static class Estimate1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer estimate;

    final Date date;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Estimate1(String __typename, Integer estimate, Date date) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.estimate = estimate;
      this.date = date;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer estimate() {
      return this.estimate;
    }

    public Date date() {
      return this.date;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Estimate1) {
        GetListingDetailQuery.Estimate1 o = (GetListingDetailQuery.Estimate1) obj;
        return this.__typename.equals(o.__typename)
         && (this.estimate == null ? o.estimate == null : this.estimate.equals(o.estimate))
         && (this.date == null ? o.date == null : this.date.equals(o.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : this.estimate.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.d($responseFields[1], estimate);
          // This cast requires the index-2 entry to stay a CustomTypeField declared with
          // CustomType.DATETIME.
          writer.a((ResponseField.CustomTypeField) $responseFields[2], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate1{"
          + "__typename=" + __typename + ", "
          + "estimate=" + estimate + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Estimate1> {
      @Override
      public GetListingDetailQuery.Estimate1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer estimate = reader.a($responseFields[1]);
        // The cast assumes the value read for the DATETIME field is a java.util.Date. Any other
        // type throws ClassCastException here.
        final Date date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[2]);
        return new GetListingDetailQuery.Estimate1(__typename, estimate, date);
      }
    }
  }

  /**
   * Has the same shape and rules as Source3 but is a distinct class, so it never equals a Source1
   * or Source3 with the same values.
   */
  public static class Source2 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Source2(String __typename, String type, String name) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source2) {
        GetListingDetailQuery.Source2 o = (GetListingDetailQuery.Source2) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], type);
          writer.b($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source2{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source2> {
      @Override
      public GetListingDetailQuery.Source2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String type = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        return new GetListingDetailQuery.Source2(__typename, type, name);
      }
    }
  }

  /**
   * Has the same layout as Forecast_value but over Source2 and Estimate1. The same rules on null,
   * empty and unmodified lists apply.
   */
  public static class Historical_value {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("estimates", "estimates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source2 source;

    final List<Estimate1> estimates;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Historical_value(String __typename, Source2 source,
        List<Estimate1> estimates) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.source = source;
      this.estimates = estimates;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source2 source() {
      return this.source;
    }

    public List<Estimate1> estimates() {
      return this.estimates;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Historical_value) {
        GetListingDetailQuery.Historical_value o = (GetListingDetailQuery.Historical_value) obj;
        return this.__typename.equals(o.__typename)
         && (this.source == null ? o.source == null : this.source.equals(o.source))
         && (this.estimates == null ? o.estimates == null : this.estimates.equals(o.estimates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (estimates == null) ? 0 : this.estimates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.e($responseFields[1], source != null ? source.marshaller() : null);
          writer.h($responseFields[2], estimates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // As in Forecast_value, a null entry in estimates is dereferenced here and throws.
              for (GetListingDetailQuery.Estimate1 $item : (List<GetListingDetailQuery.Estimate1>) items) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Historical_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimates=" + estimates
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Historical_value> {
      /**
       * Like in Forecast_value.Mapper, these are built once and shared across every read.
       */
      final GetListingDetailQuery.Source2.Mapper source2FieldMapper = new GetListingDetailQuery.Source2.Mapper();

      final GetListingDetailQuery.Estimate1.Mapper estimate1FieldMapper = new GetListingDetailQuery.Estimate1.Mapper();

      @Override
      public GetListingDetailQuery.Historical_value map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Source2 source = reader.b($responseFields[1], new ResponseReader.ObjectReader<Source2>() {
          @Override
          public Source2 read(ResponseReader reader) {
            return source2FieldMapper.map(reader);
          }
        });
        final List<Estimate1> estimates = reader.d($responseFields[2], new ResponseReader.ListReader<Estimate1>() {
          @Override
          public Estimate1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Estimate1>() {
              @Override
              public Estimate1 read(ResponseReader reader) {
                return estimate1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Historical_value(__typename, source, estimates);
      }
    }
  }

  /**
   * Has the same shape and rules as Source2 and Source3. It compares unequal to both even when all
   * three strings match.
   */
  public static class Source1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String type;

    final String name;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Source1(String __typename, String type, String name) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj instanceof GetListingDetailQuery.Source1) {
        GetListingDetailQuery.Source1 o = (GetListingDetailQuery.Source1) obj;
        return this.__typename.equals(o.__typename)
         && (this.type == null ? o.type == null : this.type.equals(o.type))
         && (this.name == null ? o.name == null : this.name.equals(o.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], type);
          writer.b($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source1{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<GetListingDetailQuery.Source1> {
      @Override
      public GetListingDetailQuery.Source1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String type = reader.h($responseFields[1]);
        final String name = reader.h($responseFields[2]);
        return new GetListingDetailQuery.Source1(__typename, type, name);
      }
    }
  }
}
