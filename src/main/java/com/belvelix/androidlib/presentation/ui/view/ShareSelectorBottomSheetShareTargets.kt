/*
 * Keeps two lists of share-target component names and merges them into one ordered list. Any entry
 * whose flattened name equals the preferred target is moved to the front. getTargets picks between
 * the full merge and a reduced list according to showAllTargets. Adding, clearing and the flags
 * only change state; every list is built when a getter is called.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.content.ComponentName

internal class ShareSelectorBottomSheetShareTargets {
    private val appTargets = arrayListOf<ComponentName>()
    private val systemTargets = arrayListOf<ComponentName>()

    private var showAllTargets = false

    private var preferredTarget: String? = null

    /**
     * Each match is inserted at index 0 of the whole result, not only this source's part, so with
     * lists [A] then [P, B] and P preferred, the result is [P, A, B].
     */
    private fun appendTargets(source: List<ComponentName>, result: ArrayList<ComponentName>) {
        for (componentName in source) {
            val flattenedName = componentName.flattenToString()

            if (flattenedName == preferredTarget) {
                result.add(0, componentName)
            } else {
                result.add(componentName)
            }
        }
    }

    /**
     * Returns the last match, or null when target is null or not found.
     */
    private fun findTarget(source: List<ComponentName>, target: String?): ComponentName? {
        var result: ComponentName? = null

        if (target != null) {
            for (componentName in source) {
                val flattenedName = componentName.flattenToString()

                if (flattenedName == target) {
                    result = componentName
                }
            }
        }

        return result
    }

    fun addAppTarget(componentName: ComponentName) {
        systemTargets.add(componentName)
    }

    fun addSystemTarget(componentName: ComponentName) {
        appTargets.add(componentName)
    }

    /**
     * preferredTarget and showAllTargets are left unchanged.
     */
    fun clear() {
        appTargets.clear()
        systemTargets.clear()
    }

    fun getAllTargets(): List<ComponentName> {
        val result = arrayListOf<ComponentName>()

        appendTargets(appTargets, result)
        appendTargets(systemTargets, result)

        return result
    }

    /**
     * Holds the whole first list plus, from the second list, at most the preferred entry, which is
     * placed first.
     */
    fun getSingleTargets(): List<ComponentName> {
        val result = arrayListOf<ComponentName>()
        appendTargets(appTargets, result)

        val preferredSystemTarget = findTarget(systemTargets, preferredTarget)
        preferredSystemTarget?.let { result.add(0, it) }

        return result
    }

    /**
     * Returns the backing list itself, so later add or clear calls are visible through the
     * returned reference.
     */
    fun getAppTargets(): List<ComponentName> {
        return systemTargets
    }

    fun isShowAllTargets(): Boolean {
        return showAllTargets
    }

    fun getTargets(): List<ComponentName> {
        return if (showAllTargets) {
            getAllTargets()
        } else {
            getSingleTargets()
        }
    }

    fun setPreferredTarget(target: String?) {
        preferredTarget = target
    }

    fun setShowAllTargets(showAll: Boolean) {
        showAllTargets = showAll
    }
}
