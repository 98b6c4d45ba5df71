package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

/**
 * MyAgentSection Factory - Factory object for binding Jetpack Compose content to Android
 * ComposeView
 *
 * This factory takes an Android ComposeView and sets the content to the
 * MyAgentSectionPane composable.
 */
object MyAgentSectionFactory {

  /**
   * JvmStatic lets Java call MyAgentSectionFactory.bindContent(view) directly. Each call replaces
   * the view's current content.
   */
  @JvmStatic
  fun bindContent(composeView: ComposeView) {
    composeView.setContent { MyAgentSectionPane() }
  }
}
