/*
 * Exposes the dialog fragment's mHestiaLeadManager field as a readable and writable property
 * reference bound to one fragment instance, so code holding the reference reads or replaces the
 * manager on that fragment.
 */
package com.belvelix.leadform.dialog

import com.belvelix.leadform.listener.hestiaLeadSubmission.HestiaLeadManager
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class HestiaLeadManagerProperty(receiver: TextLeadFormDialogFragmentUplift) :
    MutablePropertyReference0Impl(
        receiver,
        TextLeadFormDialogFragmentUplift::class.java,
        "mHestiaLeadManager",
        "getMHestiaLeadManager()Lcom/belvelix/leadform/listener/hestiaLeadSubmission/HestiaLeadManager;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as TextLeadFormDialogFragmentUplift).mHestiaLeadManager
    }

    /**
     * The nullable cast lets null clear the manager, while a value of any other type fails with
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as TextLeadFormDialogFragmentUplift).mHestiaLeadManager =
            value as HestiaLeadManager?
    }
}
