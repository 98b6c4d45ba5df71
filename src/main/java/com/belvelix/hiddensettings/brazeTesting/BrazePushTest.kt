package com.belvelix.hiddensettings.brazeTesting

/**
 * The Braze push test tool of the hidden settings; the dialog is handed one by this type.
 */
interface BrazePushTest
