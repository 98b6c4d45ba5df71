/*
 * Builds the send-chat-message UI model for a property by combining its info with a property
 * detail from CreatePropertyDetailUseCase. The returned Flow follows the use case's Flow: it emits
 * once for each detail the use case emits and fails if that Flow fails.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToSendChatMessageUiModel
import com.obdato.functional.agent.domain.usecase.CreatePropertyDetailUseCase
import com.obdato.functional.agent.presentation.model.PropertyCardRowModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.SendChatMessageUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class MapRmnPropertyInfoToSendChatMessageUiModelImpl @Inject constructor(
    private val createPropertyDetailUseCase: CreatePropertyDetailUseCase,
) : MapRmnPropertyInfoToSendChatMessageUiModel {

    override fun mapSendChatMessageUiModel(
        propertyInfo: RmnPropertyInfo,
    ): Flow<SendChatMessageUiModel> {
        // Only propertyDetail comes from the use case. The ids, photo URL, address and price are
        // taken from the propertyInfo passed in, so they match in every emitted model.
        return createPropertyDetailUseCase.createPropertyDetail(propertyInfo)
            .map { propertyDetail ->
                SendChatMessageUiModel(
                    propertyId = propertyInfo.propertyId,
                    listingId = propertyInfo.listingId,
                    propertyCardRow = PropertyCardRowModel(
                        photoUrl = propertyInfo.photoUrl,
                        address = propertyInfo.address,
                        price = propertyInfo.price,
                        propertyDetail = propertyDetail,
                    ),
                )
            }
    }
}
