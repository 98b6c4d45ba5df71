/*
 * Describes the response shape of a query that reads one page of a consumer's notes on a listing.
 * __root selects the nullable consumer field. Its rmn_listing_notes connection takes $after,
 * $first and $propertyId and returns a total count, paging info and a list of edges. Each edge
 * wraps a note node together with its creator and avatar. Nested lists are declared before the
 * lists that attach them via selections().
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Avatar
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnNote
import com.belvelix.realtor.type.RmnNoteCreator
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.RmnNoteEdge
import com.belvelix.realtor.type.RmnNotesConnection
import com.belvelix.realtor.type.RmnNotesPageInfo
import com.belvelix.realtor.type.URL

object ListingNotesQuerySelections {
  /**
   * Both paging flags are non-null, but the cursors are nullable strings and may be absent. In the
   * connection pattern, end_cursor is what a caller would send back as $after to get the next
   * page.
   */
  private val __page_info: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "has_next_page",
      type = GraphQLBoolean.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "has_previous_page",
      type = GraphQLBoolean.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "start_cursor",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "end_cursor",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * An avatar may carry initials, a URL of the custom URL scalar, both or neither, since both
   * fields are nullable.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initials",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "url",
      type = URL.type
    )
        .build()
  )

  /**
   * Only type, an RmnNoteCreatorKind enum, is non-null. id, name and the avatar object may each be
   * null.
   */
  private val __creator: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
        .build(),
    CompiledField.Builder(
      name = "avatar",
      type = Avatar.type
    )
        .selections(__avatar)
        .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "type",
      type = RmnNoteCreatorKind.type.notNull()
    )
        .build()
  )

  /**
   * Every node field is non-null, including the creator object. The two timestamps use the
   * DateTimeISO custom scalar.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "created_at",
      type = DateTimeISO.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "updated_at",
      type = DateTimeISO.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "creator",
      type = RmnNoteCreator.type.notNull()
    )
        .selections(__creator)
        .build()
  )

  /**
   * Each edge has a non-null cursor and a non-null node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "node",
      type = RmnNote.type.notNull()
    )
        .selections(__node)
        .build()
  )

  /**
   * total_count and page_info are required. edges is a non-null list of non-null edges, so it may
   * be empty but never holds null entries.
   */
  private val __rmn_listing_notes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total_count",
      type = GraphQLInt.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "page_info",
      type = RmnNotesPageInfo.type.notNull()
    )
        .selections(__page_info)
        .build(),
    CompiledField.Builder(
      name = "edges",
      type = RmnNoteEdge.type.notNull().list().notNull()
    )
        .selections(__edges)
        .build()
  )

  /**
   * $after, $first and $propertyId feed the connection's after, first and property_id arguments.
   * The variable names must match the operation's declared variables.
   */
  private val __consumer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "rmn_listing_notes",
      type = RmnNotesConnection.type.notNull()
    )
        .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("after")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "property_id",
        value = CompiledVariable("propertyId")
      ).build()
    ))
        .selections(__rmn_listing_notes)
        .build()
  )

  /**
   * consumer is nullable, so a null consumer yields no notes at all, even though the connection
   * under it is non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "consumer",
      type = Consumer.type
    )
        .selections(__consumer)
        .build()
  )
}
