/*
 * Contract for anything that can supply a confirmation Fragment.
 */
package com.obdato.functional.ftue

import androidx.fragment.app.Fragment

interface ClaimYourHomeConfirmation {
    fun getFragment(): Fragment
}
