package com.belvelix.feedback.data.mapper

import com.belvelix.realtor.type.FeedbackInput

object FeedbackMapper {

    /**
     * Format function that takes a FeedbackInput and returns a formatted string
     *
     * @return [String] listing the fields of the input
     */
    fun FeedbackInput.formatInput(): String {
        // Optional fields go through getOrNull(). The enum fields print their rawValue wire string.
        // trimIndent strips the shared leading indentation.
        return """
        FeedbackInput(
            browser=${browser.getOrNull()},
            address=${address.getOrNull()},
            url=${url.getOrNull()},
            property_id=${property_id.getOrNull()},
            listing_id=${listing_id.getOrNull()},
            plan_id=${plan_id.getOrNull()},
            description=$description,
            email=$email,
            name=$name,
            origin=$origin,
            os=${os.getOrNull()},
            research_note=${research_note.getOrNull()},
            role=${role.rawValue},
            sub_topic=${sub_topic.rawValue},
            topic=${topic.rawValue},
            user_agent=$user_agent,
            member_id=${member_id.getOrNull()},
            visitor_id=${visitor_id.getOrNull()},
            device=${device.getOrNull()},
            remote_config=${remote_config.getOrNull()}
        )
        """.trimIndent()
    }
}
