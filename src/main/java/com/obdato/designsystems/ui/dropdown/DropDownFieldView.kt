/*
 * A compound view that inflates a layout holding a label, a TextInputLayout and a
 * DropDownAutoCompleteTextView, and passes its settings to the inner field. The caller fills a
 * Config through its Builder and calls setConfig. That call shows the label and hands the list,
 * default state, hint and callback to setupDropDown. The selection is read back later through the
 * inner view's id, and showError drives the input layout's error state.
 */
package com.obdato.designsystems.ui.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.obdato.designsystems.R

class DropDownFieldView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    init {
        // Must run before any lookup below, because every findViewById call depends on these
        // inflated children.
        View.inflate(getContext(), R.layout.drop_down_field_view, this)
    }

    /**
     * The constructor is private, so Config objects come only from Builder.build, which replaces
     * null values.
     */
    class Config private constructor(
        val dropDownList: List<String>,
        val dropDownLabel: String?,
        val defaultValueDropDownState: DropDownAutoCompleteTextView.DefaultValueDropDownState,
        val hint: String?,
        val itemClickedCallBack: DropDownAutoCompleteTextView.IOnItemClickCallback?,
    ) {
        data class Builder(
            private var dropDownList: List<String>? = emptyList(),
            private var dropDownLabel: String? = null,
            private var defaultValueDropDownState: DropDownAutoCompleteTextView.DefaultValueDropDownState? =
                DropDownAutoCompleteTextView.DefaultValueDropDownState.Empty,
            private var hint: String? = null,
            private var itemClickedCallBack: DropDownAutoCompleteTextView.IOnItemClickCallback? = null,
        ) {
            fun setDropDownLabel(dropDownLabel: String?) = apply { this.dropDownLabel = dropDownLabel }
            /**
             * Null is accepted here, and build turns it into Empty.
             */
            fun setDefaultValueState(defaultValueDropDownState: DropDownAutoCompleteTextView.DefaultValueDropDownState?) =
                apply { this.defaultValueDropDownState = defaultValueDropDownState }
            fun setDropDownList(dropDownList: List<String>) = apply { this.dropDownList = dropDownList }
            fun setItemClickedCallBack(itemClickedCallBack: DropDownAutoCompleteTextView.IOnItemClickCallback?) = apply { this.itemClickedCallBack = itemClickedCallBack }
            fun setHint(hint: String?) = apply { this.hint = hint }
            fun build() = Config(
                dropDownList ?: emptyList(),
                dropDownLabel,
                defaultValueDropDownState ?: DropDownAutoCompleteTextView.DefaultValueDropDownState.Empty,
                hint,
                itemClickedCallBack,
            )
        }
    }

    private fun showLabel(labelText: String?) {
        // A null label does nothing: it neither hides the label nor clears text shown earlier.
        labelText?.let {
            val label = findViewById<TextView>(R.id.drop_down_label)
            label.apply {
                visibility = VISIBLE
                text = it
            }
        }
    }

    private fun bindDropDown(
        dropDownList: List<String>,
        defaultValueDropDownState: DropDownAutoCompleteTextView.DefaultValueDropDownState,
        hint: String?,
        itemClickedCallBack: DropDownAutoCompleteTextView.IOnItemClickCallback?,
    ) {
        findViewById<DropDownAutoCompleteTextView>(R.id.drop_down_auto_complete_text_view)
            .setupDropDown(dropDownList, defaultValueDropDownState, hint, itemClickedCallBack)
    }

    /**
     * Both getters find the inner field on each call and return its current values: "" and minus
     * one before any click.
     */
    val itemSelected: String get() = findViewById<DropDownAutoCompleteTextView>(R.id.drop_down_auto_complete_text_view).itemSelected

    val itemSelectedIndex: Int get() = findViewById<DropDownAutoCompleteTextView>(R.id.drop_down_auto_complete_text_view).itemIndexSelected

    /**
     * When using this method, this Drop Down Field, please set the listener [DropDownAutoCompleteTextView.setupDropDown]
     * Or use our wrapper [DropDownFieldView.Config.Builder.setItemClickedCallBack] from dropdownconfig builder.
     * There after invoke [DropDownFieldView.itemSelectedIndex] in the onItemClick method
     */
    fun setConfig(config: Config) {
        // Calling setConfig again rebuilds the adapter and clears the selection, but a label shown
        // earlier stays.
        showLabel(config.dropDownLabel)
        bindDropDown(config.dropDownList, config.defaultValueDropDownState, config.hint, config.itemClickedCallBack)
    }

    fun showError(errorText: String?) {
        val layout = findViewById<TextInputLayout>(R.id.drop_down_text_input_layout)
        layout?.let {
            layout.error = errorText
            // Null or "" turns error display off, so the same method both shows and clears the
            // error.
            layout.isErrorEnabled = !errorText.isNullOrEmpty()
        }
    }
}
