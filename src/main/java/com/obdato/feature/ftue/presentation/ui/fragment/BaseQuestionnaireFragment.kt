/*
 * Holds the question type and the questionnaire view model shared by the fragments that extend it;
 * its lifecycle overrides only call through to the superclass.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel

open class BaseQuestionnaireFragment : Fragment() {

    companion object

    protected var questionType: FtueQuestionType? = null

    /**
     * Scoped to the host activity, so every questionnaire fragment in the same activity gets the
     * same view model instance.
     */
    val viewModel: QuestionnaireViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
