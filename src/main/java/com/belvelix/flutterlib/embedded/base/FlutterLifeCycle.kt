/*
 * Declares an empty interface with no members, usable as a marker type.
 */
package com.belvelix.flutterlib.embedded.base

interface FlutterLifeCycle
