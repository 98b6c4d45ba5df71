/*
 * Lists, as a tree of Apollo compiled fields, every field the notes query reads. The tree runs
 * from the nullable consumer to its agent connections, and from each connection to its agent's
 * branding and to the customer notes. Each customer-note result then holds a listing and a page of
 * notes. Each private list is the child selection of one object field, attached through
 * selections(), and __root is the only public entry point. Lists are declared leaves first, so
 * each nested list exists before the parent that embeds it is built. Apollo's normalized cache
 * walks this tree to write and read records, so a field left out here is not stored in the cache
 * or read back from it.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AgentAvatar
import com.belvelix.realtor.type.AgentBranding
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomeDetails
import com.belvelix.realtor.type.RmnAgent
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnCustomerNoteResult
import com.belvelix.realtor.type.RmnNote
import com.belvelix.realtor.type.RmnNotesByCustomerResponse
import com.belvelix.realtor.type.RmnNotesListResult
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.URL

public object GetRmnPropertyNotesQuerySelections {
  /**
   * Neither field has notNull(), so the response may hold null for initials, for url or for both.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initials",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = URL.type
    ).build()
  )

  private val __branding: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "avatar",
      type = AgentAvatar.type
    ).selections(__avatar).build(),
    CompiledField.Builder(
      name = "fullname",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull() marks the schema type as non-null, so id stands for ID! and branding for
   * AgentBranding!, while avatar and fullname beneath branding stay optional.
   */
  private val __connected_agent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "branding",
      type = AgentBranding.type.notNull()
    ).selections(__branding).build()
  )

  /**
   * GraphQLString.type.list() with no notNull() is [String]: both the list itself and each entry
   * in it may be null.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.list()
    ).build()
  )

  private val __listing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "details",
      type = HomeDetails.type.list()
    ).selections(__details).build()
  )

  /**
   * For each note, id, text and both timestamps are non-null, and the timestamps use the
   * DateTimeISO scalar.
   */
  private val __results1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = DateTimeISO.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updated_at",
      type = DateTimeISO.type.notNull()
    ).build()
  )

  /**
   * The type builds from the inside out: RmnNote!, then [RmnNote!], then [RmnNote!]!. So results
   * is a list that is always present, with no null items, though it may be empty; total_count sits
   * beside it as Int!.
   */
  private val __notes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type =
          RmnNote.type.notNull().list().notNull()
    ).selections(__results1).build(),
    CompiledField.Builder(
      name = "total_count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Both the listing and the notes page are nullable, so a customer-note result may carry one
   * without the other.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listing",
      type = SearchHome.type
    ).selections(__listing).build(),
    CompiledField.Builder(
      name = "notes",
      type = RmnNotesListResult.type
    ).selections(__notes).build()
  )

  /**
   * This has the same page shape as __notes, with [RmnCustomerNoteResult!]! results and a non-null
   * total_count, one level higher in the tree.
   */
  private val __rmn_customer_notes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "results",
      type =
          RmnCustomerNoteResult.type.notNull().list().notNull()
    ).selections(__results).build(),
    CompiledField.Builder(
      name = "total_count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * For each connection, all four fields are non-null. connected_agent expands through
   * __connected_agent, and rmn_customer_notes expands through the customer-note pages.
   */
  private val __rmn_agent_connections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = RmnConnectionStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "connected_agent",
      type = RmnAgent.type.notNull()
    ).selections(__connected_agent).build(),
    CompiledField.Builder(
      name = "rmn_customer_notes",
      type = RmnNotesByCustomerResponse.type.notNull()
    ).selections(__rmn_customer_notes).build()
  )

  /**
   * rmn_agent_connections is [RmnAgentConnection!]!, so a consumer that is present always brings a
   * list, possibly empty, with no null entries.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rmn_agent_connections",
      type =
          RmnAgentConnection.type.notNull().list().notNull()
    ).selections(__rmn_agent_connections).build()
  )

  /**
   * consumer is nullable and takes no arguments, so this query needs no variables; when consumer
   * is null, nothing beneath it is returned.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    ).selections(__consumer).build()
  )
}
