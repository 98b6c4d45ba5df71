/*
 * Stands for a question with no option chosen, with title and icon set to -1 and a fixed key.
 */
package com.obdato.feature.ftue.data.model

internal enum class NoOptionSelected(
    val title: Int,
    val icon: Int,
    override val key: String,
    val supportedVersions: String
) : IQuestionnaireOption {
    NO_Q1_OPTION_SELECTED(
        -1,
        -1,
        "user_has_not_selected_q1_options",
        "v1, v2"
    ),
}
