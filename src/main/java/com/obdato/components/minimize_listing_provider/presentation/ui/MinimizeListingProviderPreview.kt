/*
 * Renders design-time previews of the listing provider section. Each one wraps
 * MinimizeListingProviderSection in a padded Column with a bold caption, and some add a line of
 * expected-behaviour notes underneath. Most previews take their state from
 * MinimizeListingProviderUiState factory functions such as empty() and the forSalePreview
 * variants. The width, phone and photo previews build the state directly from the private TEST_
 * constants, so that one or two fields can differ from a shared baseline. Every function is
 * private, takes no parameters and is not called anywhere in the file, so the preview tooling is
 * what reaches them.
 */
package com.obdato.components.minimize_listing_provider.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState

/**
 * Previews for Minimized Listing Provider component.
 * Covers: visibility states, data scenarios, component variations.
 */

// Color of the checklist notes shown under the previews
private const val PREVIEW_NOTE_COLOR = 0xFF2E7D32

/**
 * Every hand-built state below uses this agent name, so changing it changes the agent line in the
 * width, phone and photo previews together.
 */
private const val TEST_AGENT_NAME = "Sarah Johnson"

// Phone numbers use non-breaking hyphens so they never wrap
private const val TEST_AGENT_PHONE = "(415) 555\u20110100"
/**
 * Passed as the copy field by each hand-built state except the wide-width one, which passes an
 * empty string instead.
 */
private const val TEST_COPYRIGHT = "© 2024 Board of REALTORS®"
/**
 * Passed as mlsNumber, even though the preview captions and notes call it the license.
 */
private const val TEST_LICENSE = "#12345678"
private const val TEST_OFFICE_NAME = "Lakeview Homes Group"
/**
 * Only the narrow-width preview uses this longer office name, which puts more text on the office
 * line than any other hand-built state.
 */
private const val TEST_OFFICE_NAME_LONG = "Very Long Real Estate Company Name LLC"
/**
 * Uses the same non-breaking hyphen as the agent phone, so the office phone follows the same
 * no-wrap rule.
 */
private const val TEST_OFFICE_PHONE = "(210) 555\u20110142"
/**
 * Becomes a one-entry autos list in the narrow, no-phone and photo previews, while the wide
 * preview passes emptyList() so it shows the section with autos empty.
 */
private const val TEST_SOURCE = "Source: MLS #98765432"

// ============================================================
// Visibility / Empty State
// ============================================================

@Preview(name = "MUI – Hidden (isVisible = false)", showBackground = true)
@Composable
private fun MinimizeListingProviderHiddenPreview() {
    // Caption, marker, section, marker: the two gray markers bracket the section, so if the state
    // renders nothing, only the second marker's 8 dp top padding separates them.
    Column(modifier = Modifier.padding(8.dp)) {
        Text("Hidden State (isVisible = false)", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        Text(
            text = "↓ Component Below ↓",
            color = Color.Gray,
            fontSize = 12.sp
        )
        // empty() is the hidden case the preview title names (isVisible = false), and the lower
        // marker's text states the expected result.
        MinimizeListingProviderSection(state = MinimizeListingProviderUiState.empty())
        Text(
            text = "↑ Nothing should appear above ↑",
            color = Color.Gray,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

// ============================================================
// Main Scenarios
// ============================================================

@Preview(name = "MUI – Figma Reference (Austin TX)", showBackground = true)
@Composable
private fun MinimizeListingProviderFigmaPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("From Figma: Austin, TX Listing", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        // The state comes from a factory rather than being built inline, so this preview shows
        // whatever forSalePreview() returns; the same call is reused as entry 1 of the comparison
        // grid.
        MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreview())
    }
}

/**
 * Differs from the reference preview only in its factory, forSalePreviewWithLinks(), which the
 * caption describes as adding a clickable office link.
 */
@Preview(name = "MUI – With Clickable Link", showBackground = true)
@Composable
private fun MinimizeListingProviderWithLinksPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("With Clickable Office Link", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewWithLinks())
    }
}

/**
 * The caption calls this the office-name-only case; which fields are left out is decided inside
 * forSalePreviewMinimal(), not here.
 */
@Preview(name = "MUI – Minimal (No License)", showBackground = true)
@Composable
private fun MinimizeListingProviderMinimalPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("Minimal (Office Name Only)", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewMinimal())
    }
}

/**
 * Shows the state from forSalePreviewMultipleSources(), which is also reused as entry 4 of the
 * comparison grid.
 */
@Preview(name = "MUI – Multiple Sources (List Office + MLS)", showBackground = true)
@Composable
private fun MinimizeListingProviderMultipleSourcesPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("Multiple Sources Scenario", fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewMultipleSources())
    }
}

// ============================================================
// Narrow width with long content
// Purpose: Test component behavior when container width is very tight
// ============================================================
@Preview(name = "MUI – Narrow Width (License Wraps)", showBackground = true)
@Composable
private fun MinimizeListingProviderNarrowPreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            "Narrow Width (280dp) - License Wraps",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        MinimizeListingProviderSection(
            state = MinimizeListingProviderUiState(
                isVisible = true,
                agentName = TEST_AGENT_NAME,
                agentNameLink = null,
                agentPhone = TEST_AGENT_PHONE,
                officeName = TEST_OFFICE_NAME_LONG, // Long name
                officeNameLink = null,
                officePhone = TEST_OFFICE_PHONE,
                mlsNumber = TEST_LICENSE,
                autos = listOf(TEST_SOURCE),
                copy = TEST_COPYRIGHT,
                shouldShowAgentBio = true
            )
        )
        // The checklist is a single Text with \n separators, so all three lines share the 10 sp
        // note style; PREVIEW_NOTE_COLOR is a Long, so Color(...) reads it as a packed ARGB value.
        Text(
            "✓ License wraps to next line naturally\n✓ Phone sections stay intact\n✓ Area code & number don't break",
            fontSize = 10.sp,
            color = Color(PREVIEW_NOTE_COLOR),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

// ============================================================
// Wide width for comparison
// Purpose: Show what it looks like when there's plenty of space
// ============================================================
@Preview(name = "MUI – Wide Width (License Same Line)", showBackground = true)
@Composable
private fun MinimizeListingProviderWidePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            "Wide Width (380dp) - License on Same Line",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // Matches the narrow-width state except for the short office name, the empty autos list
        // and the empty copy, so any difference between the two previews comes from those three
        // fields.
        MinimizeListingProviderSection(
            state = MinimizeListingProviderUiState(
                isVisible = true,
                agentName = TEST_AGENT_NAME,
                agentNameLink = null,
                agentPhone = TEST_AGENT_PHONE,
                officeName = TEST_OFFICE_NAME,
                officeNameLink = null,
                officePhone = TEST_OFFICE_PHONE,
                mlsNumber = TEST_LICENSE,
                autos = emptyList(),
                copy = "",
                shouldShowAgentBio = true
            )
        )
        // A single-line note, unlike the three-line checklists in the other hand-built previews.
        Text(
            "✓ License stays on same line with agent",
            fontSize = 10.sp,
            color = Color(PREVIEW_NOTE_COLOR),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

// ============================================================
// No phone scenario
// Purpose: Test what happens when agent doesn't have a phone
// ============================================================

@Preview(name = "MUI – Scenario: No Phone", showBackground = true)
@Composable
private fun MinimizeListingProviderNoPhonePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text(
            "No Phone - Narrow Width",
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // Passes agentPhone as an empty string; apart from that and the short office name, this
        // state matches the narrow-width one field for field.
        MinimizeListingProviderSection(
            state = MinimizeListingProviderUiState(
                isVisible = true,
                agentName = TEST_AGENT_NAME,
                agentNameLink = null,
                agentPhone = "", // No phone
                officeName = TEST_OFFICE_NAME,
                officeNameLink = null,
                officePhone = TEST_OFFICE_PHONE,
                mlsNumber = TEST_LICENSE,
                autos = listOf(TEST_SOURCE),
                copy = TEST_COPYRIGHT,
                shouldShowAgentBio = true
            )
        )
        // Both photo previews below repeat these same three checklist lines word for word.
        Text(
            "✓ Agent name with REALTOR® logo\n✓ License wraps to next line\n✓ No phone number (BE deprecated)",
            fontSize = 10.sp,
            color = Color(PREVIEW_NOTE_COLOR),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

// ============================================================
// Comparison grid for all variations
// Purpose: Easy side-by-side comparison of different data scenarios
// ============================================================
@Preview(name = "MUI – All Variations Comparison", showBackground = true)
@Composable
private fun MinimizeListingProviderAllVariationsPreview() {
    // The outer column fills the width with no padding of its own, and each inner column adds 8
    // dp, so the five factory states stack in one tall render for side-by-side comparison.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "All UI Variations",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(16.dp)
        )

        // A divider comes before each numbered block, so five dividers separate five blocks and
        // none follows the last one.
        HorizontalDivider()

        // 1. Figma (Austin TX)
        Column(modifier = Modifier.padding(8.dp)) {
            Text("1. Figma Austin TX", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            // Same factory call as the standalone reference preview, so the grid and that preview
            // always show identical data.
            MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreview())
        }

        HorizontalDivider()

        // 2. With Link
        Column(modifier = Modifier.padding(8.dp)) {
            Text("2. With Clickable Links", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewWithLinks())
        }

        HorizontalDivider()

        // 3. Minimal
        Column(modifier = Modifier.padding(8.dp)) {
            Text("3. Minimal Data", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewMinimal())
        }

        HorizontalDivider()

        // 4. Multiple Sources
        Column(modifier = Modifier.padding(8.dp)) {
            Text("4. Multiple Sources", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewMultipleSources())
        }

        HorizontalDivider()

        // 5. CRMLS Component
        Column(modifier = Modifier.padding(8.dp)) {
            Text("5. CRMLS Component", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            // This is the only place forSalePreviewCRMLSComponent() is shown, since it has no
            // standalone preview.
            MinimizeListingProviderSection(state = MinimizeListingProviderUiState.forSalePreviewCRMLSComponent())
        }
    }
}

// ============================================================
// Agent photo preview
// ============================================================
@Preview(name = "MUI – Agent Photo", showBackground = true)
@Composable
private fun MinimizeListingProviderAgentImagePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("Agent photo", fontSize = 12.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        // Identical to the no-phone state except that agentImageUrl is set, so any visual change
        // against that preview comes from the agent photo field alone. The other states omit
        // agentImageUrl and officeImageUrl, so both parameters must have default values in the
        // state class.
        MinimizeListingProviderSection(
            state = MinimizeListingProviderUiState(
                isVisible = true,
                agentName = TEST_AGENT_NAME,
                agentNameLink = null,
                agentPhone = "",
                officeName = TEST_OFFICE_NAME,
                officeNameLink = null,
                officePhone = TEST_OFFICE_PHONE,
                mlsNumber = TEST_LICENSE,
                autos = listOf(TEST_SOURCE),
                copy = TEST_COPYRIGHT,
                shouldShowAgentBio = true,
                agentImageUrl = "test"
            )
        )
        Text(
            "✓ Agent name with REALTOR® logo\n✓ License wraps to next line\n✓ No phone number (BE deprecated)",
            fontSize = 10.sp,
            color = Color(PREVIEW_NOTE_COLOR),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/**
 * The caption calls this a broker photo, while the field set below is officeImageUrl.
 */
@Preview(name = "MUI – Agent Office Photo", showBackground = true)
@Composable
private fun MinimizeListingProviderOfficeImagePreview() {
    Column(modifier = Modifier.padding(8.dp)) {
        Text("Broker photo", fontSize = 12.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 8.dp))
        // Mirrors the agent photo state but sets officeImageUrl instead of agentImageUrl, so the
        // two previews differ only in which image field is filled.
        MinimizeListingProviderSection(
            state = MinimizeListingProviderUiState(
                isVisible = true,
                agentName = TEST_AGENT_NAME,
                agentNameLink = null,
                agentPhone = "",
                officeName = TEST_OFFICE_NAME,
                officeNameLink = null,
                officePhone = TEST_OFFICE_PHONE,
                mlsNumber = TEST_LICENSE,
                autos = listOf(TEST_SOURCE),
                copy = TEST_COPYRIGHT,
                shouldShowAgentBio = true,
                officeImageUrl = "test"
            )
        )
        // The checklist text is copied unchanged from the agent photo preview.
        Text(
            "✓ Agent name with REALTOR® logo\n✓ License wraps to next line\n✓ No phone number (BE deprecated)",
            fontSize = 10.sp,
            color = Color(PREVIEW_NOTE_COLOR),
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
