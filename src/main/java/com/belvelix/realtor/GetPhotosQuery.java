/*
 * Describes one GraphQL query to the Apollo runtime: a search call, aliased propertyMap, that
 * returns a count, a total and a list of homes with their ids, status, map coordinate and the
 * photo details picked out by the PropertyCellDetailPhotos fragment. Callers fill a Builder, whose
 * build passes the inputs to the constructor, which stores them in a Variables object; Variables
 * keeps them for reading back and also writes them out as request variables. The response travels
 * the other way: parse hands the source to the runtime parser, which calls Data.Mapper, and each
 * Mapper reads its fields in its $responseFields order and hands nested objects to the next
 * class's Mapper, down to Coordinate. Each response class keeps its data in final fields, can
 * write itself back through marshaller(), and caches its toString and hashCode after the first
 * call.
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
import com.belvelix.realtor.fragment.PropertyCellDetailPhotos;
import com.belvelix.realtor.type.CustomType;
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

/**
 * Data is used for both of the first two type parameters, which is why wrapData can return its
 * argument unchanged.
 */
public final class GetPhotosQuery implements Query<GetPhotosQuery.Data, GetPhotosQuery.Data, GetPhotosQuery.Variables> {
    /**
     * Returned unchanged by operationId(); it is a separate constant from QUERY_DOCUMENT, so
     * editing the query text leaves this value as it is.
     */
    public static final String OPERATION_ID = "48a20b32d72c75ae6ce530b54b7070c6ef63d452d84288ab3bc13aa18e7b1a9b";
    /**
     * The query text goes through QueryDocumentMinifier.a once, when the class loads, and that
     * result is what queryDocument() returns. The selection here has to stay in step with the
     * $responseFields arrays below, because every name a Mapper reads or a marshaller writes must
     * be selected in this text. The fragment's fields are read by PropertyCellDetailPhotos, not by
     * classes in this file. Location is selected twice: once for the coordinate kept in the
     * Location class here and once inside the fragment for the address lines.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.a(
            "query GetPhotos($query: HomeSearchCriteria!, $limit: Int, $offset: Int, $sort: [SearchAPISort], $bucket: SearchAPIBucket) {\n" +
                    "  propertyMap: home_search(query: $query, sort: $sort, limit: $limit, offset: $offset, bucket: $bucket) {\n" +
                    "    __typename\n" +
                    "    count\n" +
                    "    total\n" +
                    "    results {\n" +
                    "      __typename\n" +
                    "      property_id\n" +
                    "      listing_id\n" +
                    "      status\n" +
                    "      location {\n" +
                    "        __typename\n" +
                    "        address {\n" +
                    "          __typename\n" +
                    "          coordinate {\n" +
                    "            __typename\n" +
                    "            lat\n" +
                    "            lon\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "      ...PropertyCellDetailPhotos\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment PropertyCellDetailPhotos on SearchHome {\n" +
                    "  __typename\n" +
                    "  plan_id\n" +
                    "  status\n" +
                    "  primary_photo(https: true) {\n" +
                    "    __typename\n" +
                    "    href\n" +
                    "  }\n" +
                    "  photo_count\n" +
                    "  photos {\n" +
                    "    __typename\n" +
                    "    title\n" +
                    "    description\n" +
                    "    href\n" +
                    "    type\n" +
                    "    tags {\n" +
                    "      __typename\n" +
                    "      label\n" +
                    "      probability\n" +
                    "    }\n" +
                    "  }\n" +
                    "  source {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    plan_id\n" +
                    "    type\n" +
                    "    spec_id\n" +
                    "  }\n" +
                    "  location {\n" +
                    "    __typename\n" +
                    "    address {\n" +
                    "      __typename\n" +
                    "      city\n" +
                    "      line\n" +
                    "      street_name\n" +
                    "      street_number\n" +
                    "      street_suffix\n" +
                    "      country\n" +
                    "      postal_code\n" +
                    "      state_code\n" +
                    "      state\n" +
                    "    }\n" +
                    "  }\n" +
                    "}");
    /**
     * A single shared anonymous instance, so name() returns the same object on every call; its
     * string matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetPhotos";
        }
    };

    /**
     * Set once in the constructor and never replaced; variables() hands out this same object.
     */
    private final GetPhotosQuery.Variables variables;

    /**
     * Takes the search criteria plus four wrapped optional inputs. Each of the five is passed to
     * Utils.b with a message naming it before all of them go into a new Variables. Builder.build
     * calls this with the builder's defaults for any option the caller did not set.
     */
    public GetPhotosQuery(HomeSearchCriteria homeSearchCriteria, Input<Integer> limit, Input<Integer> offset, Input<List<SearchAPISort>> sort, Input<SearchAPIBucket> bucket) {
        Utils.b(homeSearchCriteria, "query == null");
        Utils.b(limit, "limit == null");
        Utils.b(offset, "offset == null");
        Utils.b(sort, "sort == null");
        Utils.b(bucket, "bucket == null");
        this.variables = new GetPhotosQuery.Variables(homeSearchCriteria, limit, offset, sort, bucket);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * No conversion is needed because the parsed type and the wrapped type are the same Data
     * class.
     */
    public GetPhotosQuery.Data wrapData(GetPhotosQuery.Data data) {
        return data;
    }

    /**
     * Each call builds a fresh Data.Mapper, and that mapper creates its own chain of child mappers
     * down to Coordinate.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new GetPhotosQuery.Data.Mapper();
    }

    /**
     * Convenience overload that supplies ScalarTypeAdapters.b and defers to the two-argument
     * version below.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.b);
    }

    /**
     * The runtime parser reads from source and builds Data through this operation's
     * responseFieldMapper(); scalarTypeAdapters is passed through to it for the custom scalar
     * fields such as the CustomType.ID ids in Result.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.b(source, this, scalarTypeAdapters);
    }

    /**
     * Returns the object built in the constructor, so callers see exactly the inputs the query was
     * created with.
     */
    public GetPhotosQuery.Variables variables() {
        return this.variables;
    }

    public static GetPhotosQuery.Builder builder() {
        return new GetPhotosQuery.Builder();
    }

    /**
     * Mutable collector for the query's inputs. query has no default and build checks it, while
     * the four optional inputs all start from Input.a(), so a builder that only calls query(...)
     * still yields a full set of five values. Each option has two setters: one takes a plain value
     * and wraps it with Input.b, the other accepts an Input the caller has already built.
     */
    public static final class Builder {
        private HomeSearchCriteria query;
        private Input<Integer> limit = Input.a();
        private Input<Integer> offset = Input.a();
        private Input<List<SearchAPISort>> sort = Input.a();
        private Input<SearchAPIBucket> bucket = Input.a();

        Builder() {
        }

        /**
         * Stored without any check; the check happens in build, so the setters may be called in
         * any order.
         */
        public GetPhotosQuery.Builder query(HomeSearchCriteria homeSearchCriteria) {
            this.query = homeSearchCriteria;
            return this;
        }

        /**
         * The plain value, null included, is wrapped with Input.b; use limitInput instead to pass
         * an Input built elsewhere.
         */
        public GetPhotosQuery.Builder limit(Integer i) {
            this.limit = Input.b(i);
            return this;
        }

        /**
         * The value returned by Utils.b, with a message naming limit, is what gets stored rather
         * than the raw argument.
         */
        public GetPhotosQuery.Builder limitInput(Input<Integer> limitInput) {
            this.limit = Utils.b(limitInput, "limit == null");
            return this;
        }

        public GetPhotosQuery.Builder offset(Integer i) {
            this.offset = Input.b(i);
            return this;
        }

        public GetPhotosQuery.Builder offsetInput(Input<Integer> offsetInput) {
            this.offset = Utils.b(offsetInput, "offset == null");
            return this;
        }

        /**
         * The list is wrapped as given; the Variables marshaller later walks it element by
         * element.
         */
        public GetPhotosQuery.Builder sort(List<SearchAPISort> list) {
            this.sort = Input.b(list);
            return this;
        }

        public GetPhotosQuery.Builder sortInput(Input<List<SearchAPISort>> sortInput) {
            this.sort = Utils.b(sortInput, "sort == null");
            return this;
        }

        public GetPhotosQuery.Builder bucket(SearchAPIBucket searchAPIBucket) {
            this.bucket = Input.b(searchAPIBucket);
            return this;
        }

        /**
         * Same pattern as the other Input setters: the result of Utils.b with a message naming
         * bucket replaces the current value.
         */
        public GetPhotosQuery.Builder bucketInput(Input<SearchAPIBucket> bucketInput) {
            this.bucket = Utils.b(bucketInput, "bucket == null");
            return this;
        }

        /**
         * query is checked here first, then every field goes to the public constructor, which runs
         * all five through Utils.b again.
         */
        public GetPhotosQuery build() {
            Utils.b(this.query, "query == null");
            return new GetPhotosQuery(this.query, this.limit, this.offset, this.sort, this.bucket);
        }
    }

    /**
     * Holds the five inputs in two forms: as typed fields for the accessors and the marshaller,
     * and as entries in valueMap. Both forms apply the same per-input test on each optional value,
     * so any optional input left out of valueMap is also left out of the written variables.
     */
    public static final class Variables extends Operation.Variables {
        private final HomeSearchCriteria query;
        private final Input<Integer> limit;
        private final Input<Integer> offset;
        private final Input<List<SearchAPISort>> sort;
        private final Input<SearchAPIBucket> bucket;
        /**
         * LinkedHashMap keeps insertion order, so keys come out as query, limit, offset, sort,
         * bucket, with any of the last four skipped if absent. The field is transient, so Java
         * serialization of Variables does not carry it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(HomeSearchCriteria homeSearchCriteria, Input<Integer> limit, Input<Integer> offset, Input<List<SearchAPISort>> sort, Input<SearchAPIBucket> bucket) {
            this.query = homeSearchCriteria;
            this.limit = limit;
            this.offset = offset;
            this.sort = sort;
            this.bucket = bucket;
            // query is always put; each of the other four is put only when the b field of its
            // Input is true, so with all four false the map holds query alone.
            this.valueMap.put("query", homeSearchCriteria);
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

        public HomeSearchCriteria query() {
            return this.query;
        }

        public Input<Integer> limit() {
            return this.limit;
        }

        public Input<Integer> offset() {
            return this.offset;
        }

        public Input<List<SearchAPISort>> sort() {
            return this.sort;
        }

        public Input<SearchAPIBucket> bucket() {
            return this.bucket;
        }

        /**
         * Callers get a read-only view backed by the live map; any attempt to put or remove
         * through it throws UnsupportedOperationException.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the variables in the same order and under the same conditions as valueMap.
         * query's own marshaller() is called with no null test, so a null query would throw a
         * NullPointerException at this point.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.g("query", Variables.this.query.marshaller());
                    if (Variables.this.limit.b) {
                        writer.f("limit", (Integer) Variables.this.limit.a);
                    }

                    if (Variables.this.offset.b) {
                        writer.f("offset", (Integer) Variables.this.offset.a);
                    }

                    if (Variables.this.sort.b) {
                        // When the wrapped list is null, sort is written as a null value;
                        // otherwise a ListWriter emits one item per element in list order.
                        writer.c("sort", Variables.this.sort.a != null ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                Iterator iterator = ((List) Variables.this.sort.a).iterator();

                                while (iterator.hasNext()) {
                                    SearchAPISort searchAPISort = (SearchAPISort) iterator.next();
                                    // A null element is written as a null item instead of being
                                    // skipped, so the number of items written equals the list
                                    // size.
                                    listItemWriter.d(searchAPISort != null ? searchAPISort.marshaller() : null);
                                }

                            }
                        } : null);
                    }

                    if (Variables.this.bucket.b) {
                        // bucket is written through its own marshaller when the wrapped value is
                        // non-null, and as null otherwise.
                        writer.g("bucket", Variables.this.bucket.a != null ? ((SearchAPIBucket) Variables.this.bucket.a).marshaller() : null);
                    }

                }
            };
        }
    }

    /**
     * Root of the response, holding the single aliased search result; propertyMap may be null, and
     * marshaller, equals and hashCode all test for that.
     */
    public static class Data implements Operation.Data {
        /**
         * A single entry: the alias propertyMap for the home_search field, whose five arguments
         * are each described as a Variable with a variable name. The argument values therefore
         * come from the request variables at run time, not from this array. Mapper and marshaller
         * both use index 0.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.j("propertyMap", "home_search", new UnmodifiableMapBuilder(5).b("query", new UnmodifiableMapBuilder(2).b("kind", "Variable").b("variableName", "query").a()).b("sort", new UnmodifiableMapBuilder(2).b("kind", "Variable").b("variableName", "sort").a()).b("limit", new UnmodifiableMapBuilder(2).b("kind", "Variable").b("variableName", "limit").a()).b("offset", new UnmodifiableMapBuilder(2).b("kind", "Variable").b("variableName", "offset").a()).b("bucket", new UnmodifiableMapBuilder(2).b("kind", "Variable").b("variableName", "bucket").a()).a(), true, Collections.emptyList())};
        final PropertyMap propertyMap;
        /**
         * Cache fields for toString and hashCode; transient so serialization skips them, volatile
         * so a value written by one thread is visible to the others.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(PropertyMap propertyMap) {
            this.propertyMap = propertyMap;
        }

        public PropertyMap propertyMap() {
            return this.propertyMap;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null propertyMap is passed to the writer as a null marshaller rather than
                    // dereferenced.
                    writer.d(Data.$responseFields[0], Data.this.propertyMap != null ? Data.this.propertyMap.marshaller() : null);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards; two threads racing here may each build
         * the string, and both build it from the same final field.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{propertyMap=" + this.propertyMap + "}";
            }

            return this.$toString;
        }

        /**
         * Two Data objects are equal when their propertyMap values are equal, with two nulls
         * counting as equal; any other type gives false.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetPhotosQuery.Data) {
                GetPhotosQuery.Data that = (GetPhotosQuery.Data) o;
                return this.propertyMap == null ? that.propertyMap == null : this.propertyMap.equals(that.propertyMap);
            } else {
                return false;
            }
        }

        /**
         * Seeded with 1, multiplied by 1000003, then xored with the field's hash. With propertyMap
         * null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. The hash is stored before
         * the flag is set, and both are volatile, so a thread that reads the flag as true also
         * sees the stored hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.propertyMap == null ? 0 : this.propertyMap.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Creates one PropertyMap.Mapper when this mapper is built and reuses it for every read
         * made through this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<GetPhotosQuery.Data> {
            final PropertyMap.Mapper propertyMapFieldMapper = new PropertyMap.Mapper();

            public Mapper() {
            }

            public GetPhotosQuery.Data map(ResponseReader reader) {
                // The ObjectReader hands the nested object to propertyMapFieldMapper; whatever
                // reader.a returns, null included, is what Data is built with.
                PropertyMap propertyMap = (PropertyMap) reader.a(GetPhotosQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<PropertyMap>() {
                    public PropertyMap read(ResponseReader reader) {
                        return Mapper.this.propertyMapFieldMapper.map(reader);
                    }
                });
                return new Data(propertyMap);
            }
        }
    }

    /**
     * The search result: count and total as nullable Integers, plus the list of homes in response
     * order.
     */
    public static class PropertyMap {
        /**
         * The order here fixes the indexes 0 to 3 used by Mapper and marshaller; inserting a field
         * means shifting the indexes in both.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("count", "count", null, true, Collections.emptyList()), ResponseField.h("total", "total", null, true, Collections.emptyList()), ResponseField.i("results", "results", null, true, Collections.emptyList())};
        final String __typename;
        final Integer count;
        final Integer total;
        final List<Result> results;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename goes through Utils.b; count, total and results are stored as given and
         * may each be null.
         */
        public PropertyMap(String __typename, Integer count, Integer total, List<Result> results) {
            this.__typename = (String) Utils.b(__typename, "__typename == null");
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
                public void marshal(ResponseWriter writer) {
                    writer.c(GetPhotosQuery.PropertyMap.$responseFields[0], PropertyMap.this.__typename);
                    writer.e(GetPhotosQuery.PropertyMap.$responseFields[1], PropertyMap.this.count);
                    writer.e(GetPhotosQuery.PropertyMap.$responseFields[2], PropertyMap.this.total);
                    // The list goes to the writer together with a ListWriter that marshals each
                    // Result in turn.
                    writer.b(GetPhotosQuery.PropertyMap.$responseFields[3], PropertyMap.this.results, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                Result result = (Result) iterator.next();
                                // Elements are used with no null test, so every entry in results
                                // must be non-null for marshalling to succeed.
                                listItemWriter.c(result.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PropertyMap{__typename=" + this.__typename + ", count=" + this.count + ", total=" + this.total + ", results=" + this.results + "}";
            }

            return this.$toString;
        }

        /**
         * __typename is compared with no null test and the other three null-safely; List.equals
         * makes results comparison depend on element order.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PropertyMap) {
                PropertyMap that = (PropertyMap) o;
                return this.__typename.equals(that.__typename) && (this.count == null ? that.count == null : this.count.equals(that.count)) && (this.total == null ? that.total == null : this.total.equals(that.total)) && (this.results == null ? that.results == null : this.results.equals(that.results));
            } else {
                return false;
            }
        }

        /**
         * One round per field in declaration order, with int overflow simply wrapping. For count 2
         * and total and results null: h = 1000003 ^ t, where t is the __typename hash, then h = h
         * * 1000003 ^ 2, then h = h * 1000003 (xor 0 for the null total), then h = h * 1000003
         * once more for the null results.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.count == null ? 0 : this.count.hashCode();
                h *= 1000003;
                h ^= this.total == null ? 0 : this.total.hashCode();
                h *= 1000003;
                h ^= this.results == null ? 0 : this.results.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds one Result.Mapper that is reused for every element of the list.
         */
        public static final class Mapper implements ResponseFieldMapper<PropertyMap> {
            final Result.Mapper resultFieldMapper = new Result.Mapper();

            public Mapper() {
            }

            public PropertyMap map(ResponseReader reader) {
                String __typename = reader.h(PropertyMap.$responseFields[0]);
                Integer count = reader.b(PropertyMap.$responseFields[1]);
                Integer total = reader.b(PropertyMap.$responseFields[2]);
                // Each list item is read as an object and mapped by resultFieldMapper, so results
                // keeps the order of the response array.
                List<Result> results = reader.f(PropertyMap.$responseFields[3], new ResponseReader.ListReader<Result>() {
                    public Result read(ResponseReader.ListItemReader listItemReader) {
                        return (Result) listItemReader.a(new ResponseReader.ObjectReader<Result>() {
                            public Result read(ResponseReader reader) {
                                return Mapper.this.resultFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new PropertyMap(__typename, count, total, results);
            }
        }
    }

    /**
     * One home in the search results. Its own fields come from the query's direct selection, and
     * everything the PropertyCellDetailPhotos fragment selects lives in fragments.
     */
    public static class Result {
        /**
         * property_id and listing_id are CustomType.ID fields, so they are read and written
         * through casts to ResponseField.CustomTypeField. Index 5 pairs __typename with a type
         * list holding SearchHome, and Mapper passes it to the conditional read that builds the
         * fragment.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.e("property_id", "property_id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.e("listing_id", "listing_id", null, true, CustomType.ID, Collections.emptyList()), ResponseField.k("status", "status", null, true, Collections.emptyList()), ResponseField.j("location", "location", null, true, Collections.emptyList()), ResponseField.g("__typename", "__typename", Arrays.asList(new String[]{"SearchHome"}))};
        final String __typename;
        final String property_id;
        final String listing_id;
        final String status;
        final Location location;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename and fragments go through Utils.b; property_id, listing_id, status and
         * location are stored as given and may be null.
         */
        public Result(String __typename, String property_id, String listing_id, String status, Location location, Fragments fragments) {
            this.__typename = (String) Utils.b(__typename, "__typename == null");
            this.property_id = property_id;
            this.listing_id = listing_id;
            this.status = status;
            this.location = location;
            this.fragments = (Fragments) Utils.b(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String property_id() {
            return this.property_id;
        }

        public String listing_id() {
            return this.listing_id;
        }

        public String status() {
            return this.status;
        }

        public Location location() {
            return this.location;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.c(GetPhotosQuery.Result.$responseFields[0], Result.this.__typename);
                    writer.a((ResponseField.CustomTypeField)GetPhotosQuery.Result.$responseFields[1], Result.this.property_id);
                    writer.a((ResponseField.CustomTypeField)GetPhotosQuery.Result.$responseFields[2], Result.this.listing_id);
                    writer.c(GetPhotosQuery.Result.$responseFields[3], Result.this.status);
                    writer.d(GetPhotosQuery.Result.$responseFields[4], Result.this.location != null ? Result.this.location.marshaller() : null);
                    // The fragment's fields are written last, straight into the same writer, so
                    // they sit beside this object's own fields rather than nested under a key of
                    // their own.
                    Result.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Result{__typename=" + this.__typename + ", property_id=" + this.property_id + ", listing_id=" + this.listing_id + ", status=" + this.status + ", location=" + this.location + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof GetPhotosQuery.Result) {
                GetPhotosQuery.Result that = (GetPhotosQuery.Result) o;
                // All six values are compared; __typename and fragments with no null test, the
                // other four null-safely.
                return this.__typename.equals(that.__typename) && (this.property_id == null ? that.property_id == null : this.property_id.equals(that.property_id)) && (this.listing_id == null ? that.listing_id == null : this.listing_id.equals(that.listing_id)) && (this.status == null ? that.status == null : this.status.equals(that.status)) && (this.location == null ? that.location == null : this.location.equals(that.location)) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Six rounds, one per field in constructor order, with fragments last and hashed
                // with no null test.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.property_id == null ? 0 : this.property_id.hashCode();
                h *= 1000003;
                h ^= this.listing_id == null ? 0 : this.listing_id.hashCode();
                h *= 1000003;
                h ^= this.status == null ? 0 : this.status.hashCode();
                h *= 1000003;
                h ^= this.location == null ? 0 : this.location.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Result> {
            /**
             * Both child mappers are created once per Result.Mapper and reused for each home in
             * the list.
             */
            final Location.Mapper locationFieldMapper = new Location.Mapper();
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Mapper() {
            }

            public Result map(ResponseReader reader) {
                String __typename = reader.h(GetPhotosQuery.Result.$responseFields[0]);
                String property_id = (String) reader.e((ResponseField.CustomTypeField) GetPhotosQuery.Result.$responseFields[1]);
                String listing_id = (String) reader.e((ResponseField.CustomTypeField) GetPhotosQuery.Result.$responseFields[2]);
                String status = reader.h(GetPhotosQuery.Result.$responseFields[3]);
                Location location = reader.a(GetPhotosQuery.Result.$responseFields[4], new ResponseReader.ObjectReader<Location>() {
                    public Location read(ResponseReader reader) {
                        return Mapper.this.locationFieldMapper.map(reader);
                    }
                });
                // The ConditionalTypeReader receives a type name from the reader and passes it,
                // with the same reader, on to fragmentsFieldMapper.
                GetPhotosQuery.Result.Fragments fragments = reader.c(GetPhotosQuery.Result.$responseFields[5], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetPhotosQuery.Result(__typename, property_id, listing_id, status, location, fragments);
            }
        }

        /**
         * Wraps the fragment data for one Result; toString, equals and hashCode all defer to the
         * wrapped PropertyCellDetailPhotos.
         */
        public static class Fragments {
            final PropertyCellDetailPhotos propertyCellDetailPhotos;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * The fragment goes through Utils.b with a message naming it before it is stored.
             */
            public Fragments(PropertyCellDetailPhotos propertyCellDetailPhotos) {
                this.propertyCellDetailPhotos = (PropertyCellDetailPhotos) Utils.b(propertyCellDetailPhotos, "propertyCellDetailPhotos == null");
            }

            public PropertyCellDetailPhotos propertyCellDetailPhotos() {
                return this.propertyCellDetailPhotos;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (Fragments.this.propertyCellDetailPhotos != null) {
                            Fragments.this.propertyCellDetailPhotos.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{propertyCellDetailPhotos=" + this.propertyCellDetailPhotos + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof Fragments) {
                    GetPhotosQuery.Result.Fragments that = (GetPhotosQuery.Result.Fragments) o;
                    // Compared with no null test, matching the constructor's check on the same
                    // field.
                    return this.propertyCellDetailPhotos.equals(that.propertyCellDetailPhotos);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.propertyCellDetailPhotos.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper {
                final PropertyCellDetailPhotos.Mapper propertyCellDetailPhotosFieldMapper = new PropertyCellDetailPhotos.Mapper();

                public Mapper() {
                }

                /**
                 * The fragment is mapped from the same reader the enclosing Result is being read
                 * from, so PropertyCellDetailPhotos.Mapper reads its fields at the same level as
                 * the Result's own.
                 */
                public GetPhotosQuery.Result.Fragments map(ResponseReader reader, String conditionalType) {
                    PropertyCellDetailPhotos propertyCellDetailPhotos = this.propertyCellDetailPhotosFieldMapper.map(reader);
                    PropertyCellDetailPhotos checkedPhotos = (PropertyCellDetailPhotos) Utils.b(propertyCellDetailPhotos, "propertyCellDetailPhotos == null");
                    return new GetPhotosQuery.Result.Fragments(checkedPhotos);
                }
            }
        }
    }

    /**
     * Holds only the address, and inside it the coordinate, from the Result's direct selection;
     * the address lines the fragment selects under location are read by PropertyCellDetailPhotos
     * instead.
     */
    public static class Location {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.j("address", "address", null, true, Collections.emptyList())};
        final String __typename;
        final Address address;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Location(String __typename, Address address) {
            this.__typename = (String) Utils.b(__typename, "__typename == null");
            this.address = address;
        }

        public String __typename() {
            return this.__typename;
        }

        public Address address() {
            return this.address;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.c(GetPhotosQuery.Location.$responseFields[0], Location.this.__typename);
                    // A null address is written as a null marshaller, mirroring the null-tolerant
                    // read in Mapper.
                    writer.d(GetPhotosQuery.Location.$responseFields[1], Location.this.address != null ? Location.this.address.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Location{__typename=" + this.__typename + ", address=" + this.address + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Location) {
                Location that = (Location) o;
                // __typename is compared with no null test and address null-safely, so two
                // locations with no address are equal when their type names match.
                return this.__typename.equals(that.__typename) && (this.address == null ? that.address == null : this.address.equals(that.address));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.address == null ? 0 : this.address.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Location> {
            final Address.Mapper addressFieldMapper = new Address.Mapper();

            public Mapper() {
            }

            /**
             * Reads __typename first, then hands the nested address object to addressFieldMapper.
             */
            public Location map(ResponseReader reader) {
                String __typename = reader.h(GetPhotosQuery.Location.$responseFields[0]);
                Address address = reader.a(GetPhotosQuery.Location.$responseFields[1], new ResponseReader.ObjectReader<Address>() {
                    public Address read(ResponseReader reader) {
                        return Mapper.this.addressFieldMapper.map(reader);
                    }
                });
                return new Location(__typename, address);
            }
        }
    }

    /**
     * The address level under a Result's location, holding only the coordinate; coordinate may be
     * null, and marshaller, equals and hashCode each test for that.
     */
    public static class Address {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.j("coordinate", "coordinate", null, true, Collections.emptyList())};
        final String __typename;
        final Coordinate coordinate;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Address(String __typename, Coordinate coordinate) {
            this.__typename = (String) Utils.b(__typename, "__typename == null");
            this.coordinate = coordinate;
        }

        public String __typename() {
            return this.__typename;
        }

        public Coordinate coordinate() {
            return this.coordinate;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.c(GetPhotosQuery.Address.$responseFields[0], Address.this.__typename);
                    writer.d(GetPhotosQuery.Address.$responseFields[1], Address.this.coordinate != null ? Address.this.coordinate.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Address{__typename=" + this.__typename + ", coordinate=" + this.coordinate + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Address) {
                Address that = (Address) o;
                return this.__typename.equals(that.__typename) && (this.coordinate == null ? that.coordinate == null : this.coordinate.equals(that.coordinate));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.coordinate == null ? 0 : this.coordinate.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Address> {
            final Coordinate.Mapper coordinateFieldMapper = new Coordinate.Mapper();

            public Mapper() {
            }

            /**
             * Same two-step read as Location.Mapper: __typename, then the nested coordinate
             * through coordinateFieldMapper.
             */
            public Address map(ResponseReader reader) {
                String __typename = reader.h(GetPhotosQuery.Address.$responseFields[0]);
                Coordinate coordinate = reader.a(GetPhotosQuery.Address.$responseFields[1], new ResponseReader.ObjectReader<Coordinate>() {
                    public Coordinate read(ResponseReader reader) {
                        return Mapper.this.coordinateFieldMapper.map(reader);
                    }
                });
                return new Address(__typename, coordinate);
            }
        }
    }

    /**
     * Latitude and longitude as boxed Doubles, either of which may be null.
     */
    public static class Coordinate {
        /**
         * lat and lon sit at indexes 1 and 2; the Mapper reads them with reader.g and the
         * marshaller writes them with writer.g.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.k("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.f("lat", "lat", null, true, Collections.emptyList()), ResponseField.f("lon", "lon", null, true, Collections.emptyList())};
        final String __typename;
        final Double lat;
        final Double lon;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Coordinate(String __typename, Double lat, Double lon) {
            this.__typename = (String) Utils.b(__typename, "__typename == null");
            this.lat = lat;
            this.lon = lon;
        }

        public String __typename() {
            return this.__typename;
        }

        public Double lat() {
            return this.lat;
        }

        public Double lon() {
            return this.lon;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.c(GetPhotosQuery.Coordinate.$responseFields[0], Coordinate.this.__typename);
                    writer.g(GetPhotosQuery.Coordinate.$responseFields[1], Coordinate.this.lat);
                    writer.g(GetPhotosQuery.Coordinate.$responseFields[2], Coordinate.this.lon);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Coordinate{__typename=" + this.__typename + ", lat=" + this.lat + ", lon=" + this.lon + "}";
            }

            return this.$toString;
        }

        /**
         * Double.equals compares bit patterns, so two NaN values count as equal and 0.0 differs
         * from -0.0 in this comparison.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Coordinate) {
                Coordinate that = (Coordinate) o;
                return this.__typename.equals(that.__typename) && (this.lat == null ? that.lat == null : this.lat.equals(that.lat)) && (this.lon == null ? that.lon == null : this.lon.equals(that.lon));
            } else {
                return false;
            }
        }

        /**
         * Double.hashCode folds the value's 64 bits into an int, which keeps hashing consistent
         * with the bit-pattern equality above.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.lat == null ? 0 : this.lat.hashCode();
                h *= 1000003;
                h ^= this.lon == null ? 0 : this.lon.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Coordinate> {
            public Mapper() {
            }

            /**
             * A leaf in the mapper chain: it has no child mapper and reads its three values in
             * array order.
             */
            public Coordinate map(ResponseReader reader) {
                String __typename = reader.h(GetPhotosQuery.Coordinate.$responseFields[0]);
                Double lat = reader.g(GetPhotosQuery.Coordinate.$responseFields[1]);
                Double lon = reader.g(GetPhotosQuery.Coordinate.$responseFields[2]);
                return new Coordinate(__typename, lat, lon);
            }
        }
    }
}
