package com.patrykandpatrick.vico.core.util

/**
 * Wraps and delegates a value of type [T].
 */
public class ValueWrapper<T>(public var value: T)
