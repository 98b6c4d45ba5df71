/*
 * Describes one GraphQL home-search request (text, identifiers and typed variables) and turns the
 * server's reply into immutable model objects. A caller sets variables through Builder or the
 * constructor, and they are stored in Variables, which serves them both as a name-keyed map and as
 * a marshaller that writes them into a request. parse hands the reply to
 * SimpleOperationResponseParser with this operation, whose responseFieldMapper starts a chain of
 * mappers: Data, then PropertyMap, then each Result, then Fragments, and finally
 * PropertyCellDetail. Each model class has a marshaller that writes its fields back out in the
 * same order and through the same $responseFields descriptors its Mapper reads. Each model class
 * also computes toString and hashCode lazily and caches them.
 */
package com.belvelix.realtor;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.belvelix.realtor.fragment.PropertyCellDetail;
import com.belvelix.realtor.type.HomeSearchCriteria;
import com.belvelix.realtor.type.SearchAPIBucket;
import com.belvelix.realtor.type.SearchAPISort;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class GetPropertiesQuery implements Query<GetPropertiesQuery.Data, GetPropertiesQuery.Data, GetPropertiesQuery.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId() for every instance of this query.
   */
  public static final String OPERATION_ID = "571e6939a0fde8e9bac8a12dc79c2642e9f500d17b530451d3455d3a64e70a85";

  /**
   * Asks for home_search under the alias propertyMap, passing it all five variables; only $query
   * is declared non-null (HomeSearchCriteria!), so the other four may be left out. Each result
   * spreads PropertyCellDetail, and that fragment's definition is appended to the same string so
   * one document carries both. The alias must stay equal to the response name in
   * Data.$responseFields, or the reply field would not be found. QueryDocumentMinifier.a runs once
   * when the class loads, and its result is shared by all instances.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.a("query GetProperties($query: HomeSearchCriteria!, $limit: Int, $offset: Int, $sort: [SearchAPISort], $bucket: SearchAPIBucket) {\n"
      + "  propertyMap: home_search(query: $query, sort: $sort, limit: $limit, offset: $offset, bucket: $bucket) {\n"
      + "    __typename\n"
      + "    count\n"
      + "    total\n"
      + "    results {\n"
      + "      __typename\n"
      + "      ...PropertyCellDetail\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment PropertyCellDetail on SearchHome {\n"
      + "  __typename\n"
      + "  status\n"
      + "  property_id\n"
      + "  listing_id\n"
      + "  list_price\n"
      + "  plan_id\n"
      + "  primary_photo(https: true) {\n"
      + "    __typename\n"
      + "    href\n"
      + "  }\n"
      + "  photo_count\n"
      + "  photos {\n"
      + "    __typename\n"
      + "    title\n"
      + "    description\n"
      + "    href\n"
      + "    type\n"
      + "    tags {\n"
      + "      __typename\n"
      + "      label\n"
      + "      probability\n"
      + "    }\n"
      + "  }\n"
      + "  price_reduced_amount\n"
      + "  location {\n"
      + "    __typename\n"
      + "    county {\n"
      + "      __typename\n"
      + "      name\n"
      + "    }\n"
      + "    neighborhoods {\n"
      + "      __typename\n"
      + "      name\n"
      + "      city\n"
      + "      state_code\n"
      + "      level\n"
      + "    }\n"
      + "    address {\n"
      + "      __typename\n"
      + "      line\n"
      + "      unit\n"
      + "      street_number\n"
      + "      street_name\n"
      + "      street_suffix\n"
      + "      city\n"
      + "      postal_code\n"
      + "      state_code\n"
      + "      state\n"
      + "      country\n"
      + "      coordinate {\n"
      + "        __typename\n"
      + "        lat\n"
      + "        lon\n"
      + "      }\n"
      + "    }\n"
      + "    street_view_url\n"
      + "  }\n"
      + "  list_date\n"
      + "  price_reduced_date\n"
      + "  last_sold_date\n"
      + "  href\n"
      + "  products {\n"
      + "    __typename\n"
      + "    brand_name\n"
      + "  }\n"
      + "  description {\n"
      + "    __typename\n"
      + "    baths\n"
      + "    baths_full\n"
      + "    baths_half\n"
      + "    baths_min\n"
      + "    baths_max\n"
      + "    baths_full_calc\n"
      + "    baths_partial_calc\n"
      + "    beds_min\n"
      + "    beds_max\n"
      + "    beds\n"
      + "    sqft\n"
      + "    lot_sqft\n"
      + "    type\n"
      + "    sub_type\n"
      + "    text\n"
      + "    sqft_min\n"
      + "    sqft_max\n"
      + "    name\n"
      + "  }\n"
      + "  open_houses {\n"
      + "    __typename\n"
      + "    start_date\n"
      + "    end_date\n"
      + "    description\n"
      + "    time_zone\n"
      + "    dst\n"
      + "    href\n"
      + "    methods\n"
      + "  }\n"
      + "  branding {\n"
      + "    __typename\n"
      + "    type\n"
      + "    name\n"
      + "  }\n"
      + "  flags {\n"
      + "    __typename\n"
      + "    is_contingent\n"
      + "    is_garage_present\n"
      + "    is_new_construction\n"
      + "    is_pending\n"
      + "    is_short_sale\n"
      + "    is_foreclosure\n"
      + "    is_senior_community\n"
      + "    is_for_rent\n"
      + "    is_deal_available\n"
      + "    is_price_excludes_land\n"
      + "    is_promotion_present\n"
      + "    is_subdivision\n"
      + "    is_plan\n"
      + "    is_price_reduced\n"
      + "    is_new_listing\n"
      + "    is_coming_soon\n"
      + "  }\n"
      + "  lead_attributes {\n"
      + "    __typename\n"
      + "    lead_type\n"
      + "    show_lead_form\n"
      + "    is_tcpa_message_enabled\n"
      + "    show_contact_an_agent\n"
      + "    opcity_lead_attributes {\n"
      + "      __typename\n"
      + "      flip_the_market_enabled\n"
      + "      cashback_enabled\n"
      + "    }\n"
      + "  }\n"
      + "  virtual_tours {\n"
      + "    __typename\n"
      + "    href\n"
      + "  }\n"
      + "  matterport\n"
      + "  matterports {\n"
      + "    __typename\n"
      + "    source_id\n"
      + "    url\n"
      + "  }\n"
      + "  advertisers {\n"
      + "    __typename\n"
      + "    fulfillment_id\n"
      + "    name\n"
      + "    email\n"
      + "    href\n"
      + "    slogan\n"
      + "    type\n"
      + "    office {\n"
      + "      __typename\n"
      + "      name\n"
      + "      fulfillment_id\n"
      + "    }\n"
      + "  }\n"
      + "  source {\n"
      + "    __typename\n"
      + "    id\n"
      + "    listing_id\n"
      + "    plan_id\n"
      + "    community_id\n"
      + "    name\n"
      + "    type\n"
      + "    disclaimer {\n"
      + "      __typename\n"
      + "      text\n"
      + "    }\n"
      + "  }\n"
      + "  pet_policy {\n"
      + "    __typename\n"
      + "    cats\n"
      + "    dogs\n"
      + "    dogs_small\n"
      + "    dogs_large\n"
      + "  }\n"
      + "  community {\n"
      + "    __typename\n"
      + "    property_id\n"
      + "  }\n"
      + "  list_price_min\n"
      + "  list_price_max\n"
      + "  last_sold_price\n"
      + "  property_history {\n"
      + "    __typename\n"
      + "    listing {\n"
      + "      __typename\n"
      + "      photos(limit: 1) {\n"
      + "        __typename\n"
      + "        href\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Shared by all instances; the name it returns is the same as the operation name written after
   * the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProperties";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetPropertiesQuery.Variables variables;

  /**
   * Each argument goes through Utils.b with a message naming it before Variables is built, so
   * check failures point at the parameter by name. Optional variables that were never set are
   * expected as Input values; Builder passes Input.a() for any it was not given.
   */
  public GetPropertiesQuery(@NotNull HomeSearchCriteria query, @NotNull Input<Integer> limit,
      @NotNull Input<Integer> offset, @NotNull Input<List<SearchAPISort>> sort,
      @NotNull Input<SearchAPIBucket> bucket) {
    Utils.b(query, "query == null");
    Utils.b(limit, "limit == null");
    Utils.b(offset, "offset == null");
    Utils.b(sort, "sort == null");
    Utils.b(bucket, "bucket == null");
    variables = new GetPropertiesQuery.Variables(query, limit, offset, sort, bucket);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetPropertiesQuery.Data wrapData(GetPropertiesQuery.Data data) {
    return data;
  }

  @Override
  public GetPropertiesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPropertiesQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call; it builds the PropertyMap, Result and Fragments mappers
    // it needs as its own fields.
    return new GetPropertiesQuery.Data.Mapper();
  }

  @NotNull
  public static GetPropertiesQuery.Builder builder() {
    return new GetPropertiesQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser gets this operation as well as the source, so it can reach responseFieldMapper()
   * and the variables that the field arguments refer to.
   */
  public Response<GetPropertiesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters);
  }

  public Response<GetPropertiesQuery.Data> parse(BufferedSource source) throws IOException {
    // Same as the two-argument form, but uses ScalarTypeAdapters.b as the adapters.
    return parse(source, ScalarTypeAdapters.b);
  }

  /**
   * Holds the five variables and a LinkedHashMap keyed by their GraphQL names; the map's insertion
   * order is query, limit, offset, sort, bucket. The map is transient, so it is left out of Java
   * serialization.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final HomeSearchCriteria query;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    private final Input<List<SearchAPISort>> sort;

    private final Input<SearchAPIBucket> bucket;

    Variables(@NotNull HomeSearchCriteria query, @NotNull Input<Integer> limit,
        @NotNull Input<Integer> offset, @NotNull Input<List<SearchAPISort>> sort,
        @NotNull Input<SearchAPIBucket> bucket) {
      this.query = query;
      this.limit = limit;
      this.offset = offset;
      this.sort = sort;
      this.bucket = bucket;
      // query is required, so its key is always stored, without any condition.
      this.valueMap.put("query", query);
      // When limit.b is false the key is left out of the map completely instead of being stored;
      // when it is true, limit.a is stored as it is. The same rule is used for offset, sort and
      // bucket below.
      if (limit.b) {
        this.valueMap.put("limit", limit.a);
      }
      if (offset.b) {
        this.valueMap.put("offset", offset.a);
      }
      if (sort.b) {
        this.valueMap.put("sort", sort.a);
      }
      if (bucket.b) {
        this.valueMap.put("bucket", bucket.a);
      }
    }

    @NotNull
    public HomeSearchCriteria query() {
      return query;
    }

    @NotNull
    public Input<Integer> limit() {
      return limit;
    }

    @NotNull
    public Input<Integer> offset() {
      return offset;
    }

    @NotNull
    public Input<List<SearchAPISort>> sort() {
      return sort;
    }

    @NotNull
    public Input<SearchAPIBucket> bucket() {
      return bucket;
    }

    /**
     * Gives a read-only view of the internal map; callers cannot add or remove keys, and the map
     * itself is only filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same keys, under the same .b conditions and in the same order as valueMap, so the
     * request body and the map match. query is written through its own marshaller, and the two
     * integers are cast from Input's a value.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.g("query", query.marshaller());
          if (limit.b) {
            writer.f("limit", (Integer) limit.a);
          }
          if (offset.b) {
            writer.f("offset", (Integer) offset.a);
          }
          if (sort.b) {
            // When sort.a is null, null is passed instead of a ListWriter. Otherwise each element
            // is written in list order, and a null element is written as a null item, so positions
            // are kept.
            writer.c("sort", sort.a != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (SearchAPISort $item : sort.a) {
                  listItemWriter.d($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (bucket.b) {
            // Same null rule for bucket: a null bucket.a is written as null instead of calling its
            // marshaller.
            writer.g("bucket", bucket.a != null ? bucket.a.marshaller() : null);
          }
        }
      };
    }
  }

  /**
   * Model of the home_search object: its __typename, the count and total numbers, and the list of
   * results, each of which may be null except __typename.
   */
  public static class PropertyMap {
    /**
     * Mapper and marshaller both index into this array by position (0 to 3), so reordering it
     * changes which field each one reads or writes. The fourth argument is false only for
     * __typename, which is also the only value the constructor passes through Utils.b.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("count", "count", null, true, Collections.emptyList()),
      ResponseField.h("total", "total", null, true, Collections.emptyList()),
      ResponseField.i("results", "results", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer count;

    final Integer total;

    final List<Result> results;

    /**
     * These three cache fields are transient and volatile, and they are not used by equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept so that a computed hash of 0 still counts as memoized and is not
     * recomputed.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename goes through Utils.b; count, total and results are stored as given, and a null
     * for any of them is allowed.
     */
    public PropertyMap(@NotNull String __typename, @Nullable Integer count, @Nullable Integer total,
        @Nullable List<Result> results) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.count = count;
      this.total = total;
      this.results = results;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer count() {
      return this.count;
    }

    public Integer total() {
      return this.total;
    }

    public List<Result> results() {
      return this.results;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.c($responseFields[0], __typename);
          writer.e($responseFields[1], count);
          writer.e($responseFields[2], total);
          // Each list element is cast to Result and written with that Result's own marshaller, in
          // list order.
          writer.b($responseFields[3], results, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator i$ = items.iterator(); i$.hasNext(); ) {
                Result $item = (Result) i$.next();
                listItemWriter.c($item.marshaller());
                }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused after that. If two threads race, each
      // builds the same text from the same final fields.
      if ($toString == null) {
        $toString = "PropertyMap{"
          + "__typename=" + __typename + ", "
          + "count=" + count + ", "
          + "total=" + total + ", "
          + "results=" + results
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyMap) {
        PropertyMap that = (PropertyMap) o;
        // __typename is compared directly because the constructor does not accept it as null; the
        // other fields are compared null-safely, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.total == null) ? (that.total == null) : this.total.equals(that.total))
         && ((this.results == null) ? (that.results == null) : this.results.equals(that.results));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // using 0 for a null field; int overflow wraps silently. The order of fields matters, so
      // swapping count and total values gives a different hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (total == null) ? 0 : total.hashCode();
        h *= 1000003;
        h ^= (results == null) ? 0 : results.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A single Result.Mapper is kept and reused for every item in the results list.
     */
    public static final class Mapper implements ResponseFieldMapper<PropertyMap> {
      final Result.Mapper resultFieldMapper = new Result.Mapper();

      @Override
      public PropertyMap map(ResponseReader reader) {
        // Reads the fields in $responseFields order, matching the order of the marshaller's
        // writes.
        final String __typename = reader.h($responseFields[0]);
        final Integer count = reader.b($responseFields[1]);
        final Integer total = reader.b($responseFields[2]);
        // Each list item is read as a nested object and turned into a Result by the shared
        // resultFieldMapper.
        final List<Result> results = reader.f($responseFields[3], new ResponseReader.ListReader<Result>() {
          @Override
          public Result read(ResponseReader.ListItemReader reader) {
            return reader.a(new ResponseReader.ObjectReader<Result>() {
              @Override
              public Result read(ResponseReader reader) {
                return resultFieldMapper.map(reader);
              }
            });
          }
        });
        return new PropertyMap(__typename, count, total, results);
      }
    }
  }

  /**
   * One search result: its __typename plus the PropertyCellDetail fragment data, which is kept in
   * Fragments instead of in fields of its own.
   */
  public static class Result {
    /**
     * The second descriptor is built with ResponseField.g and the type list "SearchHome", which
     * matches the fragment's "on SearchHome" condition in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("__typename", "__typename", Arrays.asList("SearchHome"))
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Result(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both values go through Utils.b, so equals and hashCode dereference them without null
      // checks.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fragments = Utils.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.c($responseFields[0], __typename);
          // The fragment's fields are written into the same writer right after __typename, at the
          // same level, not as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Result{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Result) {
        Result that = (Result) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Result> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Result map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // reader.c is given the conditional descriptor and a callback; the callback gets a type
        // name and a reader, and passes both on to mapFragments.
        final Fragments fragments = reader.c($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType,
              ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new Result(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment this result spreads; there is one field because the selection uses
     * only PropertyCellDetail.
     */
    public static class Fragments {
      final PropertyCellDetail propertyCellDetail;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull PropertyCellDetail propertyCellDetail) {
        this.propertyCellDetail = Utils.b(propertyCellDetail, "propertyCellDetail == null");
      }

      @NotNull
      public PropertyCellDetail propertyCellDetail() {
        return this.propertyCellDetail;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final PropertyCellDetail $propertyCellDetail = propertyCellDetail;
            // The fragment's fields are written only when the value is present; otherwise nothing
            // beyond __typename is written for this result.
            if ($propertyCellDetail != null) {
              $propertyCellDetail.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "propertyCellDetail=" + propertyCellDetail
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.propertyCellDetail.equals(that.propertyCellDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one field the hash is 1000003 XOR the fragment's hash; for example, a fragment
          // hash of 0 gives 1000003.
          h ^= propertyCellDetail.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper {
        /**
         * A single PropertyCellDetail.Mapper is kept and reused for every result this
         * Fragments.Mapper handles.
         */
        final PropertyCellDetail.Mapper propertyCellDetailFieldMapper = new PropertyCellDetail.Mapper();

        /**
         * Returns the same object as mapFragments, typed as Object and declaring IOException.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }

        /**
         * conditionalType is not read; the fragment mapper reads from the same reader as the
         * Result, because the fragment's fields sit at the result's level in the reply.
         */
        public Fragments mapFragments(ResponseReader reader, String conditionalType) {
          PropertyCellDetail propertyCellDetail = propertyCellDetailFieldMapper.map(reader);
          // The mapped fragment goes through Utils.b before it is wrapped, in addition to the same
          // check in the Fragments constructor.
          Utils.b(propertyCellDetail, "propertyCellDetail == null");
          return new Fragments(propertyCellDetail);
        }
      }
    }
  }

  /**
   * Root of the reply: a single optional propertyMap object.
   */
  public static class Data implements Operation.Data {
    /**
     * Response name propertyMap, field name home_search, with five arguments. Each argument is a
     * map with kind Variable and the name of the variable it takes its value from; the capacities
     * 5 and 2 match the entry counts. The argument order (query, sort, limit, offset, bucket)
     * follows the call in QUERY_DOCUMENT, not the order of the Variables fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.j("propertyMap", "home_search", new UnmodifiableMapBuilder<String, Object>(5)
        .b("query",  new UnmodifiableMapBuilder<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "query")
          .a())
        .b("sort",  new UnmodifiableMapBuilder<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "sort")
          .a())
        .b("limit",  new UnmodifiableMapBuilder<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "limit")
          .a())
        .b("offset",  new UnmodifiableMapBuilder<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "offset")
          .a())
        .b("bucket",  new UnmodifiableMapBuilder<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "bucket")
          .a())
        .a(), true, Collections.emptyList())
    };

    final PropertyMap propertyMap;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * null is allowed here; it is what is stored when the reply has no propertyMap object.
     */
    public Data(@Nullable PropertyMap propertyMap) {
      this.propertyMap = propertyMap;
    }

    @Nullable
    public PropertyMap propertyMap() {
      return this.propertyMap;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null propertyMap is written as null instead of calling a marshaller.
          writer.d($responseFields[0], propertyMap != null ? propertyMap.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "propertyMap=" + propertyMap
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both propertyMaps are null, or when they are equal by
        // PropertyMap.equals.
        return (this.propertyMap == null) ? (that.propertyMap == null) : this.propertyMap.equals(that.propertyMap);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with propertyMap null, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
      // it 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (propertyMap == null) ? 0 : propertyMap.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single PropertyMap.Mapper is kept for this Data.Mapper and reused on every map call.
       */
      final PropertyMap.Mapper propertyMapFieldMapper = new PropertyMap.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // propertyMap is read as a nested object and passed to the shared propertyMapFieldMapper;
        // the result is stored as it is, and may be null.
        final PropertyMap propertyMap = reader.a($responseFields[0], new ResponseReader.ObjectReader<PropertyMap>() {
          @Override
          public PropertyMap read(ResponseReader reader) {
            return propertyMapFieldMapper.map(reader);
          }
        });
        return new Data(propertyMap);
      }
    }
  }

  /**
   * Collects variables one at a time. The four optional inputs start as Input.a(), and query
   * starts null and must be set before build().
   */
  public static final class Builder {
    private HomeSearchCriteria query;

    private Input<Integer> limit = Input.a();

    private Input<Integer> offset = Input.a();

    private Input<List<SearchAPISort>> sort = Input.a();

    private Input<SearchAPIBucket> bucket = Input.a();

    Builder() {
    }

    @NotNull
    public Builder query(@NotNull HomeSearchCriteria query) {
      this.query = query;
      return this;
    }

    @NotNull
    public Builder limit(@Nullable Integer limit) {
      // Takes a plain value, null included, and wraps it with Input.b. limitInput instead takes a
      // ready Input and passes it through Utils.b.
      this.limit = Input.b(limit);
      return this;
    }

    @NotNull
    public Builder limitInput(@NotNull Input<Integer> limit) {
      // For callers that already hold an Input, so its own state is used instead of being made by
      // Input.b.
      this.limit = Utils.b(limit, "limit == null");
      return this;
    }

    @NotNull
    public Builder offset(@Nullable Integer offset) {
      // Same pattern as limit: the value is wrapped with Input.b, and a null value is accepted.
      this.offset = Input.b(offset);
      return this;
    }

    @NotNull
    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.b(offset, "offset == null");
      return this;
    }

    @NotNull
    public Builder sort(@Nullable List<SearchAPISort> sort) {
      // The list itself is wrapped, so sort(null) and a list with null elements are separate
      // cases.
      this.sort = Input.b(sort);
      return this;
    }

    @NotNull
    public Builder sortInput(@NotNull Input<List<SearchAPISort>> sort) {
      this.sort = Utils.b(sort, "sort == null");
      return this;
    }

    @NotNull
    public Builder bucket(@Nullable SearchAPIBucket bucket) {
      // The value is wrapped with Input.b, and a null bucket is accepted here.
      this.bucket = Input.b(bucket);
      return this;
    }

    @NotNull
    public Builder bucketInput(@NotNull Input<SearchAPIBucket> bucket) {
      this.bucket = Utils.b(bucket, "bucket == null");
      return this;
    }

    @NotNull
    public GetPropertiesQuery build() {
      // query is checked here before the constructor runs, which then checks all five arguments
      // again.
      Utils.b(query, "query == null");
      return new GetPropertiesQuery(query, limit, offset, sort, bucket);
    }
  }
}
