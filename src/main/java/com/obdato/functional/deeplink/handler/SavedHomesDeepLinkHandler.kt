/*
 * Matches exactly the "myaccount/saved/homes" path. On parsing, it copies the action, property and
 * note query values into settings for the saved-homes screen to read, then returns a result
 * carrying no data.
 */
package com.obdato.functional.deeplink.handler

import android.net.Uri
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.deeplink.DeepLinkHandler
import com.obdato.functional.deeplink.DeepLinkParseResult
import javax.inject.Inject

class SavedHomesDeepLinkHandler @Inject constructor(
    private val settings: ISettings
) : DeepLinkHandler {

    companion object {}

    override fun canHandle(uri: Uri): Boolean {
        return uri.pathSegments
            .joinToString("/") == "myaccount/saved/homes"
    }

    override fun parse(uri: Uri): DeepLinkParseResult {
        val actionName = uri.getQueryParameter("action")
        val propertyId = uri.getQueryParameter("property_id")
        val noteId = uri.getQueryParameter("note_id")

        // A parameter absent from the query reaches settings as null.
        settings.setDeepLinkedSavedHomesAction(actionName)
        settings.setDeepLinkedCommentPropertyId(propertyId)
        // The note id is passed on only for "view_comment"; for any other action
        // setDeepLinkedCommentNoteId is not called.
        if (actionName == "view_comment")
            settings.setDeepLinkedCommentNoteId(noteId)

        return DeepLinkParseResult.SavedHomes
    }

}
