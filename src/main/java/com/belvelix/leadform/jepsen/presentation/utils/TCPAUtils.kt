/*
 * Builds the consent wording as pairs of AnnotatedStrings held in TCPATexts, an abbreviated body
 * and a fullText. Each builder first builds the abbreviated string, then appends it to a second
 * builder and adds more sentences, which always include the message-rates and Do Not Call text.
 * Because a whole AnnotatedString is appended, whatever xAddClickableText added to the abbreviated
 * body is carried into fullText. getTCPATexts picks a builder by ProductType, and its String
 * overload first turns a product name into a ProductType. The link words come from the TCPAUtilsKt
 * constants.
 */
package com.belvelix.leadform.jepsen.presentation.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.belvelix.realtor.common.ui.utils.xAddClickableText

object TCPAUtils {

    fun getDefaultTCPA(): TCPATexts {
        // Party names and link words go through xAddClickableText, and the prose between them goes
        // through append, so the literals must keep their own leading and trailing spaces.
        val defaultTcpaText = buildAnnotatedString {
            append("By proceeding, you consent to receive calls and texts at the number you provided, including marketing by autodialer and prerecorded and artificial voice, and email, from ")
            xAddClickableText(REALTOR_DOT_COM)
            append(" (Listings Group, LLC), ")
            xAddClickableText(OTHERS)
            append(" and the following parties checked below about your inquiry and other home-related matters, but not as a condition of any purchase. You also agree to our ")
            xAddClickableText(TERMS_OF_USE)
            append(" and to our ")
            xAddClickableText(PRIVACY_POLICY)
            append(". You may unselect any party other than ")
            xAddClickableText(REALTOR_DOT_COM)
            append(" for which you do not give consent.")
        }

        val defaultTcpaConsentTextWithRates = buildAnnotatedString {
            append(defaultTcpaText)
            append(" Msg/data rates may apply. This consent applies even if you are on a corporate, state or national Do Not Call list.")
        }

        // abbreviated is the body without rates; fullText is that body plus the rates and Do
        // Not Call sentences.
        return TCPATexts(
            abbreviated = defaultTcpaText,
            fullText = defaultTcpaConsentTextWithRates
        )
    }

    fun getSellersDefaultTCPA(): TCPATexts {
        // Unlike the other builders, the abbreviated seller text ends after the first sentence,
        // and Terms of Use, PRIVACY_NOTICE and the rates sentence appear only in fullText.
        val sellerTcpa = AnnotatedString.Builder().apply {
            append("By proceeding, you consent to receive calls and texts at the number you provided, including marketing by autodialer and prerecorded and artificial voice, and email, from listings.example and ")
            xAddClickableText(OTHERS)
            append(" about your inquiry and other home-related matters, but not as a condition of any purchase.")
        }.toAnnotatedString()

        val sellerTcpaConsentText = AnnotatedString.Builder().apply {
            append(sellerTcpa)
            append(" You also agree to our ")
            xAddClickableText(TERMS_OF_USE)
            append(", and to our ")
            xAddClickableText(PRIVACY_NOTICE)
            append(" regarding the information relating to you. Msg/data rates may apply. This consent applies even if you are on a corporate, state or national Do Not Call List.")
        }.toAnnotatedString()

        return TCPATexts(
            abbreviated = sellerTcpa,
            fullText = sellerTcpaConsentText
        )
    }

    fun getThirdPartyTCPA(thirdPartyName: String): TCPATexts {
        val tcpa = buildAnnotatedString {
            append("By proceeding, you consent to receive calls and texts at the number you provided, including marketing by autodialer and prerecorded and artificial voice, and email, from ")
            // The name is added as plain text, not through xAddClickableText. When getTCPATexts
            // gets a null name, orEmpty turns it into an empty string, so the sentence then names
            // no party.
            append(thirdPartyName)
            append(" about your inquiry and other home-related matters, but not as a condition of any purchase. You also agree to our ")
            xAddClickableText(TERMS_OF_USE)
            append(" and to our ")
            xAddClickableText(PRIVACY_POLICY)
            append(".")
        }
        val tcpaConsentText = buildAnnotatedString {
            append(tcpa)
            append(" Msg/data rates may apply.  This consent applies even if you are on a corporate, state or national Do Not Call list. ")
        }
        return TCPATexts(
            abbreviated = tcpa, fullText = tcpaConsentText
        )
    }

    fun getTCPATexts(
        product: ProductType, thirdPartyName: String? = null
    ): TCPATexts {
        // The when is used as a value, so the compiler requires every ProductType entry to be
        // covered, and a new entry will not build until it has a branch here. Only the third-party
        // branch reads thirdPartyName.
        return when (product) {
            ProductType.DEFAULT, ProductType.CONNECTION_PLUS, ProductType.MARKET_VIP, ProductType.READY_CONNECT_CONCIERGE -> {
                getDefaultTCPA()
            }

            ProductType.VETERANS_UNITED, ProductType.MORTGAGE_RESEARCH_CENTER_ANYWHERE -> {
                getThirdPartyTCPA(thirdPartyName.orEmpty())
            }

            ProductType.OFFMARKET_DEFAULT -> {
                getSellersDefaultTCPA()
            }
        }
    }

    // Unknown product names fall back to the default texts.
    fun getTCPATexts(
        product: String, thirdPartyName: String? = null
    ): TCPATexts {
        // Matching is exact and case-sensitive on each entry's product value, and if two entries
        // share a value, the first one declared wins. thirdPartyName is passed on unchanged.
        val productType = ProductType.entries.firstOrNull { it.product == product }
        return getTCPATexts(productType ?: ProductType.DEFAULT, thirdPartyName)
    }
}
