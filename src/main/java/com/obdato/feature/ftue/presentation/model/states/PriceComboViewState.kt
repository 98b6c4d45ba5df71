/*
 * Three screen contents for a price combo: property type options, bed and bath options, and a
 * price range, each with its title or error text.
 */
package com.obdato.feature.ftue.presentation.model.states

sealed class PriceComboViewState {

  data class PropertyTypeContent(
    val typeScreenTitle: String,
    val listOfPropertyTypeOptions: List<Pair<String, Int>>,
    val onItemClickPropertyType: (String, Boolean) -> Unit,
    val testTag: String
  ) : PriceComboViewState()

  /**
   * Both lists pair an Int with a label, and a click reports two Ints, which match the shape of
   * the selected Int pair.
   */
  data class BedBathFilterContent(
    val typeScreenTitle: String,
    val listOfBedBathOptions: Pair<List<Pair<Int, String>>, List<Pair<Int, String>>>,
    val onItemClickBedBath: (Int, Int) -> Unit,
    val selectedBedBathOption: Pair<Int, Int>,
    val testTag: String,
  ) : PriceComboViewState()

  data class PriceRangeContent(
    val medianRentText: String,
    val onMinMaxPriceChanged: Pair<Int, Int>,
    val initialMinMaxValue: Pair<Int, Int>,
    val errorText: String,
  ) : PriceComboViewState()

}
