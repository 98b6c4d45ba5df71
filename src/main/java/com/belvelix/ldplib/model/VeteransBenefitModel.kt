package com.belvelix.ldplib.model

/**
 * One benefit line of the veterans benefit card: the mapper fills the card with the text of the
 * benefits array and the card lists each line after a bullet.
 */
typealias VeteransBenefitModel = String
