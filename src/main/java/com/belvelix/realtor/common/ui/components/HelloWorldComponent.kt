/*
 * Renders the fixed text "Hello World", and its preview composable draws the same text.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun HelloWorldComponent() {
    Text("Hello World")
}

@Preview
@Composable
private fun HelloWorldComponent_Preview() {
    Text("Hello World")
}
