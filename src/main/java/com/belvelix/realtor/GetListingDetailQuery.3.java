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
 * Query whose response is modelled by the nested value classes below. Each class pairs a fixed
 * field list with a marshaller to write the value and a Mapper to read it.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  /**
   * Value object holding a required __typename, an optional category and an optional list of text
   * strings.
   */
  public static class Term {
    /**
     * marshal and Mapper both index into this array by position. Slot 0 is __typename, slot 1 is
     * category and slot 2 is text. Reordering entries without changing every index pairs values
     * with the wrong field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("text", "text", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(String __typename, String category, List<String> text) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.category = category;
      // The list is stored exactly as passed in, with no copy, and may be null.
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public List<String> text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Term.this.__typename);
          writer.b($responseFields[1], Term.this.category);
          writer.h($responseFields[2], Term.this.text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast to List<String>. Each element is written in list order, so
              // the order is preserved on output.
              for (String item : (List<String>)items) {
                listItemWriter.b(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, since the fields it prints are final. Two threads may both build it
      // on first call, and they produce equal strings.
      if ($toString == null) {
        $toString = "Term{"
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
      if (o instanceof Term) {
        Term that = (Term) o;
        // __typename is dereferenced here without a null guard, while every other field is
        // compared null-safely. A Term built with a null __typename would throw here and in
        // hashCode.
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is cached on first use, which relies on the fields never changing. The final
      // fields cannot be reassigned, but the text list is held by reference. If the caller changes
      // the list after construction, the cached hash and string no longer match its contents.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h;
        // The hash is stored before the flag, and both are volatile, so any thread that sees the
        // flag set also sees the finished hash. Setting the flag first would let another thread
        // return the default 0. Threads that race here each compute the same value, so the
        // repeated work does no harm.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String category = reader.h($responseFields[1]);
        final List<String> text = reader.d($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Term(__typename, category, text);
      }
    }
  }

  /**
   * Value object holding a required __typename and an optional href. It is used as a list element
   * inside Matterport.
   */
  public static class Video1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video1(String __typename, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Video1.this.__typename);
          writer.b($responseFields[1], Video1.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video1{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video1) {
        Video1 that = (Video1) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then xors in one field's hash, so swapping two
        // fields changes the result. Products wrap on int overflow. Example with __typename "A"
        // (hash 65) and href null: 1000003 ^ 65 = 999938, then 999938 * 1000003 wraps to
        // -786380154, and xor 0 leaves -786380154.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video1> {
      @Override
      public Video1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Video1(__typename, href);
      }
    }
  }

  /**
   * Holds a required __typename and an optional list of Video1 objects. Both equals and hashCode
   * include the whole list.
   */
  public static class Matterport {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("videos", "videos", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Video1> videos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Matterport(String __typename, List<Video1> videos) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.videos = videos;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Video1> videos() {
      return this.videos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Matterport.this.__typename);
          writer.h($responseFields[1], Matterport.this.videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item writes itself through its own marshaller. A null element would throw
              // here when marshaller() is called on it.
              for (Video1 item : (List<Video1>) items) {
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
        $toString = "Matterport{"
          + "__typename=" + __typename + ", "
          + "videos=" + videos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Matterport) {
        Matterport that = (Matterport) o;
        return this.__typename.equals(that.__typename)
         && ((this.videos == null) ? (that.videos == null) : this.videos.equals(that.videos));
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
        h ^= (videos == null) ? 0 : videos.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Matterport> {
      /**
       * One instance serves every list item. It keeps no state between calls, so reusing it across
       * items is fine.
       */
      final Video1.Mapper video1FieldMapper = new Video1.Mapper();

      @Override
      public Matterport map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final List<Video1> videos = reader.d($responseFields[1], new ResponseReader.ListReader<Video1>() {
          @Override
          public Video1 read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is a nested object, so it goes through the object reader and the
            // shared Video1 mapper rather than a scalar read.
            return listItemReader.c(new ResponseReader.ObjectReader<Video1>() {
              @Override
              public Video1 read(ResponseReader reader) {
                return video1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Matterport(__typename, videos);
      }
    }
  }

  /**
   * Value object with a required __typename and three optional strings: href, label and category.
   * It is used as a list element inside Home_tours.
   */
  public static class Virtual_tour1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("category", "category", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    final String label;

    final String category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Virtual_tour1(String __typename, String href, String label, String category) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
      this.label = label;
      this.category = category;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public String label() {
      return this.label;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Virtual_tour1.this.__typename);
          writer.b($responseFields[1], Virtual_tour1.this.href);
          writer.b($responseFields[2], Virtual_tour1.this.label);
          writer.b($responseFields[3], Virtual_tour1.this.category);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Virtual_tour1{"
          + "__typename=" + __typename + ", "
          + "href=" + href + ", "
          + "label=" + label + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Virtual_tour1) {
        Virtual_tour1 that = (Virtual_tour1) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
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
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Virtual_tour1> {
      @Override
      public Virtual_tour1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        final String label = reader.h($responseFields[2]);
        final String category = reader.h($responseFields[3]);
        return new Virtual_tour1(__typename, href, label, category);
      }
    }
  }

  /**
   * Holds a required __typename and an optional list of Virtual_tour1 objects.
   */
  public static class Home_tours {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("virtual_tours", "virtual_tours", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Virtual_tour1> virtual_tours;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Home_tours(String __typename, List<Virtual_tour1> virtual_tours) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.virtual_tours = virtual_tours;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Virtual_tour1> virtual_tours() {
      return this.virtual_tours;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Home_tours.this.__typename);
          writer.h($responseFields[1], Home_tours.this.virtual_tours, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Virtual_tour1 item : (List<Virtual_tour1>) items) {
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
        $toString = "Home_tours{"
          + "__typename=" + __typename + ", "
          + "virtual_tours=" + virtual_tours
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home_tours) {
        Home_tours that = (Home_tours) o;
        return this.__typename.equals(that.__typename)
         && ((this.virtual_tours == null) ? (that.virtual_tours == null) : this.virtual_tours.equals(that.virtual_tours));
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
        h ^= (virtual_tours == null) ? 0 : virtual_tours.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Home_tours> {
      final Virtual_tour1.Mapper virtual_tour1FieldMapper = new Virtual_tour1.Mapper();

      @Override
      public Home_tours map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final List<Virtual_tour1> virtual_tours = reader.d($responseFields[1], new ResponseReader.ListReader<Virtual_tour1>() {
          @Override
          public Virtual_tour1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Virtual_tour1>() {
              @Override
              public Virtual_tour1 read(ResponseReader reader) {
                // Each element is mapped by the same Virtual_tour1 mapper instance, once per list
                // item.
                return virtual_tour1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Home_tours(__typename, virtual_tours);
      }
    }
  }

  /**
   * Value object with a required __typename and an optional href. It has the same shape as Video1
   * but is kept as a separate type.
   */
  public static class Virtual_tour {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Virtual_tour(String __typename, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Virtual_tour.this.__typename);
          writer.b($responseFields[1], Virtual_tour.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Virtual_tour{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Virtual_tour) {
        Virtual_tour that = (Virtual_tour) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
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
        h ^= (href == null) ? 0 : href.hashCode();
        // Same cache order as the other classes: the hash is written first, then the flag.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Virtual_tour> {
      @Override
      public Virtual_tour map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Virtual_tour(__typename, href);
      }
    }
  }

  /**
   * Holds a required __typename, an optional Integer estimate and an optional Date. A missing
   * estimate stays null and does not become 0.
   */
  public static class Estimate2 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.e("estimate", "estimate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("date", "date", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer estimate;

    final Date date;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Date is mutable and stored as given. Changing it afterwards leaves the cached hash and
     * string describing the old value.
     */
    public Estimate2(String __typename, Integer estimate, Date date) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Estimate2.this.__typename);
          writer.d($responseFields[1], Estimate2.this.estimate);
          // The cast relies on slot 2 being the entry built with CustomType.DATETIME. If another
          // entry is moved into that slot, the cast throws ClassCastException.
          writer.a((ResponseField.CustomTypeField) $responseFields[2], Estimate2.this.date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate2{"
          + "__typename=" + __typename + ", "
          + "estimate=" + estimate + ", "
          + "date=" + date
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate2) {
        Estimate2 that = (Estimate2) o;
        return this.__typename.equals(that.__typename)
         && ((this.estimate == null) ? (that.estimate == null) : this.estimate.equals(that.estimate))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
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
        // A null estimate adds 0, the same as Integer 0 would. Equal hashes do not imply equal
        // objects, which is why equals still tells null and 0 apart.
        h ^= (estimate == null) ? 0 : estimate.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Estimate2> {
      @Override
      public Estimate2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer estimate = reader.a($responseFields[1]);
        // This cast assumes the value produced for CustomType.DATETIME is a java.util.Date; any
        // other type fails here with ClassCastException.
        final Date date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[2]);
        return new Estimate2(__typename, estimate, date);
      }
    }
  }

}
