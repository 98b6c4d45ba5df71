/*
 * Parses a park path whose last hyphen piece is numeric: that id becomes the school id with status
 * for_sale, the pieces before the park marker become city and state, and the remaining letter-only
 * pieces become the neighbourhood. apply works on a mutable copy of the split path, and
 * extractCityAndState consumes its leading pieces first.
 */
package com.belvelix.realtor_core.javalib.search.processors

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.search.ISrpPathProcessor
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors

class ParkPathProcessor : ISrpPathProcessor {

    /**
     * Appends the first indexOfSchoolsInArray pieces, each followed by a space, to cityAndState
     * and removes them from the list, so the caller's list then starts at the marker. For example,
     * [san, antonio_tx, park, 9] with index 2 returns "san antonio_tx " and leaves [park, 9].
     */
    private fun extractCityAndState(
        cityAndState: String,
        tempPartsList: MutableList<String?>,
        indexOfSchoolsInArray: Int
    ): String {
        var cityAndStateStrings = cityAndState
        //Loads the city and state strings.
        for (i in 0 until indexOfSchoolsInArray) {
            cityAndStateStrings += tempPartsList[i] + PathProcessorConstants.SPACE
        }

        //Removes all the processed parts of the array
        for (i in 0 until indexOfSchoolsInArray) {
            tempPartsList.remove(tempPartsList[0])
        }
        cityAndStateStrings.trim { it <= ' ' }
        return cityAndStateStrings
    }

    override fun apply(path: String?, builder: SearchFilterBuilder) {
        var city = ""
        var neighbourhood = ""
        var state: String?
        if (path?.contains(PathProcessorConstants.HYPEN) == true) {
            //Splits the path by "-"
            val splitPath = path.split(PathProcessorConstants.HYPEN).toTypedArray()
            try {
                if (splitPath.isNotEmpty() && splitPath[splitPath.size - 1] != null) {
                    //Checks if there is a school id in the array.
                    if (SrpPathProcessors.isNumeric(splitPath[splitPath.size - 1])) {
                        // Status and school id are set before the park check, so they remain even
                        // if no park piece follows or later parsing throws.
                        builder.propertyStatus = PropertyStatus.for_sale
                        builder.schoolId = splitPath[splitPath.size - 1]
                        val tempList: MutableList<String?> = splitPath.toMutableList()
                        if (tempList.contains("park")) {
                            //Finds the index of the 'park' string
                            val schoolIndex = tempList.indexOf("park")
                            //Loads the city and state into cityAndState
                            val cityAndState =
                                extractCityAndState(city, tempList, schoolIndex)
                            //Splits the city and state by "_"
                            val cityAndStateStrings =
                                cityAndState.split(PathProcessorConstants.UNDERLINE).toTypedArray()
                            // For example, austin_tx-park-zilker-12345 gives city austin and state
                            // tx. With no underscore, index 1 is out of bounds and the catch below
                            // logs it, leaving city, state and neighbourhood unset.
                            city = cityAndStateStrings[0]
                            state = cityAndStateStrings[1].trim { it <= ' ' }
                            tempList.remove("park")
                            //Loads the remaining values in the array as neighbourhood
                            for (item in tempList.toTypedArray()) {
                                // The numeric id fails the letters-only pattern, so with [zilker,
                                // 12345] only zilker is kept.
                                if (item != null && item.matches(Regex(PathProcessorConstants.REGEX_MATCH_LETTERS_ONLY))) neighbourhood += item + PathProcessorConstants.SPACE
                            }
                            neighbourhood = neighbourhood.trim { it <= ' ' }
                            builder.neighbourhood = neighbourhood
                            builder.city = city
                            builder.state = state
                            builder.setAreaType("park")
                        }
                    }
                }
            } catch (exception: Exception) {
                RealtorLog.e(exception)
            }
        }
    }

    override fun getScore(path: String?, pathIndex: Int): Int {
        return if (path?.contains("park") == true) 200
        else 0
    }
}
