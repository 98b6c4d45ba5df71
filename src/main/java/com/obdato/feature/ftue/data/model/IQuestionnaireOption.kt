/*
 * Exposes the string key that questionnaire option types share.
 */
package com.obdato.feature.ftue.data.model

interface IQuestionnaireOption{
    val key: String
}
