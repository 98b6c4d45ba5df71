/*
 * Implements ClaimYourHomeConfirmation for injection by handing out a new
 * ClaimYourHomeConfirmationFragment on every call.
 */
package com.belvelix.myhome.bridge

import androidx.fragment.app.Fragment
import com.obdato.functional.ftue.ClaimYourHomeConfirmation
import javax.inject.Inject

class ClaimYourHomeConfirmationImpl @Inject constructor() : ClaimYourHomeConfirmation {

  override fun getFragment(): Fragment {
    return ClaimYourHomeConfirmationFragment.newInstance()
  }
}
