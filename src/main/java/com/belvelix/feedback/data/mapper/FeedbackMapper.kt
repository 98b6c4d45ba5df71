package com.belvelix.feedback.data.mapper

import com.belvelix.realtor.type.FeedbackInput

object FeedbackMapper {

    /**
     * Format function that takes a FeedbackInput and returns a formatted string
     *
     * @return [String] listing the fields of the input
     */
    fun FeedbackInput.formatInput(): String {
        // Optional fields go through a(). The enum fields print their rawValue wire string.
        // trimIndent strips the shared leading indentation.
        return """
        FeedbackInput(
            browser=${browser.a()},
            address=${address.a()},
            url=${url.a()},
            property_id=${property_id.a()},
            listing_id=${listing_id.a()},
            plan_id=${plan_id.a()},
            description=$description,
            email=$email,
            name=$name,
            origin=$origin,
            os=${os.a()},
            research_note=${research_note.a()},
            role=${role.rawValue},
            sub_topic=${sub_topic.rawValue},
            topic=${topic.rawValue},
            user_agent=$user_agent,
            member_id=${member_id.a()},
            visitor_id=${visitor_id.a()},
            device=${device.a()},
            remote_config=${remote_config.a()}
        )
        """.trimIndent()
    }
}
