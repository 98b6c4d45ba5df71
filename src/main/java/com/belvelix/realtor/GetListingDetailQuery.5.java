package com.belvelix.realtor;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * Query type whose nested classes hold the response shape. Each class keeps its field descriptors,
 * a marshaller to write it back out, and a Mapper to build it from a ResponseReader.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  /**
   * One current value entry from the estimates response. Only __typename is required; source,
   * estimate and isbest_homevalue may each be null.
   */
  public static class Current_value {
    /**
     * Every marshaller and Mapper reads this array by position, so the order here has to match the
     * index used for each field below. Inserting or reordering an entry without updating those
     * indices would pair a value with the wrong field descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("isbest_homevalue", "isbest_homevalue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Source1 source;

    final Integer estimate;

    final Boolean isbest_homevalue;

    /**
     * These caches are transient, so after Java deserialization they come back as null, 0 and
     * false and are rebuilt on first use. They stay correct only because every field is final and
     * never reassigned after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Current_value(String __typename, Source1 source,
        Integer estimate, Boolean isbest_homevalue) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.source = source;
      this.estimate = estimate;
      this.isbest_homevalue = isbest_homevalue;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source1 source() {
      return this.source;
    }

    public Integer estimate() {
      return this.estimate;
    }

    public Boolean isbest_homevalue() {
      return this.isbest_homevalue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A null source is handed on as null rather than calling marshaller() on it, which would
          // throw.
          writer.e($responseFields[1], source != null ? source.marshaller() : null);
          writer.d($responseFields[2], estimate);
          writer.f($responseFields[3], isbest_homevalue);
        }
      };
    }

    @Override
    public String toString() {
      // A race can build this string twice. Both copies are identical, so whichever write lands
      // last is fine.
      if ($toString == null) {
        $toString = "Current_value{"
          + "__typename=" + __typename + ", "
          + "source=" + source + ", "
          + "estimate=" + estimate + ", "
          + "isbest_homevalue=" + isbest_homevalue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Current_value) {
        Current_value that = (Current_value) o;
        // __typename is dereferenced without a null check. This relies on the constructor having
        // passed it through Utils.b with the "__typename == null" message. Every other field is
        // compared null-safely, so two null values count as equal.
        return this.__typename.equals(that.__typename)
         && (this.source == null ? that.source == null : this.source.equals(that.source))
         && (this.estimate == null ? that.estimate == null : this.estimate.equals(that.estimate))
         && (this.isbest_homevalue == null ? that.isbest_homevalue == null : this.isbest_homevalue.equals(that.isbest_homevalue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written to $hashCode before $hashCodeMemoized is set, and both are volatile. A
      // thread that sees the flag as true therefore also sees the finished hash. Two threads
      // racing here just compute the same value twice.
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null field contributes
        // 0. For example, if __typename hashed to 5, the first step gives 1000003 ^ 5 = 1000006.
        // Later multiplications overflow int and wrap silently, which is harmless for a hash. The
        // field order here must stay in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : source.hashCode();
        h *= 1000003;
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        h *= 1000003;
        h ^= (isbest_homevalue == null) ? 0 : isbest_homevalue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Current_value> {
      /**
       * One nested Mapper is created per Mapper and reused for every object it reads, so it must
       * not keep state between map calls.
       */
      final Source1.Mapper source1FieldMapper = new Source1.Mapper();

      @Override
      public Current_value map(ResponseReader reader) {
        // Values are read in the same index order as $responseFields, and the object is built only
        // after all four reads have finished.
        final String __typename = reader.h($responseFields[0]);
        final Source1 source = reader.b($responseFields[1], new ResponseReader.ObjectReader<Source1>() {
          @Override
          public Source1 read(ResponseReader reader) {
            return source1FieldMapper.map(reader);
          }
        });
        final Integer estimate = reader.a($responseFields[2]);
        final Boolean isbest_homevalue = reader.c($responseFields[3]);
        return new Current_value(__typename, source, estimate, isbest_homevalue);
      }
    }
  }

  /**
   * Estimates groups three lists of value entries. Each list may be null, which is kept distinct
   * from an empty list in equals and hashCode.
   */
  public static class Estimates {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("current_values", "current_values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("historical_values", "historical_values", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("forecast_values", "forecast_values", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Current_value> current_values;

    final List<Historical_value> historical_values;

    final List<Forecast_value> forecast_values;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Estimates(String __typename, List<Current_value> current_values,
        List<Historical_value> historical_values,
        List<Forecast_value> forecast_values) {
      this.__typename = Utils.b(__typename, "__typename == null");
      // The lists are stored exactly as passed in. If a caller changes one after toString or
      // hashCode has run, the cached string and hash no longer match the contents, while equals
      // (which is not cached) does see the change. Callers must treat these lists as read-only.
      this.current_values = current_values;
      this.historical_values = historical_values;
      this.forecast_values = forecast_values;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Current_value> current_values() {
      return this.current_values;
    }

    public List<Historical_value> historical_values() {
      return this.historical_values;
    }

    public List<Forecast_value> forecast_values() {
      return this.forecast_values;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The raw List is cast to the element type. The items come from the typed field passed
          // in as the second argument, so the cast matches.
          writer.h($responseFields[1], current_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written in list order. Each element calls its own marshaller(), so a
              // null element inside a non-null list would throw here.
              for (Current_value $item : (List<Current_value>) items) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
          writer.h($responseFields[2], historical_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Historical_value $item : (List<Historical_value>) items) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
          writer.h($responseFields[3], forecast_values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Forecast_value $item : (List<Forecast_value>) items) {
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
        $toString = "Estimates{"
          + "__typename=" + __typename + ", "
          + "current_values=" + current_values + ", "
          + "historical_values=" + historical_values + ", "
          + "forecast_values=" + forecast_values
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimates) {
        Estimates that = (Estimates) o;
        return this.__typename.equals(that.__typename)
         && (this.current_values == null ? that.current_values == null : this.current_values.equals(that.current_values))
         && (this.historical_values == null ? that.historical_values == null : this.historical_values.equals(that.historical_values))
         && (this.forecast_values == null ? that.forecast_values == null : this.forecast_values.equals(that.forecast_values));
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
        h ^= (current_values == null) ? 0 : current_values.hashCode();
        h *= 1000003;
        h ^= (historical_values == null) ? 0 : historical_values.hashCode();
        h *= 1000003;
        h ^= (forecast_values == null) ? 0 : forecast_values.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Mapper per element type is kept, and each is reused for every element of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Estimates> {
      final Current_value.Mapper current_valueFieldMapper = new Current_value.Mapper();

      final Historical_value.Mapper historical_valueFieldMapper = new Historical_value.Mapper();

      final Forecast_value.Mapper forecast_valueFieldMapper = new Forecast_value.Mapper();

      @Override
      public Estimates map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The same read-each-item-through-a-nested-Mapper pattern is repeated for all three lists.
        // Only the descriptor index and the Mapper differ.
        final List<Current_value> current_values = reader.d($responseFields[1], new ResponseReader.ListReader<Current_value>() {
          @Override
          public Current_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Current_value>() {
              @Override
              public Current_value read(ResponseReader reader) {
                return current_valueFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Historical_value> historical_values = reader.d($responseFields[2], new ResponseReader.ListReader<Historical_value>() {
          @Override
          public Historical_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Historical_value>() {
              @Override
              public Historical_value read(ResponseReader reader) {
                return historical_valueFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Forecast_value> forecast_values = reader.d($responseFields[3], new ResponseReader.ListReader<Forecast_value>() {
          @Override
          public Forecast_value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Forecast_value>() {
              @Override
              public Forecast_value read(ResponseReader reader) {
                return forecast_valueFieldMapper.map(reader);
              }
            });
          }
        });
        return new Estimates(__typename, current_values, historical_values, forecast_values);
      }
    }
  }

  /**
   * Insurance_rate holds a single optional provider_url alongside the required __typename.
   */
  public static class Insurance_rate {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("provider_url", "provider_url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String provider_url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Insurance_rate(String __typename, String provider_url) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.provider_url = provider_url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String provider_url() {
      return this.provider_url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], provider_url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Insurance_rate{"
          + "__typename=" + __typename + ", "
          + "provider_url=" + provider_url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Insurance_rate) {
        Insurance_rate that = (Insurance_rate) o;
        return this.__typename.equals(that.__typename)
         && (this.provider_url == null ? that.provider_url == null : this.provider_url.equals(that.provider_url));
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
        h ^= (provider_url == null) ? 0 : provider_url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Insurance_rate> {
      @Override
      public Insurance_rate map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String provider_url = reader.h($responseFields[1]);
        return new Insurance_rate(__typename, provider_url);
      }
    }
  }

  /**
   * Flood carries eight fields. Everything except __typename may be null, including both lists.
   */
  public static class Flood {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("fsid", "fsid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("flood_factor_score", "flood_factor_score", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("flood_trend_paragraph", "flood_trend_paragraph", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("firststreet_url", "firststreet_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("fema_zone", "fema_zone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("flood_insurance_text", "flood_insurance_text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("insurance_rates", "insurance_rates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fsid;

    final Integer flood_factor_score;

    final String flood_trend_paragraph;

    final String firststreet_url;

    /**
     * fema_zone holds plain strings, so its elements are written and read directly rather than
     * through a nested marshaller or Mapper.
     */
    final List<String> fema_zone;

    final String flood_insurance_text;

    final List<Insurance_rate> insurance_rates;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Flood(String __typename, String fsid,
        Integer flood_factor_score, String flood_trend_paragraph,
        String firststreet_url, List<String> fema_zone,
        String flood_insurance_text,
        List<Insurance_rate> insurance_rates) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fsid = fsid;
      this.flood_factor_score = flood_factor_score;
      this.flood_trend_paragraph = flood_trend_paragraph;
      this.firststreet_url = firststreet_url;
      this.fema_zone = fema_zone;
      this.flood_insurance_text = flood_insurance_text;
      this.insurance_rates = insurance_rates;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fsid() {
      return this.fsid;
    }

    public Integer flood_factor_score() {
      return this.flood_factor_score;
    }

    public String flood_trend_paragraph() {
      return this.flood_trend_paragraph;
    }

    public String firststreet_url() {
      return this.firststreet_url;
    }

    public List<String> fema_zone() {
      return this.fema_zone;
    }

    public String flood_insurance_text() {
      return this.flood_insurance_text;
    }

    public List<Insurance_rate> insurance_rates() {
      return this.insurance_rates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], fsid);
          writer.d($responseFields[2], flood_factor_score);
          writer.b($responseFields[3], flood_trend_paragraph);
          writer.b($responseFields[4], firststreet_url);
          // Descriptor index 5 is fema_zone and index 7 is insurance_rates. Both are lists, but
          // only index 7 nests objects.
          writer.h($responseFields[5], fema_zone, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.b($item);
              }
            }
          });
          writer.b($responseFields[6], flood_insurance_text);
          writer.h($responseFields[7], insurance_rates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Insurance_rate $item : (List<Insurance_rate>) items) {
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
        $toString = "Flood{"
          + "__typename=" + __typename + ", "
          + "fsid=" + fsid + ", "
          + "flood_factor_score=" + flood_factor_score + ", "
          + "flood_trend_paragraph=" + flood_trend_paragraph + ", "
          + "firststreet_url=" + firststreet_url + ", "
          + "fema_zone=" + fema_zone + ", "
          + "flood_insurance_text=" + flood_insurance_text + ", "
          + "insurance_rates=" + insurance_rates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Flood) {
        Flood that = (Flood) o;
        return this.__typename.equals(that.__typename)
         && (this.fsid == null ? that.fsid == null : this.fsid.equals(that.fsid))
         && (this.flood_factor_score == null ? that.flood_factor_score == null : this.flood_factor_score.equals(that.flood_factor_score))
         && (this.flood_trend_paragraph == null ? that.flood_trend_paragraph == null : this.flood_trend_paragraph.equals(that.flood_trend_paragraph))
         && (this.firststreet_url == null ? that.firststreet_url == null : this.firststreet_url.equals(that.firststreet_url))
         && (this.fema_zone == null ? that.fema_zone == null : this.fema_zone.equals(that.fema_zone))
         && (this.flood_insurance_text == null ? that.flood_insurance_text == null : this.flood_insurance_text.equals(that.flood_insurance_text))
         && (this.insurance_rates == null ? that.insurance_rates == null : this.insurance_rates.equals(that.insurance_rates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This is the same accumulation as the other classes, over eight fields. The order follows
      // the constructor and equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fsid == null) ? 0 : fsid.hashCode();
        h *= 1000003;
        h ^= (flood_factor_score == null) ? 0 : flood_factor_score.hashCode();
        h *= 1000003;
        h ^= (flood_trend_paragraph == null) ? 0 : flood_trend_paragraph.hashCode();
        h *= 1000003;
        h ^= (firststreet_url == null) ? 0 : firststreet_url.hashCode();
        h *= 1000003;
        h ^= (fema_zone == null) ? 0 : fema_zone.hashCode();
        h *= 1000003;
        h ^= (flood_insurance_text == null) ? 0 : flood_insurance_text.hashCode();
        h *= 1000003;
        h ^= (insurance_rates == null) ? 0 : insurance_rates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Flood> {
      /**
       * A single Insurance_rate Mapper is shared across every element of insurance_rates.
       */
      final Insurance_rate.Mapper insurance_rateFieldMapper = new Insurance_rate.Mapper();

      @Override
      public Flood map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String fsid = reader.h($responseFields[1]);
        final Integer flood_factor_score = reader.a($responseFields[2]);
        final String flood_trend_paragraph = reader.h($responseFields[3]);
        final String firststreet_url = reader.h($responseFields[4]);
        // Each fema_zone element is read with readString.
        final List<String> fema_zone = reader.d($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String flood_insurance_text = reader.h($responseFields[6]);
        final List<Insurance_rate> insurance_rates = reader.d($responseFields[7], new ResponseReader.ListReader<Insurance_rate>() {
          @Override
          public Insurance_rate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Insurance_rate>() {
              @Override
              public Insurance_rate read(ResponseReader reader) {
                return insurance_rateFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor signature. Several of these arguments are
        // Strings, so swapping two of them would still compile.
        return new Flood(__typename, fsid, flood_factor_score, flood_trend_paragraph, firststreet_url, fema_zone, flood_insurance_text, insurance_rates);
      }
    }
  }

}
