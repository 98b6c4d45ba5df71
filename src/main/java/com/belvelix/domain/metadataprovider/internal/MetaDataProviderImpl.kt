/*
 * Keeps the product, user id and opt-out flag that every event carries, and builds an
 * EventMetadata from them on request. setProductUser replaces all three together and setOptedOut
 * changes only the flag, so whichever call comes later wins. getEventMetadata reads the current
 * values on each call and adds a new timestamp and the stored parent key.
 */
package com.belvelix.domain.metadataprovider.internal

import com.belvelix.data.sharedprefs.DirectSendSharedPrefs
import com.belvelix.domain.metadataprovider.MetaDataProvider
import com.belvelix.domain.metadataprovider.model.EventMetadata
import com.belvelix.utils.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

internal class MetaDataProviderImpl @Inject constructor(
    private val sharedPrefs: DirectSendSharedPrefs,
    private val commonUtils: CommonUtils
) : MetaDataProvider {

    private var product: String = "realtor-android"
    /**
     * Stays empty until setProductUser runs, so metadata built before that has an empty userId and
     * the default product.
     */
    private var userId: String = ""
    private val optedOut = AtomicBoolean(false)

    override fun setOptedOut(isOptedOut: Boolean) {
        optedOut.set(isOptedOut)
    }

    override fun setProductUser(product: String, userId: String, isUserDataTrackingOptedOut :Boolean) {
        this.product = product
        this.userId = userId
        this.optedOut.set(isUserDataTrackingOptedOut)
    }

    /**
     * isNewTab is always false here and childKey is left null; callers set the child key through
     * setChildKey.
     */
    override fun getEventMetadata(): EventMetadata {
        return EventMetadata(
            userId = userId,
            doNotSellMyInformation = optedOut.get(),
            product = product,
            isNewTab = false,
            timeStamp = commonUtils.getDescription(),
            parentKey = sharedPrefs.getParentKey()
        )
    }
}
