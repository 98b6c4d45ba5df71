package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * Each nested type pairs a field table with a Mapper that reads the fields in table order and a
 * marshaller that writes them back in that same order.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  public static class Noise_category {
    /**
     * Entries are used by position in both the marshaller and the Mapper. Reordering this array
     * means updating both, or values are written and read under the wrong field.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("type", "type", null, true, Collections.emptyList()), ResponseField.h("text", "text", null, true, Collections.emptyList())};

    /**
     * The three caches are transient and so are not serialized. A deserialized copy starts with
     * the flag false and the string null, so it rebuilds both on first use.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String type;

    final String text;

    public Noise_category(String typename, String type, String text) {
      // __typename must not be null, because equals and hashCode call methods on it without a null
      // check. type and text may be null.
      this.__typename = Utils.b(typename, "__typename == null");
      this.type = type;
      this.text = text;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], type);
          writer.b($responseFields[2], text);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached. A racing thread builds an identical string from the
      // same final fields, so either copy may be the one kept.
      if ($toString == null) {
        $toString = "Noise_category{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Noise_category) {
        Noise_category that = (Noise_category) o;
        // Nullable fields count as equal when both are null. __typename is compared directly and
        // relies on being non-null.
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.text == null ? that.text == null : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // All fields are final, so the hash can't change once computed. Threads racing past this
      // check each compute the same value, so the duplicate work does no harm.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        // $hashCode is written before the flag, and both are volatile. A thread that sees
        // $hashCodeMemoized as true therefore also sees the finished hash. Swapping these two
        // writes could let another thread return 0 before the hash is stored.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in table order and passes them to the constructor. A null __typename
     * from the reader reaches the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Noise_category> {
      @Override
      public Noise_category map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String type = reader.h($responseFields[1]);
        final String text = reader.h($responseFields[2]);
        return new Noise_category(__typename, type, text);
      }
    }
  }

  public static class Noise {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.c("score", "score", null, true, Collections.emptyList()), ResponseField.f("noise_categories", "noise_categories", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Double score;

    final List<Noise_category> noise_categories;

    public Noise(String typename, Double score, List<Noise_category> noise_categories) {
      this.__typename = Utils.b(typename, "__typename == null");
      this.score = score;
      // The list is stored as passed, not copied. Changing it later changes what equals sees, but
      // the memoized hash and string keep their old values.
      this.noise_categories = noise_categories;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public Double score() {
      return this.score;
    }

    public List<Noise_category> noise_categories() {
      return this.noise_categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.g($responseFields[1], score);
          writer.h($responseFields[2], noise_categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is asked for its marshaller, so a null entry in noise_categories
              // throws NullPointerException here.
              for (Noise_category item : (List<Noise_category>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Noise{"
          + "__typename=" + __typename + ", "
          + "score=" + score + ", "
          + "noise_categories=" + noise_categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Noise) {
        Noise that = (Noise) o;
        return this.__typename.equals(that.__typename)
         && (this.score == null ? that.score == null : this.score.equals(that.score))
         && (this.noise_categories == null ? that.noise_categories == null : this.noise_categories.equals(that.noise_categories));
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
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (noise_categories == null) ? 0 : noise_categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Noise> {
      /**
       * One nested mapper is created per Mapper and reused for every item. The mappers here keep
       * no state between calls.
       */
      final Noise_category.Mapper noise_categoryFieldMapper = new Noise_category.Mapper();

      @Override
      public Noise map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double score = reader.g($responseFields[1]);
        // Each list element is read as an object and mapped by noise_categoryFieldMapper against
        // Noise_category's own field table.
        final List<Noise_category> noise_categories = reader.d($responseFields[2], new ResponseReader.ListReader<Noise_category>() {
          @Override
          public Noise_category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Noise_category>() {
              @Override
              public Noise_category read(ResponseReader reader) {
                return noise_categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Noise(__typename, score, noise_categories);
      }
    }
  }

  public static class Local {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.g("noise", "noise", null, true, Collections.emptyList()), ResponseField.g("flood", "flood", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Noise noise;

    final Flood flood;

    public Local(String typename, Noise noise, Flood flood) {
      this.__typename = Utils.b(typename, "__typename == null");
      this.noise = noise;
      this.flood = flood;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public Noise noise() {
      return this.noise;
    }

    public Flood flood() {
      return this.flood;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A null noise or flood passes null rather than calling marshaller() on it, which would
          // throw.
          writer.e($responseFields[1], noise != null ? noise.marshaller() : null);
          writer.e($responseFields[2], flood != null ? flood.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Local{"
          + "__typename=" + __typename + ", "
          + "noise=" + noise + ", "
          + "flood=" + flood
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Local) {
        Local that = (Local) o;
        return this.__typename.equals(that.__typename)
         && (this.noise == null ? that.noise == null : this.noise.equals(that.noise))
         && (this.flood == null ? that.flood == null : this.flood.equals(that.flood));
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
        h ^= (noise == null) ? 0 : noise.hashCode();
        h *= 1000003;
        h ^= (flood == null) ? 0 : flood.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Local> {
      final Noise.Mapper noiseFieldMapper = new Noise.Mapper();

      final Flood.Mapper floodFieldMapper = new Flood.Mapper();

      @Override
      public Local map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // noise and flood are read in the same order as their entries in $responseFields.
        final Noise noise = reader.b($responseFields[1], new ResponseReader.ObjectReader<Noise>() {
          @Override
          public Noise read(ResponseReader reader) {
            return noiseFieldMapper.map(reader);
          }
        });
        final Flood flood = reader.b($responseFields[2], new ResponseReader.ObjectReader<Flood>() {
          @Override
          public Flood read(ResponseReader reader) {
            return floodFieldMapper.map(reader);
          }
        });
        return new Local(__typename, noise, flood);
      }
    }
  }

  public static class Description2 {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.c("sqft", "sqft", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final Double sqft;

    public Description2(String typename, Double sqft) {
      this.__typename = Utils.b(typename, "__typename == null");
      this.sqft = sqft;
    }

    public Double sqft() {
      return this.sqft;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.g($responseFields[1], sqft);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Description2{"
          + "__typename=" + __typename + ", "
          + "sqft=" + sqft
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Description2) {
        Description2 that = (Description2) o;
        // sqft is compared with Double.equals, so NaN matches NaN and 0.0 does not match -0.0.
        return this.__typename.equals(that.__typename)
         && (this.sqft == null ? that.sqft == null : this.sqft.equals(that.sqft));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and XORs in one field, and int overflow simply wraps. A
        // null field adds 0. With a __typename hash of t and a null sqft the result is (1000003 ^
        // t) * 1000003. A null sqft and a sqft whose hash is 0 land on the same value, and equals
        // tells them apart.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sqft == null) ? 0 : sqft.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then sqft, matching the positions in $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Description2> {
      @Override
      public Description2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double sqft = reader.g($responseFields[1]);
        return new Description2(__typename, sqft);
      }
    }
  }

  public static class Tag1 {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("label", "label", null, true, Collections.emptyList()), ResponseField.c("probability", "probability", null, true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String label;

    final Double probability;

    public Tag1(String typename, String label, Double probability) {
      this.__typename = Utils.b(typename, "__typename == null");
      this.label = label;
      this.probability = probability;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String label() {
      return this.label;
    }

    public Double probability() {
      return this.probability;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], label);
          writer.g($responseFields[2], probability);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag1{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "probability=" + probability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Tag1) {
        Tag1 that = (Tag1) o;
        return this.__typename.equals(that.__typename)
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.probability == null ? that.probability == null : this.probability.equals(that.probability));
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
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (probability == null) ? 0 : probability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tag1> {
      @Override
      public Tag1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String label = reader.h($responseFields[1]);
        final Double probability = reader.g($responseFields[2]);
        return new Tag1(__typename, label, probability);
      }
    }
  }

  public static class Photo6 {
    /**
     * tags is the only field in this file built with a non-null third argument, a one-entry map of
     * version to "v2". The marshaller and the Mapper both refer to this entry at index 3.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("href", "href", null, true, Collections.emptyList()), ResponseField.h("type", "type", null, true, Collections.emptyList()), ResponseField.f("tags", "tags", new UnmodifiableMapBuilder<String, Object>(1).b("version", "v2").a(), true, Collections.emptyList())};

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String href;

    final String type;

    final List<Tag1> tags;

    public Photo6(String typename, String href, String type, List<Tag1> tags) {
      this.__typename = Utils.b(typename, "__typename == null");
      this.href = href;
      this.type = type;
      // The tags list is kept as passed, so later changes to it show in equals but not in the
      // memoized hash or string.
      this.tags = tags;
    }

    /**
     * The GraphQL object type that this is related to
     */
    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public String type() {
      return this.type;
    }

    public List<Tag1> tags() {
      return this.tags;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], href);
          writer.b($responseFields[2], type);
          writer.h($responseFields[3], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // A null element in tags throws NullPointerException when its marshaller is
              // requested.
              for (Tag1 item : (List<Tag1>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo6{"
          + "__typename=" + __typename + ", "
          + "href=" + href + ", "
          + "type=" + type + ", "
          + "tags=" + tags
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) return true;
      if (o instanceof Photo6) {
        Photo6 that = (Photo6) o;
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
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
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Photo6> {
      final Tag1.Mapper tag1FieldMapper = new Tag1.Mapper();

      @Override
      public Photo6 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        final String type = reader.h($responseFields[2]);
        // Each tag is read as an object through tag1FieldMapper, one Tag1 per list element.
        final List<Tag1> tags = reader.d($responseFields[3], new ResponseReader.ListReader<Tag1>() {
          @Override
          public Tag1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Tag1>() {
              @Override
              public Tag1 read(ResponseReader reader) {
                return tag1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Photo6(__typename, href, type, tags);
      }
    }
  }
}
