/*
 * Supplies those outputs as a data class whose default click callback does nothing.
 */
package com.belvelix.realtor.common.ui.components

data class LdpMoreOptionsButtonOutputsImpl(
    override val onMoreOptionsClicked: () -> Unit = {}
) : LdpMoreOptionsButtonOutputs
