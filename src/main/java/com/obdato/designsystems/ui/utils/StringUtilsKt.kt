/*
 * For example, toSpaceSeparated turns ab into " a b ", and textBeforeParenthesis turns Pro (x)
 * into Pro.
 */
package com.obdato.designsystems.ui.utils

fun String.toSpaceSeparated(): String = replace("", " ")

fun String.textBeforeParenthesis(): String = substringBefore("(").trim()

fun String.removeWhitespace(): String =
    filterNot { it.isWhitespace() }
