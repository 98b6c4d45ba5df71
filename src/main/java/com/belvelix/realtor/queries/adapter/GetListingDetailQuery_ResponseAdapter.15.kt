package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.fragment.SchoolFragmentImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Response adapters for the nested types of GetListingDetailQuery, covering
 * their JSON reading and writing.
 */
object GetListingDetailQuery_ResponseAdapter {
  object Source3 : Adapter<GetListingDetailQuery.Source3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source3 {
      var type: String? = null
      var name: String? = null

      // Branch numbers match positions in RESPONSE_NAMES ("type" is 0, "name" is 1), so reordering
      // the list means renumbering the branches. Any other result ends the loop, and a key that
      // never matches leaves its field null.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields stay null when their keys never match.
      return GetListingDetailQuery.Source3(
        type = type,
        name = name
      )
    }

    /**
     * Both keys are always written, with null values included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source3) {
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * Index 0 is "type" and index 1 is "name"; fromJson's branches depend on this order.
     */
    val RESPONSE_NAMES = listOf("type", "name")
  }

  object Source2 : Adapter<GetListingDetailQuery.Source2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source2 {
      var type: String? = null
      var name: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Source2(
        type = type,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source2) {
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES = listOf("type", "name")
  }

  object Source1 : Adapter<GetListingDetailQuery.Source1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source1 {
      var type: String? = null
      var name: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Source1(
        type = type,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source1) {
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES = listOf("type", "name")
  }

  /**
   * Only "__typename" is read in the loop; the remaining fields come from the SchoolFragment
   * adapter on the same reader.
   */
  object School1 : Adapter<GetListingDetailQuery.School1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.School1 {
      var __typename: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The SchoolFragment adapter reads from the same reader only after reader.d() and after the
      // loop has ended, so the loop, this call and the fragment read must keep this order.
      reader.d()
      val schoolFragment = SchoolFragmentImpl_ResponseAdapter.SchoolFragment.fromJson(reader, customScalarAdapters)

      // If "__typename" never matched during the loop, __typename is still null and this throws a
      // NullPointerException, so a School1 is never built without it.
      return GetListingDetailQuery.School1(
        __typename = __typename!!,
        schoolFragment = schoolFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.School1) {
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the same writer right after __typename with no key
      // written for it here, so its output sits beside "__typename".
      SchoolFragmentImpl_ResponseAdapter.SchoolFragment.toJson(writer, customScalarAdapters, value.schoolFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object Schools : Adapter<GetListingDetailQuery.Schools> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Schools {
      var schools: List<GetListingDetailQuery.School1?>? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          // This nested chain must stay identical to the one in toJson, or values written there
          // would not read back through here.
          0 -> schools = Adapters.b(
            Adapters.a(
              Adapters.b(
                Adapters.c(School1, true)
              )
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Schools(
        schools = schools
      )
    }

    /**
     * The chain is rebuilt on every call and mirrors the one in fromJson, so change both together.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Schools) {
      writer.v0("schools")
      Adapters.b(
        Adapters.a(
          Adapters.b(
            Adapters.c(School1, true)
          )
        )
      ).toJson(writer, customScalarAdapters, value.schools)
    }

    val RESPONSE_NAMES = listOf("schools")
  }

  object Source : Adapter<GetListingDetailQuery.Source> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Source {
      var id: String? = null
      var copyrightnotice: GetListingDetailQuery.Copyrightnotice? = null
      var disclaimer: GetListingDetailQuery.Disclaimer? = null
      var imagedisclaimer: String? = null
      var listing_id: String? = null
      var plan_id: String? = null
      var spec_id: String? = null
      var community_id: Int? = null
      var name: String? = null
      var type: String? = null
      var feed_type: String? = null
      var days_on_mls: Int? = null
      var source_provided_package_type: String? = null
      var agents: List<GetListingDetailQuery.Agent?>? = null

      // The 14 branches map to the 14 RESPONSE_NAMES entries in order, from "id" at 0 to "agents"
      // at 13. If the same index comes up twice, the later value replaces the earlier one.
      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> id = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> copyrightnotice = Adapters.b(Adapters.d(Copyrightnotice, false)).fromJson(reader, customScalarAdapters)
          2 -> disclaimer = Adapters.b(Adapters.d(Disclaimer, false)).fromJson(reader, customScalarAdapters)
          3 -> imagedisclaimer = Adapters.i.fromJson(reader, customScalarAdapters)
          4 -> listing_id = Adapters.i.fromJson(reader, customScalarAdapters)
          5 -> plan_id = Adapters.i.fromJson(reader, customScalarAdapters)
          6 -> spec_id = Adapters.i.fromJson(reader, customScalarAdapters)
          // community_id and days_on_mls use Adapters.k because they are Int fields, while the
          // string fields use Adapters.i.
          7 -> community_id = Adapters.k.fromJson(reader, customScalarAdapters)
          8 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
          9 -> type = Adapters.i.fromJson(reader, customScalarAdapters)
          10 -> feed_type = Adapters.i.fromJson(reader, customScalarAdapters)
          11 -> days_on_mls = Adapters.k.fromJson(reader, customScalarAdapters)
          12 -> source_provided_package_type = Adapters.i.fromJson(reader, customScalarAdapters)
          13 -> agents = Adapters.b(
              Adapters.a(
                Adapters.b(
                  Adapters.d(Agent, false)
                )
              )
            ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable, so a response missing any of these keys still builds a Source
      // with nulls in those places.
      return GetListingDetailQuery.Source(
        id = id,
        copyrightnotice = copyrightnotice,
        disclaimer = disclaimer,
        imagedisclaimer = imagedisclaimer,
        listing_id = listing_id,
        plan_id = plan_id,
        spec_id = spec_id,
        community_id = community_id,
        name = name,
        type = type,
        feed_type = feed_type,
        days_on_mls = days_on_mls,
        source_provided_package_type = source_provided_package_type,
        agents = agents
      )
    }

    /**
     * Every key is written even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Source) {
      writer.v0("id")
      Adapters.i.toJson(writer, customScalarAdapters, value.id)
      writer.v0("copyrightnotice")
      Adapters.b(Adapters.d(Copyrightnotice, false)).toJson(writer, customScalarAdapters, value.copyrightnotice)
      writer.v0("disclaimer")
      Adapters.b(Adapters.d(Disclaimer, false)).toJson(writer, customScalarAdapters, value.disclaimer)
      writer.v0("imagedisclaimer")
      Adapters.i.toJson(writer, customScalarAdapters, value.imagedisclaimer)
      writer.v0("listing_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.listing_id)
      writer.v0("plan_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.plan_id)
      writer.v0("spec_id")
      Adapters.i.toJson(writer, customScalarAdapters, value.spec_id)
      writer.v0("community_id")
      Adapters.k.toJson(writer, customScalarAdapters, value.community_id)
      writer.v0("name")
      Adapters.i.toJson(writer, customScalarAdapters, value.name)
      writer.v0("type")
      Adapters.i.toJson(writer, customScalarAdapters, value.type)
      writer.v0("feed_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.feed_type)
      writer.v0("days_on_mls")
      Adapters.k.toJson(writer, customScalarAdapters, value.days_on_mls)
      writer.v0("source_provided_package_type")
      Adapters.i.toJson(writer, customScalarAdapters, value.source_provided_package_type)
      writer.v0("agents")
      Adapters.b(
        Adapters.a(
          Adapters.b(
            Adapters.d(Agent, false)
          )
        )
      ).toJson(writer, customScalarAdapters, value.agents)
    }

    /**
     * Order here fixes the branch numbers in fromJson and matches the key order toJson writes.
     * Inserting a name shifts every later index.
     */
    val RESPONSE_NAMES = listOf("id", "copyrightnotice", "disclaimer", "imagedisclaimer", "listing_id",
        "plan_id", "spec_id", "community_id", "name", "type", "feed_type", "days_on_mls",
        "source_provided_package_type", "agents")
  }

  /**
   * Same layout as School1: "__typename" is read first, then the SchoolFragment fields.
   */
  object School : Adapter<GetListingDetailQuery.School> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.School {
      var __typename: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads from the same reader only after this call and after the loop,
      // so these steps must stay in this order.
      reader.d()
      val schoolFragment = SchoolFragmentImpl_ResponseAdapter.SchoolFragment.fromJson(reader, customScalarAdapters)

      // If "__typename" never matched during the loop, this throws a NullPointerException instead
      // of building a School with it missing.
      return GetListingDetailQuery.School(
        __typename = __typename!!,
        schoolFragment = schoolFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.School) {
      writer.v0("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's output follows "__typename" in the same writer with no key of its own
      // written here.
      SchoolFragmentImpl_ResponseAdapter.SchoolFragment.toJson(writer, customScalarAdapters, value.schoolFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  /**
   * A single-field adapter. logo stays null if its key never matches.
   */
  object Rental_management : Adapter<GetListingDetailQuery.Rental_management> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Rental_management {
      var logo: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> logo = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Rental_management(
        logo = logo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Rental_management) {
      writer.v0("logo")
      Adapters.i.toJson(writer, customScalarAdapters, value.logo)
    }

    val RESPONSE_NAMES = listOf("logo")
  }

  /**
   * A single-field adapter. description stays null if its key never matches.
   */
  object Special : Adapter<GetListingDetailQuery.Special> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Special {
      var description: String? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Special(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Special) {
      writer.v0("description")
      Adapters.i.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES = listOf("description")
  }

  /**
   * label is read at index 0 and probability at index 1, matching RESPONSE_NAMES.
   */
  object Tag : Adapter<GetListingDetailQuery.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery.Tag {
      var label: String? = null
      var probability: Double? = null

      while (true) {
        when (reader.O0(RESPONSE_NAMES)) {
          0 -> label = Adapters.i.fromJson(reader, customScalarAdapters)
          // probability is a Double, so it uses Adapters.j_2 rather than the Adapters.i used for
          // label, and toJson must use the same adapter.
          1 -> probability = Adapters.j_2.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetListingDetailQuery.Tag(
        label = label,
        probability = probability
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetListingDetailQuery.Tag) {
      writer.v0("label")
      Adapters.i.toJson(writer, customScalarAdapters, value.label)
      writer.v0("probability")
      Adapters.j_2.toJson(writer, customScalarAdapters, value.probability)
    }

    val RESPONSE_NAMES = listOf("label", "probability")
  }

}
