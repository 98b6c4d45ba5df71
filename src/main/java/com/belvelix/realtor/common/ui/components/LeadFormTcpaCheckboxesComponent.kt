/*
 * Renders a consent block of clickable legal text followed by checkboxes, and keeps the caller
 * told whether submitting is allowed. While the model is loading, it shows fixed shimmer
 * placeholders and reports submit as disabled with an empty list. Otherwise the checkbox entries
 * are copied into a remembered array, capped at maxCheckboxesCount. Each toggle writes an updated
 * entry back into that array and re-reports. Submit is allowed only when no mandatory entry is
 * unchecked, and each report also carries a copy of the current entries.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor.common.ui.components.uimodels.TcpaClickableTextUiModel
import com.belvelix.realtor.common.ui.utils.xAddClickableText

/**
 * Main component to render TCPA checkboxes
 *
 * @param modifier Modifier to be applied to the component
 * @param uiModel LeadFormTcpaUiModel the data used to build the component
 * @param onTCPAAction Function to be called when the user clicks on the clickable text
 * @param isSubmitEnabled Function called with whether submit should be enabled and the current checkboxes
 */
@Composable
fun LeadFormTcpaCheckboxesComponent(
  modifier: Modifier = Modifier,
  uiModel: LeadFormTcpaUiModel,
  onTCPAAction: (AnnotatedString.Range<String>) -> Unit,
  isSubmitEnabled: (Boolean, List<LeadFormCheckBoxUiModel>) -> Unit,
) {
  // The callback runs during composition rather than in an effect, so the caller receives (false,
  // empty list) again on every recomposition while loading.
  if (uiModel.isLoading) {
    LeadFormTcpaCheckboxesShimmer(modifier = modifier)
    isSubmitEnabled(false, listOf())
  } else {
    LeadFormTcpaCheckboxesContent(
      modifier = modifier,
      model = uiModel,
      onTCPAAction = onTCPAAction,
      isSubmitEnabled = isSubmitEnabled,
    )
  }
}

@Composable
private fun LeadFormTcpaCheckboxesContent(
  modifier: Modifier,
  model: LeadFormTcpaUiModel,
  onTCPAAction: (AnnotatedString.Range<String>) -> Unit,
  isSubmitEnabled: (Boolean, List<LeadFormCheckBoxUiModel>) -> Unit,
) {
  // Keyed on model.checkboxesList, so any unequal new list discards every toggle made so far and
  // restarts from the model's values. take caps the count: for example, five entries with a max of
  // 3 keep only the first three, and a max of 0 gives an empty array. An array lets single
  // elements be replaced while the state itself keeps the same reference.
  val uiCheckboxList by remember(model.checkboxesList) {
    mutableStateOf(
      model.checkboxesList
        .take(model.maxCheckboxesCount)
        .toTypedArray()
    )
  }

  // This report also runs on every composition of the content, not only on toggles. A caller that
  // stores the result in its own state is therefore updated as soon as the checkboxes first
  // appear.
  isSubmitEnabled(
    checkIfIsSubmitEnabled(uiCheckboxList),
    uiCheckboxList.toList()
  )

  Column(modifier = modifier) {
    TCPAClickableText(
      modifier = Modifier,
      model =
      TcpaClickableTextUiModel(
        text = model.tcpaText,
        abbreviatedText = model.tcpaAbbreviatedText,
        testTag = model.testTag
      ),
      onTCPAAction = onTCPAAction
    )
    // The index comes from the whole capped array, hidden entries included, so writes land at the
    // matching position. Hidden entries are never drawn but still count in the mandatory check.
    uiCheckboxList.forEachIndexed { index, uiState ->
      if (uiState.isVisible) {
        // Local checked state for this checkbox
        val (selected, setSelected) = remember(uiState.isChecked) {
          // The local state drives the drawn checkmark. It resets whenever the entry's isChecked
          // from the array changes.
          mutableStateOf(uiState.isChecked)
        }

        // On toggle, the local state is set first so the checkmark updates. The array element is
        // then replaced with a copy whose hasError is isMandatory && !isChecked: unchecking a
        // mandatory box gives true, and checking it gives false. Finally the submit result is
        // recomputed from the whole array and reported.
        TextCheckbox(
          Modifier.padding(top = 8.dp),
          selected,
          uiState.text,
          false,
          uiState.baseTestTag,
          uiState.textTestTag,
          uiState.checkMarkTestTag,
          false,
          buttonPrimary,
          onCheckedChange = { isChecked ->
            // Update the local state and the state in the list
            setSelected(isChecked)
            uiCheckboxList[index] = uiState.copy(
              isChecked = isChecked,
              hasError = uiState.isMandatory && !isChecked
            )

            isSubmitEnabled(
              checkIfIsSubmitEnabled(uiCheckboxList),
              uiCheckboxList.toList()
            )
          },
        )

        // The error row needs both a set flag and a non-empty message, so an entry with hasError
        // but no errorMessage shows nothing. The flag is read from the entry captured when this
        // loop ran.
        val shouldShowError = uiState.hasError && uiState.errorMessage.isNotEmpty()

        if (shouldShowError) {
          ErrorTextWithIcon(
            modifier       = Modifier,
            errorMessage   = uiState.errorMessage,
            iconTestTag    = uiState.errorIconTestTag,
            messageTestTag = uiState.errorTextTestTag,
          )
        }
      }
    }
  }
}

/**
 * The placeholder layout is fixed: one 60dp block, then three 16dp bars spaced 8dp apart, whatever
 * the number of checkboxes.
 */
@Composable
private fun LeadFormTcpaCheckboxesShimmer(modifier: Modifier) {
  Column(modifier = modifier) {
    BoxWithShimmer(
      modifier = Modifier
        .fillMaxWidth()
        .height(60.dp),
      5.dp,
    )
    BoxWithShimmer(
      modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .height(16.dp),
      5.dp,
    )
    BoxWithShimmer(
      modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .height(16.dp),
      5.dp,
    )
    BoxWithShimmer(
      modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
        .height(16.dp),
      5.dp,
    )
  }
}

/**
 * Shows both states. The loading instance ignores its callbacks. The loaded instance feeds the
 * submit flag that enables the button below. Its first entry is mandatory and checked but starts
 * with hasError set, so its error message appears until that box is toggled.
 */
@Composable
@Preview
private fun LeadFormTcpaCheckboxesComponentPreview() {
  // Starts true, but the loaded component's callback overwrites it as soon as that component
  // composes.
  var isSubmitEnabled by remember { mutableStateOf(true) }
  MaterialTheme {
    Column {
      Text(text = "If is loading:")
      Spacer(modifier = Modifier.height(8.dp))
      LeadFormTcpaCheckboxesComponent(
        modifier = Modifier.fillMaxWidth(),
        uiModel = LeadFormTcpaUiModel(
          isLoading = true,
          testTag = "TCPA_TEST_TAG",
          tcpaText = AnnotatedString.Builder().apply {
            append("Lorem ipsum dolor sit amet, consectetur")
            append(" ")
            xAddClickableText("Others")
            append(" ")
            append("adipiscing elit, sed do eiusmod tempor")
            xAddClickableText("Terms of use")
          }.toAnnotatedString(),
          checkboxesList = listOf(
            LeadFormCheckBoxUiModel(
              text = "Example Homes",
              isChecked = true,
            ),
            LeadFormCheckBoxUiModel(
              text = "Northfield Property Partners",
              isChecked = false,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 3",
              isChecked = true,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 4",
              isChecked = true,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 5",
              isChecked = true,
            ),
          ),
        ),
        onTCPAAction = {

        },
        isSubmitEnabled = { isSubmitValid, _ ->

        },
      )

      Text(text = "If is not loading:")
      Spacer(modifier = Modifier
        .height(8.dp)
        .padding(top = 8.dp))

      LeadFormTcpaCheckboxesComponent(
        modifier = Modifier.fillMaxWidth(),
        uiModel = LeadFormTcpaUiModel(
          testTag = "TCPA_TEST_TAG",
          tcpaText = AnnotatedString.Builder().apply {
            append("Lorem ipsum dolor sit amet, consectetur")
            append(" ")
            xAddClickableText("Others")
            append(" ")
            append("adipiscing elit, sed do eiusmod tempor")
            xAddClickableText("Terms of use")
            append("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.")
          }.toAnnotatedString(),
          checkboxesList = listOf(
            LeadFormCheckBoxUiModel(
              text = "Example Homes",
              isChecked = true,
              isMandatory = true,
              hasError = true,
              errorMessage = "Example Homes consent is required to proceed"
            ),
            LeadFormCheckBoxUiModel(
              text = "Northfield Property Partners",
              isChecked = false,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 3",
              isChecked = true,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 4",
              isChecked = true,
            ),
            LeadFormCheckBoxUiModel(
              text = "Checkbox 5",
              isChecked = true,
            ),
          ),
        ),
        onTCPAAction = {

        },
        isSubmitEnabled = { isSubmitValid, checkboxes ->
          isSubmitEnabled = isSubmitValid
        },

        )

      // Enabled follows the most recent value reported by the loaded component above.
      FilledButton(
        text = "Submit",
        onClick = {},
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 30.dp, bottom = 20.dp),
        enabled = isSubmitEnabled
      )
    }
  }
}

/**
 * Returns true when no entry is both mandatory and unchecked. For example, [mandatory checked,
 * optional unchecked] gives true, [mandatory unchecked] gives false, and an empty array gives
 * true.
 */
private fun checkIfIsSubmitEnabled(
  uiCheckboxList: Array<LeadFormCheckBoxUiModel>,
) = uiCheckboxList.firstOrNull { it.isMandatory && !it.isChecked } == null
