/*
 * Holds one GraphQL fragment result for a home of type SearchHome, with its photos, source and
 * address, as nested value objects built from final fields. Reading runs top-down: Mapper.map
 * pulls each field from a ResponseReader in $responseFields order and passes nested objects and
 * list items to child Mapper instances, which build Primary_photo, Photo, Tag, Source, Location
 * and Address the same way. Writing runs the reverse path: marshaller() returns a
 * ResponseFieldMarshaller that writes the fields in the same order and hands nested values to
 * their own marshallers. Each class requires a non-null __typename and lazily caches its toString
 * text and hash code in volatile fields.
 */
package com.belvelix.realtor.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PropertyCellDetailPhotos {
  /**
   * GraphQL text of the fragment this class models. Its selection set lists the same fields, with
   * the same nesting, as the $responseFields arrays below. The argument https: true on
   * primary_photo matches the argument map built for that field in the static block. Editing one
   * without the other leaves the query text and the parsing code out of step.
   */
  public static final String FRAGMENT_DEFINITION = "fragment PropertyCellDetailPhotos on SearchHome {\n  __typename\n  plan_id\n  status\n  primary_photo(https: true) {\n    __typename\n    href\n  }\n  photo_count\n  photos {\n    __typename\n    title\n    description\n    href\n    type\n    tags {\n      __typename\n      label\n      probability\n    }\n  }\n  source {\n    __typename\n    id\n    plan_id\n    type\n    spec_id\n  }\n  location {\n    __typename\n    address {\n      __typename\n      city\n      line\n      street_name\n      street_number\n      street_suffix\n      country\n      postal_code\n      state_code\n      state\n    }\n  }\n}";

  /**
   * Field descriptors shared by Mapper.map and marshal. The array index is the contract between
   * them: index 0 is __typename and index 5 is the photos list. Reordering entries means updating
   * every numeric index in both methods.
   */
  static final ResponseField[] $responseFields;

  /**
   * Concrete types this fragment can apply to. It holds only SearchHome, matching the type
   * condition in FRAGMENT_DEFINITION.
   */
  public static final List<String> POSSIBLE_TYPES;

  /**
   * GraphQL type name of the object. It is the one field declared non-optional, and the only one
   * the constructor rejects when null.
   */
  final String __typename;

  /**
   * Read through the CustomType.ID scalar rather than as a plain string field, but held here as a
   * String.
   */
  final String plan_id;

  final String status;

  final Primary_photo primary_photo;

  final Integer photo_count;

  final List<Photo> photos;

  final Source source;

  final Location location;

  /**
   * Lazily built text for toString; null means it has not been built yet.
   */
  private volatile transient String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true. The separate flag lets a computed hash
   * of 0 be cached instead of being recomputed on every call.
   */
  private volatile transient int $hashCode;

  /**
   * Written after $hashCode. Both fields are volatile, so a thread that reads true here also sees
   * the stored hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  static {
    // The fourth argument of each forX call is the optional flag: false only for __typename and
    // true for all the others, mirroring the @NotNull/@Nullable split on the constructor. The
    // primary_photo entry carries a one-entry argument map, https to true, so the field is
    // described with the same argument as in the fragment text.
    $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("plan_id", "plan_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("primary_photo", "primary_photo", new UnmodifiableMapBuilder<String, Object>(1).put("https", true).build(), true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("photo_count", "photo_count", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("source", "source", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList())
      };
    // Arrays.asList gives a fixed-size list, and the unmodifiable wrapper also blocks set, so
    // callers cannot change the type list.
    POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("SearchHome"));
  }

  /**
   * Stores each value as passed. The photos list is kept by reference, not copied.
   */
  public PropertyCellDetailPhotos(@NotNull String __typename, @Nullable String plan_id,
      @Nullable String status, @Nullable Primary_photo primary_photo,
      @Nullable Integer photo_count, @Nullable List<Photo> photos, @Nullable Source source,
      @Nullable Location location) {
    // Throws with the message "__typename == null" when the reader or a caller supplies no type
    // name; every other field may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.plan_id = plan_id;
    this.status = status;
    this.primary_photo = primary_photo;
    this.photo_count = photo_count;
    this.photos = photos;
    this.source = source;
    this.location = location;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String plan_id() {
    return this.plan_id;
  }

  @Nullable
  public String status() {
    return this.status;
  }

  @Nullable
  public Primary_photo primary_photo() {
    return this.primary_photo;
  }

  @Nullable
  public Integer photo_count() {
    return this.photo_count;
  }

  @Nullable
  public List<Photo> photos() {
    // Returns the same list instance that was passed to the constructor.
    return this.photos;
  }

  @Nullable
  public Source source() {
    return this.source;
  }

  @Nullable
  public Location location() {
    return this.location;
  }

  /**
   * Each call returns a new marshaller that reads this object's fields when marshal runs, not when
   * marshaller() is called. Because the fields are final, both moments give the same output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes go in $responseFields order, each with the descriptor at the matching index, so
        // the writer sees the same names and optional flags the read path uses.
        writer.writeString($responseFields[0], PropertyCellDetailPhotos.this.__typename);
        // plan_id goes through writeCustom with a CustomTypeField cast, the counterpart of
        // readCustomType in Mapper.map. The cast only succeeds while index 1 is built with
        // forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], PropertyCellDetailPhotos.this.plan_id);
        writer.writeString($responseFields[2], PropertyCellDetailPhotos.this.status);
        // A null nested object is passed as a null marshaller instead of calling marshaller() on
        // it, which would throw. Source and location use the same guard.
        writer.writeObject($responseFields[3], PropertyCellDetailPhotos.this.primary_photo != null ? PropertyCellDetailPhotos.this.primary_photo.marshaller() : null);
        writer.writeInt($responseFields[4], PropertyCellDetailPhotos.this.photo_count);
        // The ListWriter callback receives the photos list and writes each Photo through that
        // Photo's own marshaller, so each photo's tags are written in turn by the same pattern.
        writer.writeList($responseFields[5], PropertyCellDetailPhotos.this.photos, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List is cast to List<Photo>. A null element would throw NullPointerException
            // on the marshaller() call.
            for (PropertyCellDetailPhotos.Photo $item : (List<PropertyCellDetailPhotos.Photo>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeObject($responseFields[6], PropertyCellDetailPhotos.this.source != null ? PropertyCellDetailPhotos.this.source.marshaller() : null);
        writer.writeObject($responseFields[7], PropertyCellDetailPhotos.this.location != null ? PropertyCellDetailPhotos.this.location.marshaller() : null);
      }
    };
  }

  /**
   * Builds the string once and then returns the cached copy. Nested objects and the list
   * contribute through their own toString, and null fields appear as the text null. Two threads
   * may both build it on first use; they build equal strings, so either stored value gives the
   * same result.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "PropertyCellDetailPhotos{"
        + "__typename=" + __typename + ", "
        + "plan_id=" + plan_id + ", "
        + "status=" + status + ", "
        + "primary_photo=" + primary_photo + ", "
        + "photo_count=" + photo_count + ", "
        + "photos=" + photos + ", "
        + "source=" + source + ", "
        + "location=" + location
        + "}";
    }
    return $toString;
  }

  /**
   * Compares all eight fields, treating two nulls as equal and null versus non-null as unequal.
   * __typename needs no null check because the constructor guarantees it is set. Because this
   * class is not final, the instanceof test also accepts subclass instances.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PropertyCellDetailPhotos) {
      PropertyCellDetailPhotos that = (PropertyCellDetailPhotos) o;
      return this.__typename.equals(that.__typename)
       && (this.plan_id == null ? that.plan_id == null : this.plan_id.equals(that.plan_id))
       && (this.status == null ? that.status == null : this.status.equals(that.status))
       && (this.primary_photo == null ? that.primary_photo == null : this.primary_photo.equals(that.primary_photo))
       && (this.photo_count == null ? that.photo_count == null : this.photo_count.equals(that.photo_count))
       && (this.photos == null ? that.photos == null : this.photos.equals(that.photos))
       && (this.source == null ? that.source == null : this.source.equals(that.source))
       && (this.location == null ? that.location == null : this.location.equals(that.location));
    }
    return false;
  }

  /**
   * Folds each field in turn as h = (h * 1000003) ^ fieldHash, with a null field counting as 0. It
   * visits the same fields equals checks, so equal objects get equal hashes. int overflow wraps
   * silently and is part of the mixing. For example, starting from h = 1 the first multiply gives
   * 1000003, and a field hash of 0 would leave it at 1000003.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (plan_id == null) ? 0 : plan_id.hashCode();
      h *= 1000003;
      h ^= (status == null) ? 0 : status.hashCode();
      h *= 1000003;
      h ^= (primary_photo == null) ? 0 : primary_photo.hashCode();
      h *= 1000003;
      h ^= (photo_count == null) ? 0 : photo_count.hashCode();
      h *= 1000003;
      h ^= (photos == null) ? 0 : photos.hashCode();
      h *= 1000003;
      h ^= (source == null) ? 0 : source.hashCode();
      h *= 1000003;
      h ^= (location == null) ? 0 : location.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the flag set finds the
      // hash already written.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds no state apart from its child mappers. These are created once per Mapper and reused for
   * every nested object and list item it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos> {
    final PropertyCellDetailPhotos.Primary_photo.Mapper primary_photoFieldMapper = new PropertyCellDetailPhotos.Primary_photo.Mapper();

    final PropertyCellDetailPhotos.Photo.Mapper photoFieldMapper = new PropertyCellDetailPhotos.Photo.Mapper();

    final PropertyCellDetailPhotos.Source.Mapper sourceFieldMapper = new PropertyCellDetailPhotos.Source.Mapper();

    final PropertyCellDetailPhotos.Location.Mapper locationFieldMapper = new PropertyCellDetailPhotos.Location.Mapper();

    @Override
    public PropertyCellDetailPhotos map(ResponseReader reader) {
      // Reads happen in $responseFields order. A null __typename from the reader is only rejected
      // by the constructor at the end, after all other fields have been read.
      final String __typename = reader.readString($responseFields[0]);
      final String plan_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String status = reader.readString($responseFields[2]);
      // readObject passes a reader for the nested object to this callback, and the shared child
      // mapper builds the Primary_photo from it.
      final Primary_photo primary_photo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Primary_photo>() {
        @Override
        public Primary_photo read(ResponseReader reader) {
          return primary_photoFieldMapper.map(reader);
        }
      });
      final Integer photo_count = reader.readInt($responseFields[4]);
      // The ListReader is called once per element. Each call reads the element as an object and
      // maps it with the shared photoFieldMapper.
      final List<Photo> photos = reader.readList($responseFields[5], new ResponseReader.ListReader<Photo>() {
        @Override
        public Photo read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
            @Override
            public Photo read(ResponseReader reader) {
              return photoFieldMapper.map(reader);
            }
          });
        }
      });
      final Source source = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Source>() {
        @Override
        public Source read(ResponseReader reader) {
          return sourceFieldMapper.map(reader);
        }
      });
      final Location location = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Location>() {
        @Override
        public Location read(ResponseReader reader) {
          return locationFieldMapper.map(reader);
        }
      });
      // All values are gathered first and the object is built in a single constructor call, so no
      // partly filled instance is ever created.
      return new PropertyCellDetailPhotos(__typename, plan_id, status, primary_photo, photo_count, photos, source, location);
    }
  }

  /**
   * Nested value for the primary_photo field, carrying only a type name and an href string. It
   * follows the same read, write, equality and caching scheme as the outer class.
   */
  public static class Primary_photo {
    static final ResponseField[] $responseFields;

    final String __typename;

    final String href;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // Two descriptors: a required __typename at index 0 and an optional href at index 1. Inside
      // this class, this static field shadows the outer $responseFields, so map and marshal here
      // index into this two-entry array.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    public Primary_photo(@NotNull String __typename, @Nullable String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes index 0 and then index 1, the same order in which Mapper.map reads them.
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Primary_photo.this.__typename);
          writer.writeString($responseFields[1], PropertyCellDetailPhotos.Primary_photo.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Primary_photo{"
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
      if (o instanceof PropertyCellDetailPhotos.Primary_photo) {
        PropertyCellDetailPhotos.Primary_photo that = (PropertyCellDetailPhotos.Primary_photo) o;
        // href may be null on either side, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With href null, the last round XORs 0, so the result is (1000003 ^ typenameHash) *
      // 1000003, wrapped to int range.
      if (!$hashCodeMemoized) {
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

    /**
     * Reads the two fields in index order and builds the value. It needs no child mappers because
     * both fields are plain strings.
     */
    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Primary_photo> {
      @Override
      public PropertyCellDetailPhotos.Primary_photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new PropertyCellDetailPhotos.Primary_photo(__typename, href);
      }
    }
  }

  /**
   * One entry of the photos list: four optional text fields plus an optional list of Tag values.
   * Inside this class, its own $responseFields shadows the outer array.
   */
  public static class Photo {
    static final ResponseField[] $responseFields;

    final String __typename;

    final String title;

    final String description;

    final String href;

    final String type;

    final List<Tag> tags;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // Index 5 is the list-typed tags entry used by writeList and readList; indexes 1 to 4 are
      // optional strings.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    /**
     * Values are stored as passed; the tags list is kept by reference.
     */
    public Photo(@NotNull String __typename, @Nullable String title, @Nullable String description,
        @Nullable String href, @Nullable String type, @Nullable List<Tag> tags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.description = description;
      this.href = href;
      this.type = type;
      this.tags = tags;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public String href() {
      return this.href;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public List<Tag> tags() {
      return this.tags;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Photo.this.__typename);
          writer.writeString($responseFields[1], PropertyCellDetailPhotos.Photo.this.title);
          writer.writeString($responseFields[2], PropertyCellDetailPhotos.Photo.this.description);
          writer.writeString($responseFields[3], PropertyCellDetailPhotos.Photo.this.href);
          writer.writeString($responseFields[4], PropertyCellDetailPhotos.Photo.this.type);
          // Tags are written one at a time through each Tag's own marshaller, mirroring how the
          // outer class writes photos.
          writer.writeList($responseFields[5], PropertyCellDetailPhotos.Photo.this.tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PropertyCellDetailPhotos.Tag $item : (List<PropertyCellDetailPhotos.Tag>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "href=" + href + ", "
          + "type=" + type + ", "
          + "tags=" + tags
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyCellDetailPhotos.Photo) {
        PropertyCellDetailPhotos.Photo that = (PropertyCellDetailPhotos.Photo) o;
        // tags is compared with List.equals, so order matters and each pair of elements is checked
        // through Tag.equals.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.href == null ? that.href == null : this.href.equals(that.href))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over six fields. The tags value comes from List.hashCode,
      // which combines element hashes in order, so it stays consistent with the order-sensitive
      // equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Photo> {
      /**
       * Created once per Photo.Mapper. Since the outer Mapper holds a single photoFieldMapper, one
       * Tag.Mapper serves every tag of every photo it reads.
       */
      final PropertyCellDetailPhotos.Tag.Mapper tagFieldMapper = new PropertyCellDetailPhotos.Tag.Mapper();

      @Override
      public PropertyCellDetailPhotos.Photo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String href = reader.readString($responseFields[3]);
        final String type = reader.readString($responseFields[4]);
        // Each tag element is read as an object and mapped by tagFieldMapper, the same two-level
        // callback pattern used for photos.
        final List<Tag> tags = reader.readList($responseFields[5], new ResponseReader.ListReader<Tag>() {
          @Override
          public Tag read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tag>() {
              @Override
              public Tag read(ResponseReader reader) {
                return tagFieldMapper.map(reader);
              }
            });
          }
        });
        return new PropertyCellDetailPhotos.Photo(__typename, title, description, href, type, tags);
      }
    }
  }

  /**
   * A label with an optional probability. The boxed Double lets a missing probability stay null
   * instead of becoming 0.0.
   */
  public static class Tag {
    static final ResponseField[] $responseFields;

    final String __typename;

    final String label;

    final Double probability;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // probability is built with forDouble, which pairs with readDouble in Mapper.map and
      // writeDouble in marshal.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("label", "label", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("probability", "probability", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    public Tag(@NotNull String __typename, @Nullable String label, @Nullable Double probability) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = label;
      this.probability = probability;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String label() {
      return this.label;
    }

    @Nullable
    public Double probability() {
      return this.probability;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Tag.this.__typename);
          writer.writeString($responseFields[1], PropertyCellDetailPhotos.Tag.this.label);
          writer.writeDouble($responseFields[2], PropertyCellDetailPhotos.Tag.this.probability);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "probability=" + probability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyCellDetailPhotos.Tag) {
        PropertyCellDetailPhotos.Tag that = (PropertyCellDetailPhotos.Tag) o;
        // probability is compared with Double.equals, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike a primitive == comparison.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        // Double.hashCode is derived from the value's bits, so 0.0 and -0.0 hash differently,
        // which keeps it consistent with the Double.equals test above.
        h ^= (probability == null) ? 0 : probability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Tag> {
      @Override
      public PropertyCellDetailPhotos.Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        // readDouble yields a boxed Double, which is passed straight to the constructor without
        // unboxing, so null survives.
        final Double probability = reader.readDouble($responseFields[2]);
        return new PropertyCellDetailPhotos.Tag(__typename, label, probability);
      }
    }
  }

  /**
   * Origin record for the listing, with id, plan_id, type and spec_id. As on the outer object,
   * plan_id goes through the CustomType.ID scalar, while id is a plain string.
   */
  public static class Source {
    static final ResponseField[] $responseFields;

    final String __typename;

    final String id;

    final String plan_id;

    final String type;

    final String spec_id;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // Index 2 must stay a forCustomType entry, because marshal and map cast it to
      // CustomTypeField, and that cast fails on any other kind of field.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("plan_id", "plan_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("spec_id", "spec_id", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    public Source(@NotNull String __typename, @Nullable String id, @Nullable String plan_id,
        @Nullable String type, @Nullable String spec_id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.plan_id = plan_id;
      this.type = type;
      this.spec_id = spec_id;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String plan_id() {
      return this.plan_id;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String spec_id() {
      return this.spec_id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Source.this.__typename);
          writer.writeString($responseFields[1], PropertyCellDetailPhotos.Source.this.id);
          // The custom ID scalar is written with writeCustom, the counterpart of readCustomType in
          // Mapper.map.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], PropertyCellDetailPhotos.Source.this.plan_id);
          writer.writeString($responseFields[3], PropertyCellDetailPhotos.Source.this.type);
          writer.writeString($responseFields[4], PropertyCellDetailPhotos.Source.this.spec_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Source{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "plan_id=" + plan_id + ", "
          + "type=" + type + ", "
          + "spec_id=" + spec_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyCellDetailPhotos.Source) {
        PropertyCellDetailPhotos.Source that = (PropertyCellDetailPhotos.Source) o;
        // Compares all five fields with the same null-aware pattern; only __typename is compared
        // directly.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.plan_id == null ? that.plan_id == null : this.plan_id.equals(that.plan_id))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.spec_id == null ? that.spec_id == null : this.spec_id.equals(that.spec_id));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (plan_id == null) ? 0 : plan_id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        // Last of five rounds; a null spec_id leaves the value after the multiply unchanged.
        h ^= (spec_id == null) ? 0 : spec_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Source> {
      @Override
      public PropertyCellDetailPhotos.Source map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // readCustomType converts the ID scalar into the String that the constructor stores.
        final String plan_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final String spec_id = reader.readString($responseFields[4]);
        return new PropertyCellDetailPhotos.Source(__typename, id, plan_id, type, spec_id);
      }
    }
  }

  /**
   * Wrapper holding an optional Address. It adds only __typename and one nested object, read
   * through addressFieldMapper and written through the Address marshaller.
   */
  public static class Location {
    static final ResponseField[] $responseFields;

    final String __typename;

    final Address address;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // Index 1 is an optional object field, so a location without an address is represented as a
      // null address.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    public Location(@NotNull String __typename, @Nullable Address address) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = address;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Address address() {
      return this.address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Location.this.__typename);
          // The same null guard as the outer class: an absent address is written as a null
          // marshaller rather than dereferenced.
          writer.writeObject($responseFields[1], PropertyCellDetailPhotos.Location.this.address != null ? PropertyCellDetailPhotos.Location.this.address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyCellDetailPhotos.Location) {
        PropertyCellDetailPhotos.Location that = (PropertyCellDetailPhotos.Location) o;
        // address is compared through Address.equals, which checks all ten of its fields.
        return this.__typename.equals(that.__typename)
         && (this.address == null ? that.address == null : this.address.equals(that.address));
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
        // The nested Address hash, or 0 when there is none, is the second and final input to the
        // fold.
        h ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Location> {
      /**
       * There is one Address.Mapper per Location.Mapper, and the outer Mapper holds a single
       * Location.Mapper, so one Address.Mapper serves every address read through it.
       */
      final PropertyCellDetailPhotos.Address.Mapper addressFieldMapper = new PropertyCellDetailPhotos.Address.Mapper();

      @Override
      public PropertyCellDetailPhotos.Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback delegates to the reused addressFieldMapper to build the Address from the
        // nested reader.
        final Address address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        return new PropertyCellDetailPhotos.Location(__typename, address);
      }
    }
  }

  /**
   * Flat set of ten string fields for a postal address. All but __typename are optional, and none
   * are parsed or checked, so values are kept exactly as the reader returns them.
   */
  public static class Address {
    static final ResponseField[] $responseFields;

    final String __typename;

    final String city;

    final String line;

    final String street_name;

    final String street_number;

    final String street_suffix;

    final String country;

    final String postal_code;

    final String state_code;

    final String state;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    static {
      // Ten descriptors. marshal and map use indexes 0 through 9 in this order, so adding a field
      // means changing this array, both methods and the constructor together.
      $responseFields = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("street_name", "street_name", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("street_number", "street_number", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("street_suffix", "street_suffix", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("postal_code", "postal_code", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList())
        };
    }

    public Address(@NotNull String __typename, @Nullable String city, @Nullable String line,
        @Nullable String street_name, @Nullable String street_number,
        @Nullable String street_suffix, @Nullable String country, @Nullable String postal_code,
        @Nullable String state_code, @Nullable String state) {
      // Only the type name is checked; an address with every other field null is accepted.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = city;
      this.line = line;
      this.street_name = street_name;
      this.street_number = street_number;
      this.street_suffix = street_suffix;
      this.country = country;
      this.postal_code = postal_code;
      this.state_code = state_code;
      this.state = state;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String line() {
      return this.line;
    }

    @Nullable
    public String street_name() {
      return this.street_name;
    }

    @Nullable
    public String street_number() {
      return this.street_number;
    }

    @Nullable
    public String street_suffix() {
      return this.street_suffix;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public String postal_code() {
      return this.postal_code;
    }

    @Nullable
    public String state_code() {
      return this.state_code;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Ten writes in descriptor order, each with its matching index; none needs a guard
          // because writeString takes the value directly, null included.
          writer.writeString($responseFields[0], PropertyCellDetailPhotos.Address.this.__typename);
          writer.writeString($responseFields[1], PropertyCellDetailPhotos.Address.this.city);
          writer.writeString($responseFields[2], PropertyCellDetailPhotos.Address.this.line);
          writer.writeString($responseFields[3], PropertyCellDetailPhotos.Address.this.street_name);
          writer.writeString($responseFields[4], PropertyCellDetailPhotos.Address.this.street_number);
          writer.writeString($responseFields[5], PropertyCellDetailPhotos.Address.this.street_suffix);
          writer.writeString($responseFields[6], PropertyCellDetailPhotos.Address.this.country);
          writer.writeString($responseFields[7], PropertyCellDetailPhotos.Address.this.postal_code);
          writer.writeString($responseFields[8], PropertyCellDetailPhotos.Address.this.state_code);
          writer.writeString($responseFields[9], PropertyCellDetailPhotos.Address.this.state);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "city=" + city + ", "
          + "line=" + line + ", "
          + "street_name=" + street_name + ", "
          + "street_number=" + street_number + ", "
          + "street_suffix=" + street_suffix + ", "
          + "country=" + country + ", "
          + "postal_code=" + postal_code + ", "
          + "state_code=" + state_code + ", "
          + "state=" + state
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PropertyCellDetailPhotos.Address) {
        PropertyCellDetailPhotos.Address that = (PropertyCellDetailPhotos.Address) o;
        // Every one of the ten fields must match, using the null-aware pattern for the nine
        // optional ones.
        return this.__typename.equals(that.__typename)
         && (this.city == null ? that.city == null : this.city.equals(that.city))
         && (this.line == null ? that.line == null : this.line.equals(that.line))
         && (this.street_name == null ? that.street_name == null : this.street_name.equals(that.street_name))
         && (this.street_number == null ? that.street_number == null : this.street_number.equals(that.street_number))
         && (this.street_suffix == null ? that.street_suffix == null : this.street_suffix.equals(that.street_suffix))
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.postal_code == null ? that.postal_code == null : this.postal_code.equals(that.postal_code))
         && (this.state_code == null ? that.state_code == null : this.state_code.equals(that.state_code))
         && (this.state == null ? that.state == null : this.state.equals(that.state));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Ten rounds of multiply-and-XOR. When every optional field is null, the value after the
        // first XOR is simply multiplied by 1000003 nine more times, wrapping within int range
        // each time.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (street_name == null) ? 0 : street_name.hashCode();
        h *= 1000003;
        h ^= (street_number == null) ? 0 : street_number.hashCode();
        h *= 1000003;
        h ^= (street_suffix == null) ? 0 : street_suffix.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PropertyCellDetailPhotos.Address> {
      @Override
      public PropertyCellDetailPhotos.Address map(ResponseReader reader) {
        // Reads all ten strings in index order, matching the order marshal writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String city = reader.readString($responseFields[1]);
        final String line = reader.readString($responseFields[2]);
        final String street_name = reader.readString($responseFields[3]);
        final String street_number = reader.readString($responseFields[4]);
        final String street_suffix = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        final String postal_code = reader.readString($responseFields[7]);
        final String state_code = reader.readString($responseFields[8]);
        final String state = reader.readString($responseFields[9]);
        // Constructor arguments follow the same order as the descriptor indexes; swapping two
        // adjacent strings here would compile but store the values in the wrong fields.
        return new PropertyCellDetailPhotos.Address(__typename, city, line, street_name, street_number, street_suffix, country, postal_code, state_code, state);
      }
    }
  }
}
