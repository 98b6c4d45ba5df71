/*
 * Defines an Apollo Kotlin query with no variables that fetches the current consumer's first name,
 * last name, phone number and email address. The runtime sends OPERATION_DOCUMENT or OPERATION_ID,
 * and the response adapter parses the JSON reply into Data, then Consumer, then Profile. rootField
 * pairs the selection tree with the schema's Query type for the normalized cache. Every level is
 * nullable, so callers must handle a missing consumer, profile or field.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRMNConsumerProfileQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetRMNConsumerProfileQuerySelections

public class GetRMNConsumerProfileQuery : Query<GetRMNConsumerProfileQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the query declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = GetRMNConsumerProfileQuery_ResponseAdapter.Data.obj()


  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
      .selections(GetRMNConsumerProfileQuerySelections.__root)
      .build()
  }

  /**
   * With no variables, any two instances describe the same request, so equality compares only the
   * class and hashCode hashes that class.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val consumer: Consumer?
  ) : Query.Data

  public data class Consumer(
    public val profile: Profile?
  )

  public data class Profile(
    public val first_name: String?,
    public val last_name: String?,
    public val phone_number: String?,
    public val email_address: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "caf405cda172d67ba50b11d62de9448c2cec8b2e0506e8bfef716dc8474d8c91"

    /**
     * This cannot be const because trimIndent runs at runtime.
     */
    public val OPERATION_DOCUMENT: String =
        """
        query GetRMNConsumerProfileQuery { consumer { profile { first_name last_name phone_number email_address } } }
        """.trimIndent()

    public const val OPERATION_NAME: String = "GetRMNConsumerProfileQuery"
  }
}
