package com.belvelix.realtor;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.fragment.SchoolFragment;
import java.util.Collections;
import java.util.List;

/**
 * Holds the nested response types of this query. Each type keeps a $responseFields table, a
 * marshaller that writes the type back out, and a Mapper that reads it. All three address the
 * table by position.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static class Pet_policy {
    /**
     * The marshaller and the Mapper index this array by position: 0 is __typename, 1 is cats and 2
     * is dogs. Reordering or inserting an entry changes which value is written or read for which
     * key.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.a("cats", "cats", null, true, Collections.emptyList()), ResponseField.a("dogs", "dogs", null, true, Collections.emptyList())};

    final String __typename;

    final Boolean cats;

    final Boolean dogs;

    /**
     * These caches are valid only because every value field is final and set once in the
     * constructor. transient keeps them out of serialized state.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash result and so cannot mean "not
     * computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, while cats and dogs may be null. equals and hashCode call methods on
     * __typename without a null check.
     */
    public Pet_policy(String __typename, Boolean cats, Boolean dogs) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.cats = cats;
      this.dogs = dogs;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean cats() {
      return this.cats;
    }

    public Boolean dogs() {
      return this.dogs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b(Pet_policy.$responseFields[0], Pet_policy.this.__typename);
          writer.f(Pet_policy.$responseFields[1], Pet_policy.this.cats);
          writer.f(Pet_policy.$responseFields[2], Pet_policy.this.dogs);
        }
      };
    }

    public String toString() {
      // Two threads can both build the string here. The result is identical either way, so the
      // race only costs duplicate work.
      if (this.$toString == null) {
        this.$toString = "Pet_policy{__typename=" + this.__typename + ", " + "cats=" + this.cats + ", " + "dogs=" + this.dogs + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Pet_policy) {
        Pet_policy that = (Pet_policy)o;
        // A null cats or dogs equals only another null. A Boolean never equals null.
        return this.__typename.equals(that.__typename) && ((this.cats == null) ? (that.cats == null) : this.cats.equals(that.cats)) && ((this.dogs == null) ? (that.dogs == null) : this.dogs.equals(that.dogs));
      }
      return false;
    }

    public int hashCode() {
      // The field is written before the flag. Because both are volatile, a thread that sees the
      // flag set also sees the stored hash. Swapping the two writes breaks that.
      if (!this.$hashCodeMemoized) {
        // The multiply by 1000003 lets int overflow silently, which is harmless here. A null field
        // adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so the three states of cats
        // or dogs hash apart.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.cats == null) ? 0 : this.cats.hashCode();
        h *= 1000003;
        h ^= (this.dogs == null) ? 0 : this.dogs.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Pet_policy> {
      public GetListingDetailQuery.Pet_policy map(ResponseReader reader) {
        // Reads use the same table positions as the marshaller. cats and dogs are declared
        // nullable, so either may come back null.
        String __typename = reader.h(GetListingDetailQuery.Pet_policy.$responseFields[0]);
        Boolean cats = reader.c(GetListingDetailQuery.Pet_policy.$responseFields[1]);
        Boolean dogs = reader.c(GetListingDetailQuery.Pet_policy.$responseFields[2]);
        return new GetListingDetailQuery.Pet_policy(__typename, cats, dogs);
      }
    }
  }

  public static class Nearby_schools {
    /**
     * Index 1, schools, is declared nullable. The constructor stores it without a check, and
     * equals and hashCode treat null as its own value.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.f("schools", "schools", null, true, Collections.emptyList())};

    final String __typename;

    final List<School> schools;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Nearby_schools(String __typename, List<School> schools) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.schools = schools;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<School> schools() {
      return this.schools;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b(GetListingDetailQuery.Nearby_schools.$responseFields[0], GetListingDetailQuery.Nearby_schools.this.__typename);
          writer.h(GetListingDetailQuery.Nearby_schools.$responseFields[1], GetListingDetailQuery.Nearby_schools.this.schools, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list passed in is the schools list given to the writer, so the unchecked
              // cast matches the declared element type. Each item writes itself through its own
              // marshaller.
              for (GetListingDetailQuery.School $item : (List<GetListingDetailQuery.School>) items)
                listItemWriter.e($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Nearby_schools{__typename=" + this.__typename + ", " + "schools=" + this.schools + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Nearby_schools) {
        Nearby_schools that = (Nearby_schools)o;
        // List equality is element-wise and ordered, so the same schools in a different order are
        // not equal.
        return this.__typename.equals(that.__typename) && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.schools == null) ? 0 : this.schools.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Nearby_schools> {
      /**
       * One School.Mapper is created per Nearby_schools.Mapper and reused for every list item. It
       * holds only a final fragments mapper.
       */
      final GetListingDetailQuery.School.Mapper schoolFieldMapper = new GetListingDetailQuery.School.Mapper();

      public GetListingDetailQuery.Nearby_schools map(ResponseReader reader) {
        String __typename = reader.h(GetListingDetailQuery.Nearby_schools.$responseFields[0]);
        List<GetListingDetailQuery.School> schools = reader.d(GetListingDetailQuery.Nearby_schools.$responseFields[1], new ResponseReader.ListReader<GetListingDetailQuery.School>() {
          public GetListingDetailQuery.School read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<GetListingDetailQuery.School>() {
              public GetListingDetailQuery.School read(ResponseReader reader) {
                return GetListingDetailQuery.Nearby_schools.Mapper.this.schoolFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Nearby_schools(__typename, schools);
      }
    }
  }

  public static class School {
    /**
     * Only index 0 is read by this class's marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final School.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. equals and hashCode dereference __typename and fragments
     * without a null check.
     */
    public School(String __typename, School.Fragments fragments) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fragments = Utils.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public School.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b(GetListingDetailQuery.School.$responseFields[0], GetListingDetailQuery.School.this.__typename);
          // Fragments write into the same writer as __typename rather than under a field of their
          // own, so their values sit in this school's object.
          GetListingDetailQuery.School.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "School{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof School) {
        School that = (School)o;
        // Two School instances are equal only if their __typename and their SchoolFragment are
        // equal. A School1 never equals a School, because the instanceof check fails.
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<School> {
      final GetListingDetailQuery.School.Fragments.Mapper fragmentsFieldMapper = new GetListingDetailQuery.School.Fragments.Mapper();

      public GetListingDetailQuery.School map(ResponseReader reader) {
        String __typename = reader.h(GetListingDetailQuery.School.$responseFields[0]);
        // The fragments are read from the same reader as __typename, which means the same response
        // object, not a nested field.
        GetListingDetailQuery.School.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new GetListingDetailQuery.School(__typename, fragments);
      }
    }

    /**
     * Wraps the SchoolFragment that was read for a school. The constructor makes it required, so
     * fragments() never returns null once built.
     */
    public static class Fragments {
      final SchoolFragment schoolFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SchoolFragment schoolFragment) {
        this.schoolFragment = Utils.b(schoolFragment, "schoolFragment == null");
      }

      public SchoolFragment schoolFragment() {
        return this.schoolFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.c(GetListingDetailQuery.School.Fragments.this.schoolFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{schoolFragment=" + this.schoolFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.schoolFragment.equals(that.schoolFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.schoolFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final SchoolFragment.Mapper schoolFragmentFieldMapper = new SchoolFragment.Mapper();

        /**
         * Entry 0 is the only descriptor the fragment read goes through.
         */
        static final ResponseField[] $responseFields = {ResponseField.d("__typename", "__typename", Collections.emptyList())};

        public GetListingDetailQuery.School.Fragments map(ResponseReader reader) {
          // The object reader hands the reader it receives to the shared SchoolFragment.Mapper.
          // Any failure there surfaces from this map call.
          SchoolFragment schoolFragment = reader.f(GetListingDetailQuery.School.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<SchoolFragment>() {
            public SchoolFragment read(ResponseReader reader) {
              return GetListingDetailQuery.School.Fragments.Mapper.this.schoolFragmentFieldMapper.map(reader);
            }
          });
          return new GetListingDetailQuery.School.Fragments(schoolFragment);
        }
      }
    }
  }

  /**
   * Same shape and rules as School, used as the element type of Schools.schools. Keeping it a
   * distinct type means lists from the two owners never compare equal element-wise.
   */
  public static class School1 {
    /**
     * Only index 0 is read by this class's marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.h("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final School1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public School1(String __typename, School1.Fragments fragments) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fragments = Utils.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public School1.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b(GetListingDetailQuery.School1.$responseFields[0], GetListingDetailQuery.School1.this.__typename);
          GetListingDetailQuery.School1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "School1{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof School1) {
        School1 that = (School1)o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<School1> {
      /**
       * Created once per School1.Mapper and reused for every school this mapper reads.
       */
      final GetListingDetailQuery.School1.Fragments.Mapper fragmentsFieldMapper = new GetListingDetailQuery.School1.Fragments.Mapper();

      public GetListingDetailQuery.School1 map(ResponseReader reader) {
        String __typename = reader.h(GetListingDetailQuery.School1.$responseFields[0]);
        GetListingDetailQuery.School1.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new GetListingDetailQuery.School1(__typename, fragments);
      }
    }

    public static class Fragments {
      final SchoolFragment schoolFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SchoolFragment schoolFragment) {
        this.schoolFragment = Utils.b(schoolFragment, "schoolFragment == null");
      }

      public SchoolFragment schoolFragment() {
        return this.schoolFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.c(GetListingDetailQuery.School1.Fragments.this.schoolFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{schoolFragment=" + this.schoolFragment + "}";
        }
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.schoolFragment.equals(that.schoolFragment);
        }
        return false;
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.schoolFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final SchoolFragment.Mapper schoolFragmentFieldMapper = new SchoolFragment.Mapper();

        static final ResponseField[] $responseFields = {ResponseField.d("__typename", "__typename", Collections.emptyList())};

        public GetListingDetailQuery.School1.Fragments map(ResponseReader reader) {
          SchoolFragment schoolFragment = reader.f(GetListingDetailQuery.School1.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<SchoolFragment>() {
            public SchoolFragment read(ResponseReader reader) {
              return GetListingDetailQuery.School1.Fragments.Mapper.this.schoolFragmentFieldMapper.map(reader);
            }
          });
          return new GetListingDetailQuery.School1.Fragments(schoolFragment);
        }
      }
    }
  }

  /**
   * Same shape as Nearby_schools, but its list holds School1 items. Index 0 is __typename and
   * index 1 is the nullable schools list.
   */
  public static class Schools {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.f("schools", "schools", null, true, Collections.emptyList())};

    final String __typename;

    final List<School1> schools;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Schools(String __typename, List<School1> schools) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.schools = schools;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<School1> schools() {
      return this.schools;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.b(GetListingDetailQuery.Schools.$responseFields[0], GetListingDetailQuery.Schools.this.__typename);
          writer.h(GetListingDetailQuery.Schools.$responseFields[1], GetListingDetailQuery.Schools.this.schools, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast matches the declared element type of this.schools, which is what is
              // passed to the writer.
              for (GetListingDetailQuery.School1 $item : (List<GetListingDetailQuery.School1>) items)
                listItemWriter.e($item.marshaller());
            }
          });
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Schools{__typename=" + this.__typename + ", " + "schools=" + this.schools + "}";
      }
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Schools) {
        Schools that = (Schools)o;
        return this.__typename.equals(that.__typename) && ((this.schools == null) ? (that.schools == null) : this.schools.equals(that.schools));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.schools == null) ? 0 : this.schools.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Schools> {
      /**
       * One School1.Mapper is shared by every item of the list.
       */
      final GetListingDetailQuery.School1.Mapper school1FieldMapper = new GetListingDetailQuery.School1.Mapper();

      public GetListingDetailQuery.Schools map(ResponseReader reader) {
        String __typename = reader.h(GetListingDetailQuery.Schools.$responseFields[0]);
        // Each list item is read as an object and mapped with the shared School1.Mapper, in
        // response order.
        List<GetListingDetailQuery.School1> schools = reader.d(GetListingDetailQuery.Schools.$responseFields[1], new ResponseReader.ListReader<GetListingDetailQuery.School1>() {
          public GetListingDetailQuery.School1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<GetListingDetailQuery.School1>() {
              public GetListingDetailQuery.School1 read(ResponseReader reader) {
                return GetListingDetailQuery.Schools.Mapper.this.school1FieldMapper.map(reader);
              }
            });
          }
        });
        return new GetListingDetailQuery.Schools(__typename, schools);
      }
    }
  }
}
