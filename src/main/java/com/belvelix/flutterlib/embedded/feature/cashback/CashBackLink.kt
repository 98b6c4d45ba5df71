package com.belvelix.flutterlib.embedded.feature.cashback

/**
 * The part of the cash-back screen to open; FlutterLauncher.openCashBack hands the constant's
 * name to it as the "link" extra. No file names a link yet.
 */
enum class CashBackLink
