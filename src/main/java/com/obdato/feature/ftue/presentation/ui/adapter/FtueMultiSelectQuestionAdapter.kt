/*
 * Renders the answer options of one questionnaire question as checkbox rows and reports each tap
 * to an IOptionSelect callback. Every bind resets a recycled row's content description, checkbox
 * visibility, checked state, label, icon and click listener from the option and adapter state. A
 * tap flips the row's checkbox locally and passes the option, its position and the new state to
 * the callback. The adapter does not write the new state back into options itself. setOptions and
 * setCheckboxVisible replace that state and redraw every row.
 */
package com.obdato.feature.ftue.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption
import com.obdato.feature.ftue.databinding.QuestionnaireCheckboxV2Binding

class FtueMultiSelectQuestionAdapter(
  private val questionName: String,
  private var options: MutableList<FtueSelectionQuestionOption> = mutableListOf(),
  private val optionCallback: IOptionSelect,
  private var checkboxVisible: Boolean = false
) : RecyclerView.Adapter<FtueMultiSelectQuestionAdapter.ViewHolder>() {
  inner class ViewHolder(private val binding: QuestionnaireCheckboxV2Binding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(option: FtueSelectionQuestionOption) {
      // Built from lowercased names, so question "Budget" with key "Under_500" gives
      // "budget_under_500".
      binding.root.contentDescription = "${questionName.lowercase()}_${option.analyticsKeyName.lowercase()}"
      // Recycled holders keep the previous row's widgets, so visibility and checked state are set
      // on every bind.
      updateCheckboxVisibility()
      applyCheckedState(option.isSelected)
      bindTextAndIcon(option)
      bindClickListener(option)
    }

    private fun bindClickListener(option: FtueSelectionQuestionOption) {
      binding.checkboxContainer.setOnClickListener { view ->
        onItemClicked(view, this@FtueMultiSelectQuestionAdapter, option)
      }
    }

    private fun updateCheckboxVisibility() {
      if (checkboxVisible) {
        binding.checkBox.show()
      } else {
        binding.checkBox.hide()
      }
    }

    private fun onItemClicked(
      view: View,
      adapter: FtueMultiSelectQuestionAdapter,
      option: FtueSelectionQuestionOption
    ) {
      // The new state comes from the checkbox widget, not option.isSelected, so it reflects
      // toggles made since the last bind; an unchecked box yields true.
      val isChecked = !binding.checkBox.isChecked
      applyCheckedState(isChecked)
      // adapterPosition is read at click time, so it reflects the holder's current place in the
      // list.
      optionCallback.onOptionSelected(option, adapterPosition, isChecked)
    }

    private fun bindTextAndIcon(option: FtueSelectionQuestionOption) {
      with(binding.labelText) {
        text = option.text
        with(context.resources) {
          // getIdentifier resolves the drawable by name in the app package and returns 0 when
          // nothing matches, which leaves the start slot empty; only the start slot ever gets an
          // icon.
          setCompoundDrawablesWithIntrinsicBounds(
            getIdentifier(option.iconName, "drawable", context.packageName), 0, 0, 0
          )
        }
      }
    }

    private fun applyCheckedState(isChecked: Boolean) {
      // Container selection, checkbox and typeface are always updated together so the row's look
      // matches one state.
      binding.checkboxContainer.isSelected = isChecked
      binding.checkBox.isChecked = isChecked
      updateTypeface(isChecked)
    }

    private fun updateTypeface(isChecked: Boolean) {
      binding.labelText.typeface = if (isChecked) {
        ResourcesCompat.getFont(binding.root.context, R.font.option_selected)
      } else {
        ResourcesCompat.getFont(binding.root.context, R.font.option_unselected)
      }
    }
  }

  interface IOptionSelect {
    fun onOptionSelected(option: FtueSelectionQuestionOption, position: Int, selected: Boolean)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(QuestionnaireCheckboxV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Positions beyond the current list are skipped instead of throwing.
    if (position < options.size) {
      holder.bind(options[position])
    }
  }

  override fun getItemCount(): Int = options.size

  fun setCheckboxVisible(isCheckboxVisible: Boolean) {
    checkboxVisible = isCheckboxVisible
    // Redraws every row so each holder re-reads checkboxVisible in updateCheckboxVisibility.
    notifyDataSetChanged()
  }

  fun setOptions(options: MutableList<FtueSelectionQuestionOption>) {
    // The caller's list is kept by reference, not copied here.
    this.options = options
    notifyDataSetChanged()
  }
}
