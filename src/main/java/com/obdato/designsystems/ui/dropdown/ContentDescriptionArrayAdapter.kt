package com.obdato.designsystems.ui.dropdown

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * An ArrayAdapter whose rows, in the field and in the drop-down list, carry their item's text as
 * their content description, so that screen readers announce each option.
 */
class ContentDescriptionArrayAdapter<T>(
    context: Context,
    resource: Int,
    objects: List<T>,
) : ArrayAdapter<T>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply {
            contentDescription = getItem(position)?.toString()
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).apply {
            contentDescription = getItem(position)?.toString()
        }
}
