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
import java.util.List;

/**
 * Apollo query whose response types are nested here. Each type keeps its field list, a marshaller
 * that writes it back, and a Mapper that reads it, all indexed against the same $responseFields
 * array.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  /**
   * One agent entry in a Source's agents list. Only __typename is routed through Utils.b in the
   * constructor. agent_name may be null, and equals and hashCode handle that case.
   */
  public static class Agent {
    /**
     * marshal() and Mapper.map() reach these entries by position, so reordering or inserting an
     * entry means updating both index sequences together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("agent_name", "agent_name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String agent_name;

    /**
     * These caches are safe to keep because every data field is final, so the computed string and
     * hash never change for an instance. Two threads racing on first use produce the same value,
     * so the race does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Agent(String __typename, String agent_name) {
      // equals and hashCode dereference __typename without a null test, so they depend on this
      // constructor never storing null here.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.agent_name = agent_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String agent_name() {
      return this.agent_name;
    }

    /**
     * Writes fields in the same index order the Mapper reads them, so a round trip through both
     * gives an equal Agent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Agent.this.__typename);
          writer.b($responseFields[1], Agent.this.agent_name);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused. A changed field could not make it stale because the fields are
      // final.
      if ($toString == null) {
        $toString = "Agent{"
          + "__typename=" + __typename + ", "
          + "agent_name=" + agent_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Agent) {
        Agent that = (Agent) o;
        // The remaining fields may be null, so two nulls count as equal, while a null and a
        // non-null value do not.
        return this.__typename.equals(that.__typename)
         && (this.agent_name == null ? that.agent_name == null : this.agent_name.equals(that.agent_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a reader that sees it set also sees the stored
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply then XOR for each field, in declaration order. With agent_name null: h = (1 *
        // 1000003 ^ typenameHash) * 1000003 ^ 0. Overflow wraps silently, as int arithmetic always
        // does.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field contributes 0. This matches equals, which treats two nulls as equal.
        h ^= (agent_name == null) ? 0 : agent_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an Agent from indices 0 and 1 of $responseFields, the same order marshal() writes
     * them.
     */
    public static final class Mapper implements ResponseFieldMapper<Agent> {
      @Override
      public Agent map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String agent_name = reader.h($responseFields[1]);
        return new Agent(__typename, agent_name);
      }
    }
  }

  /**
   * Disclaimer text and link on a Source. Both text and href may be null.
   */
  public static class Disclaimer {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("text", "text", null, true, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String text;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Disclaimer(String __typename, String text, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.text = text;
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String text() {
      return this.text;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Disclaimer.this.__typename);
          writer.b($responseFields[1], Disclaimer.this.text);
          writer.b($responseFields[2], Disclaimer.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Disclaimer{"
          + "__typename=" + __typename + ", "
          + "text=" + text + ", "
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
      if (o instanceof Disclaimer) {
        Disclaimer that = (Disclaimer) o;
        return this.__typename.equals(that.__typename)
         && (this.text == null ? that.text == null : this.text.equals(that.text))
         && (this.href == null ? that.href == null : this.href.equals(that.href));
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
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Disclaimer> {
      @Override
      public Disclaimer map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String text = reader.h($responseFields[1]);
        final String href = reader.h($responseFields[2]);
        return new Disclaimer(__typename, text, href);
      }
    }
  }

  /**
   * A listing source. Only __typename is mandatory. Every other field, including the nested
   * disclaimer and agents list, may be null.
   */
  public static class Source {
    /**
     * Index 2 holds a nested object, index 4 a custom ID type, index 6 an integer, and index 10 a
     * list. The marshaller and the Mapper both depend on these exact positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("id", "id", null, true, Collections.emptyList()),
      ResponseField.g("disclaimer", "disclaimer", null, true, Collections.emptyList()),
      ResponseField.h("listing_id", "listing_id", null, true, Collections.emptyList()),
      ResponseField.b("plan_id", "plan_id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.h("spec_id", "spec_id", null, true, Collections.emptyList()),
      ResponseField.e("community_id", "community_id", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("type", "type", null, true, Collections.emptyList()),
      ResponseField.h("feed_type", "feed_type", null, true, Collections.emptyList()),
      ResponseField.f("agents", "agents", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Disclaimer disclaimer;

    final String listing_id;

    final String plan_id;

    final String spec_id;

    final Integer community_id;

    final String name;

    final String type;

    final String feed_type;

    /**
     * Compared and hashed with List.equals and List.hashCode, so agent order matters. The list
     * must not be changed after construction, or the cached hash and string would stop matching
     * its contents.
     */
    final List<Agent> agents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Source(String __typename, String id, Disclaimer disclaimer,
        String listing_id, String plan_id, String spec_id,
        Integer community_id, String name, String type,
        String feed_type, List<Agent> agents) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.id = id;
      this.disclaimer = disclaimer;
      this.listing_id = listing_id;
      this.plan_id = plan_id;
      this.spec_id = spec_id;
      this.community_id = community_id;
      this.name = name;
      this.type = type;
      this.feed_type = feed_type;
      this.agents = agents;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Disclaimer disclaimer() {
      return this.disclaimer;
    }

    public String listing_id() {
      return this.listing_id;
    }

    public String plan_id() {
      return this.plan_id;
    }

    public String spec_id() {
      return this.spec_id;
    }

    public Integer community_id() {
      return this.community_id;
    }

    public String name() {
      return this.name;
    }

    public String type() {
      return this.type;
    }

    public String feed_type() {
      return this.feed_type;
    }

    public List<Agent> agents() {
      return this.agents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Source.this.__typename);
          writer.b($responseFields[1], Source.this.id);
          // A missing disclaimer is passed on as null instead of calling marshaller() on a null
          // object.
          writer.e($responseFields[2], Source.this.disclaimer != null ? Source.this.disclaimer.marshaller() : null);
          writer.b($responseFields[3], Source.this.listing_id);
          // The cast holds only while index 4 stays the entry built with CustomType.ID. Any other
          // entry there throws ClassCastException.
          writer.a((ResponseField.CustomTypeField) $responseFields[4], Source.this.plan_id);
          writer.b($responseFields[5], Source.this.spec_id);
          writer.d($responseFields[6], Source.this.community_id);
          writer.b($responseFields[7], Source.this.name);
          writer.b($responseFields[8], Source.this.type);
          writer.b($responseFields[9], Source.this.feed_type);
          // Each agent is written through its own marshaller, in list order.
          writer.h($responseFields[10], Source.this.agents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Agent item : (List<Agent>) items) {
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
        $toString = "Source{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "disclaimer=" + disclaimer + ", "
          + "listing_id=" + listing_id + ", "
          + "plan_id=" + plan_id + ", "
          + "spec_id=" + spec_id + ", "
          + "community_id=" + community_id + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "feed_type=" + feed_type + ", "
          + "agents=" + agents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Source) {
        Source that = (Source) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.disclaimer == null ? that.disclaimer == null : this.disclaimer.equals(that.disclaimer))
         && (this.listing_id == null ? that.listing_id == null : this.listing_id.equals(that.listing_id))
         && (this.plan_id == null ? that.plan_id == null : this.plan_id.equals(that.plan_id))
         && (this.spec_id == null ? that.spec_id == null : this.spec_id.equals(that.spec_id))
         && (this.community_id == null ? that.community_id == null : this.community_id.equals(that.community_id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.feed_type == null ? that.feed_type == null : this.feed_type.equals(that.feed_type))
         && (this.agents == null ? that.agents == null : this.agents.equals(that.agents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Agent.hashCode, extended over eleven fields. Adding or reordering fields
      // changes every resulting hash, and equals must be changed to match.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (disclaimer == null) ? 0 : disclaimer.hashCode();
        h *= 1000003;
        h ^= (listing_id == null) ? 0 : listing_id.hashCode();
        h *= 1000003;
        h ^= (plan_id == null) ? 0 : plan_id.hashCode();
        h *= 1000003;
        h ^= (spec_id == null) ? 0 : spec_id.hashCode();
        h *= 1000003;
        h ^= (community_id == null) ? 0 : community_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (feed_type == null) ? 0 : feed_type.hashCode();
        h *= 1000003;
        h ^= (agents == null) ? 0 : agents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Source> {
      /**
       * Kept as fields so one nested mapper is reused for the disclaimer and for every agent item,
       * rather than created per item.
       */
      final Disclaimer.Mapper disclaimerFieldMapper = new Disclaimer.Mapper();

      final Agent.Mapper agentFieldMapper = new Agent.Mapper();

      @Override
      public Source map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String id = reader.h($responseFields[1]);
        // The nested disclaimer is read with its own Mapper through an object reader.
        final Disclaimer disclaimer = reader.b($responseFields[2], new ResponseReader.ObjectReader<Disclaimer>() {
          @Override
          public Disclaimer read(ResponseReader reader) {
            return disclaimerFieldMapper.map(reader);
          }
        });
        final String listing_id = reader.h($responseFields[3]);
        // Reads index 4 as a custom-type field and casts the result to String. This must agree
        // with the cast in marshal().
        final String plan_id = (String) reader.e((ResponseField.CustomTypeField) $responseFields[4]);
        final String spec_id = reader.h($responseFields[5]);
        final Integer community_id = reader.a($responseFields[6]);
        final String name = reader.h($responseFields[7]);
        final String type = reader.h($responseFields[8]);
        final String feed_type = reader.h($responseFields[9]);
        // Each list item is mapped into an Agent by agentFieldMapper.
        final List<Agent> agents = reader.d($responseFields[10], new ResponseReader.ListReader<Agent>() {
          @Override
          public Agent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Agent>() {
              @Override
              public Agent read(ResponseReader reader) {
                return agentFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must follow the constructor signature. Several neighbouring parameters
        // are Strings, so a swap would still compile.
        return new Source(__typename, id, disclaimer, listing_id, plan_id, spec_id, community_id, name, type, feed_type, agents);
      }
    }
  }

  /**
   * Holder for a provider link. Its href may be null, and its hashing and equality follow the same
   * scheme as Agent.
   */
  public static class Provider_url {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Provider_url(String __typename, String href) {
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
          writer.b($responseFields[0], Provider_url.this.__typename);
          writer.b($responseFields[1], Provider_url.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Provider_url{"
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
      if (o instanceof Provider_url) {
        Provider_url that = (Provider_url) o;
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Provider_url> {
      @Override
      public Provider_url map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Provider_url(__typename, href);
      }
    }
  }
}
