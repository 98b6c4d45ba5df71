package com.belvelix.realtor;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CallerPlatform;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.List;

/**
 * Query whose operation data and wrapped data are both Data, taking Variables as input. Each
 * nested class models one object in the response.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static final class Builder {
    private CallerPlatform platform;
    private String property_id;
    private Input<String> listing_id = Input.a();

    /**
     * Package-private, so builders are only created within com.belvelix.realtor.
     */
    Builder() {
    }

    public GetListingDetailQuery build() {
      // Only platform and property_id go through Utils.b. listing_id keeps whatever Input it
      // holds, starting from Input.a().
      Utils.b(platform, "platform == null");
      Utils.b(property_id, "property_id == null");
      return new GetListingDetailQuery(platform, property_id, listing_id);
    }

    /**
     * Wraps the raw value with Input.b. Use listing_idInput to pass an Input as it stands.
     */
    public  Builder listing_id(String listing_id) {
      this.listing_id = Input.b(listing_id);
      return this;
    }

    /**
     * Takes an Input directly and sends it through Utils.b before storing it.
     */
    public  Builder listing_idInput(Input<String> listing_id) {
      this.listing_id = Utils.b(listing_id, "listing_id == null");
      return this;
    }

    public  Builder platform(CallerPlatform platform) {
      this.platform = platform;
      return this;
    }

    public  Builder property_id(String property_id) {
      this.property_id = property_id;
      return this;
    }
  }

  /**
   * Advertiser object in the response. Only __typename is passed through Utils.b; builder, type,
   * office and broker may be null.
   */
  public static class Advertiser {
    /**
     * Marshaller and Mapper address these entries by index, so reordering them means updating
     * both. The fourth argument is false only for __typename, the one field the constructor sends
     * through Utils.b.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("builder", "builder", null, true, Collections.emptyList()),
      ResponseField.h("type", "type", null, true, Collections.emptyList()),
      ResponseField.g("office", "office", null, true, Collections.emptyList()),
      ResponseField.g("broker", "broker", null, true, Collections.emptyList())
    };

    final String __typename;

    final Builder builder;

    final String type;

    final Office1 office;

    final Broker broker;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Advertiser(String __typename, Builder builder, String type, Office1 office, Broker broker) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.builder = builder;
      this.type = type;
      this.office = office;
      this.broker = broker;
    }

    public String __typename() {
      return this.__typename;
    }

    public Builder builder() {
      return this.builder;
    }

    public String type() {
      return this.type;
    }

    public Office1 office() {
      return this.office;
    }

    public Broker broker() {
      return this.broker;
    }

    /**
     * The marshaller reads fields through Advertiser.this at marshal time. Nested objects that are
     * null are written with a null marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Advertiser.this.__typename);
          writer.e($responseFields[1], Advertiser.this.builder != null ? Advertiser.this.builder.marshaller() : null);
          writer.b($responseFields[2], Advertiser.this.type);
          writer.e($responseFields[3], Advertiser.this.office != null ? Advertiser.this.office.marshaller() : null);
          writer.e($responseFields[4], Advertiser.this.broker != null ? Advertiser.this.broker.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and never cleared, which is valid only because every field is final. Concurrent
      // first calls may each build an identical string.
      if ($toString == null) {
        $toString = "Advertiser{"
          + "__typename=" + __typename + ", "
          + "builder=" + builder + ", "
          + "type=" + type + ", "
          + "office=" + office + ", "
          + "broker=" + broker
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser) {
        Advertiser that = (Advertiser) o;
        // __typename is dereferenced without a null guard, so the constructor must never store
        // null there.
        return this.__typename.equals(that.__typename)
         && (this.builder == null ? that.builder == null : this.builder.equals(that.builder))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.office == null ? that.office == null : this.office.equals(that.office))
         && (this.broker == null ? that.broker == null : this.broker.equals(that.broker));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once. All fields are final, so both store the
      // same value.
      if (!$hashCodeMemoized) {
        // Same fold as the nested Builder, run over five fields in declaration order. Reordering
        // the steps changes every stored hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (office == null) ? 0 : office.hashCode();
        h *= 1000003;
        h ^= (broker == null) ? 0 : broker.hashCode();
        // $hashCode is written before $hashCodeMemoized, and both are volatile, so a thread that
        // sees the flag set also sees the finished hash. Swapping these two writes could let
        // another thread return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Advertiser> {
      /**
       * Sub-mappers are created once per Mapper and reused for every nested object it reads.
       */
      final Builder.Mapper builderFieldMapper = new Builder.Mapper();

      final Office1.Mapper office1FieldMapper = new Office1.Mapper();

      final Broker.Mapper brokerFieldMapper = new Broker.Mapper();

      @Override
      public Advertiser map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields. The constructor then applies
        // Utils.b to __typename.
        final String __typename = reader.h($responseFields[0]);
        final Builder builder = reader.b($responseFields[1], new ResponseReader.ObjectReader<Builder>() {
          @Override
          public Builder read(ResponseReader reader) {
            return builderFieldMapper.map(reader);
          }
        });
        final String type = reader.h($responseFields[2]);
        final Office1 office = reader.b($responseFields[3], new ResponseReader.ObjectReader<Office1>() {
          @Override
          public Office1 read(ResponseReader reader) {
            return office1FieldMapper.map(reader);
          }
        });
        final Broker broker = reader.b($responseFields[4], new ResponseReader.ObjectReader<Broker>() {
          @Override
          public Broker read(ResponseReader reader) {
            return brokerFieldMapper.map(reader);
          }
        });
        return new Advertiser(__typename, builder, type, office, broker);
      }
    }

    /**
     * Inside Advertiser this nested Builder shadows GetListingDetailQuery.Builder, so "Builder"
     * here means the response object carrying fulfillment_id, not the variables builder. Community
     * uses a separate Builder1 type for its own builder field.
     */
    public static class Builder {
      static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("fulfillment_id", "fulfillment_id", null, true, Collections.emptyList())
      };

      final String __typename;

      final String fulfillment_id;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Only __typename is passed through Utils.b; fulfillment_id may be null.
       */
      public Builder(String __typename, String fulfillment_id) {
        this.__typename = Utils.b(__typename, "__typename == null");
        this.fulfillment_id = fulfillment_id;
      }

      public String __typename() {
        return this.__typename;
      }

      public String fulfillment_id() {
        return this.fulfillment_id;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.b($responseFields[0], Builder.this.__typename);
            writer.b($responseFields[1], Builder.this.fulfillment_id);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Builder{"
            + "__typename=" + __typename + ", "
            + "fulfillment_id=" + fulfillment_id
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Builder) {
          Builder that = (Builder) o;
          return this.__typename.equals(that.__typename)
           && (this.fulfillment_id == null ? that.fulfillment_id == null : this.fulfillment_id.equals(that.fulfillment_id));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Each field folds in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping, and
          // a null field adds 0. With fulfillment_id null the result is (1000003 ^ t) * 1000003,
          // where t is __typename.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= this.__typename.hashCode();
          h *= 1000003;
          h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Builder> {
        @Override
        public Builder map(ResponseReader reader) {
          final String __typename = reader.h($responseFields[0]);
          final String fulfillment_id = reader.h($responseFields[1]);
          return new Builder(__typename, fulfillment_id);
        }
      }
    }
  }

  /**
   * Community object in the response. __typename and property_id are passed through Utils.b; every
   * list and nested object may be null.
   */
  public static class Community {
    /**
     * The fourth argument is false only for __typename and property_id, matching the two fields
     * the constructor sends through Utils.b.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.f("advertisers", "advertisers", null, true, Collections.emptyList()),
      ResponseField.b("property_id", "property_id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.f("videos", "videos", null, true, Collections.emptyList()),
      ResponseField.f("details", "details", null, true, Collections.emptyList()),
      ResponseField.g("description", "description", null, true, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList()),
      ResponseField.g("builder", "builder", null, true, Collections.emptyList()),
      ResponseField.f("consumer_advertisers", "consumer_advertisers", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Lists are stored as given, not copied. Changing one after construction leaves the cached
     * toString and hashCode out of step with equals.
     */
    final List<Advertiser> advertisers;

    final String property_id;

    final List<Video> videos;

    final List<Detail> details;

    final Description1 description;

    final String href;

    final Builder1 builder;

    final List<Consumer_advertiser> consumer_advertisers;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Community(String __typename, List<Advertiser> advertisers, String property_id, List<Video> videos, List<Detail> details, Description1 description, String href, Builder1 builder, List<Consumer_advertiser> consumer_advertisers) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.advertisers = advertisers;
      this.property_id = Utils.b(property_id, "property_id == null");
      this.videos = videos;
      this.details = details;
      this.description = description;
      this.href = href;
      this.builder = builder;
      this.consumer_advertisers = consumer_advertisers;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Advertiser> advertisers() {
      return this.advertisers;
    }

    public String property_id() {
      return this.property_id;
    }

    public List<Video> videos() {
      return this.videos;
    }

    public List<Detail> details() {
      return this.details;
    }

    public Description1 description() {
      return this.description;
    }

    public String href() {
      return this.href;
    }

    public Builder1 builder() {
      return this.builder;
    }

    public List<Consumer_advertiser> consumer_advertisers() {
      return this.consumer_advertisers;
    }

    /**
     * Writes fields in $responseFields index order. Lists go through a ListWriter that marshals
     * each element in turn.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Community.this.__typename);
          writer.h($responseFields[1], Community.this.advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item's marshaller() is called with no null check, so a null element in the
              // list throws NullPointerException.
              for (Advertiser item : (List<Advertiser>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
          // The cast only holds while entry 2 is the field declared with CustomType.ID. Moving
          // that entry breaks both this line and the Mapper read.
          writer.a((ResponseField.CustomTypeField) $responseFields[2], Community.this.property_id);
          writer.h($responseFields[3], Community.this.videos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Video item : (List<Video>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
          writer.h($responseFields[4], Community.this.details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Detail item : (List<Detail>) items) {
                listItemWriter.e(item.marshaller());
              }
            }
          });
          // A null description or builder is written with a null marshaller rather than skipped.
          writer.e($responseFields[5], Community.this.description != null ? Community.this.description.marshaller() : null);
          writer.b($responseFields[6], Community.this.href);
          writer.e($responseFields[7], Community.this.builder != null ? Community.this.builder.marshaller() : null);
          writer.h($responseFields[8], Community.this.consumer_advertisers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Consumer_advertiser item : (List<Consumer_advertiser>) items) {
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
        $toString = "Community{"
          + "__typename=" + __typename + ", "
          + "advertisers=" + advertisers + ", "
          + "property_id=" + property_id + ", "
          + "videos=" + videos + ", "
          + "details=" + details + ", "
          + "description=" + description + ", "
          + "href=" + href + ", "
          + "builder=" + builder + ", "
          + "consumer_advertisers=" + consumer_advertisers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Community) {
        Community that = (Community) o;
        // __typename and property_id are dereferenced without null guards; the constructor must
        // keep both non-null.
        return this.__typename.equals(that.__typename)
         && (this.advertisers == null ? that.advertisers == null : this.advertisers.equals(that.advertisers))
         && this.property_id.equals(that.property_id)
         && (this.videos == null ? that.videos == null : this.videos.equals(that.videos))
         && (this.details == null ? that.details == null : this.details.equals(that.details))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.builder == null ? that.builder == null : this.builder.equals(that.builder))
         && (this.consumer_advertisers == null ? that.consumer_advertisers == null : this.consumer_advertisers.equals(that.consumer_advertisers));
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
        h ^= (advertisers == null) ? 0 : advertisers.hashCode();
        h *= 1000003;
        h ^= this.property_id.hashCode();
        h *= 1000003;
        h ^= (videos == null) ? 0 : videos.hashCode();
        h *= 1000003;
        h ^= (details == null) ? 0 : details.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (consumer_advertisers == null) ? 0 : consumer_advertisers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Community> {
      final Advertiser.Mapper advertiserFieldMapper = new Advertiser.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      final Detail.Mapper detailFieldMapper = new Detail.Mapper();

      final Description1.Mapper description1FieldMapper = new Description1.Mapper();

      final Builder1.Mapper builder1FieldMapper = new Builder1.Mapper();

      final Consumer_advertiser.Mapper consumer_advertiserFieldMapper = new Consumer_advertiser.Mapper();

      @Override
      public Community map(ResponseReader reader) {
        // Fields are read in $responseFields index order. The constructor then applies Utils.b to
        // __typename and property_id before anything is stored.
        final String __typename = reader.h($responseFields[0]);
        // Each list element is mapped through a nested ObjectReader by the shared per-type mapper.
        final List<Advertiser> advertisers = reader.d($responseFields[1], new ResponseReader.ListReader<Advertiser>() {
          @Override
          public Advertiser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Advertiser>() {
              @Override
              public Advertiser read(ResponseReader reader) {
                return advertiserFieldMapper.map(reader);
              }
            });
          }
        });
        final String property_id = reader.e((ResponseField.CustomTypeField) $responseFields[2]);
        final List<Video> videos = reader.d($responseFields[3], new ResponseReader.ListReader<Video>() {
          @Override
          public Video read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Video>() {
              @Override
              public Video read(ResponseReader reader) {
                return videoFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Detail> details = reader.d($responseFields[4], new ResponseReader.ListReader<Detail>() {
          @Override
          public Detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Detail>() {
              @Override
              public Detail read(ResponseReader reader) {
                return detailFieldMapper.map(reader);
              }
            });
          }
        });
        final Description1 description = reader.b($responseFields[5], new ResponseReader.ObjectReader<Description1>() {
          @Override
          public Description1 read(ResponseReader reader) {
            return description1FieldMapper.map(reader);
          }
        });
        final String href = reader.h($responseFields[6]);
        final Builder1 builder = reader.b($responseFields[7], new ResponseReader.ObjectReader<Builder1>() {
          @Override
          public Builder1 read(ResponseReader reader) {
            return builder1FieldMapper.map(reader);
          }
        });
        final List<Consumer_advertiser> consumer_advertisers = reader.d($responseFields[8], new ResponseReader.ListReader<Consumer_advertiser>() {
          @Override
          public Consumer_advertiser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Consumer_advertiser>() {
              @Override
              public Consumer_advertiser read(ResponseReader reader) {
                return consumer_advertiserFieldMapper.map(reader);
              }
            });
          }
        });
        return new Community(__typename, advertisers, property_id, videos, details, description, href, builder, consumer_advertisers);
      }
    }
  }

  /**
   * Products object holding a list of plain strings. Only __typename is passed through Utils.b.
   */
  public static class Products {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.f("products", "products", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<String> products;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The products list is stored as given. Changing it later leaves the cached toString and
     * hashCode stale.
     */
    public Products(String __typename, List<String> products) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.products = products;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> products() {
      return this.products;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Products.this.__typename);
          writer.h($responseFields[1], Products.this.products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written as plain strings, without a nested marshaller.
              for (String item : (List<String>) items) {
                listItemWriter.b(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Products{"
          + "__typename=" + __typename + ", "
          + "products=" + products
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Products) {
        Products that = (Products) o;
        return this.__typename.equals(that.__typename)
         && (this.products == null ? that.products == null : this.products.equals(that.products));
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
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Products> {
      @Override
      public Products map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final List<String> products = reader.d($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each list item is read as a plain string.
            return listItemReader.readString();
          }
        });
        return new Products(__typename, products);
      }
    }
  }
}
