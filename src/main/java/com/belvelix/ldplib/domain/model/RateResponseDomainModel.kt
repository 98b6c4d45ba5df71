/*
 * Converts mortgage-rate data from two different query shapes into one serializable model with a
 * fixed field per loan type. Both factories reduce average_rates to (loan id, rate) pairs and hand
 * them to fromRates. fromRates discards incomplete pairs, scales each rate by 100 and looks each
 * loan type up by its key string. Any rate that is not found, and a missing property tax, becomes
 * 0f.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor.queries.GetMortgageRateQuery
import java.io.Serializable

data class RateResponseDomainModel(
    val averageRate30Year: Float,
    val averageRate30YearFha: Float,
    val averageRate30YearVa: Float,
    val averageRate20Year: Float,
    val averageRate15Year: Float,
    val averageRate10Year: Float,
    val averageRate51Arm: Float,
    val averageRate71Arm: Float,
    val propertyTax: Float,
): Serializable {

    companion object {

        /**
         * A null mortgageData yields a model with every rate and the property tax at 0f.
         */
        fun fromListingMortgage(mortgageData: GetListingDetailQuery.Mortgage?): RateResponseDomainModel {
            // Null entries or null loan types produce (null, null) or (null, rate) pairs here, and
            // fromRates drops them.
            val commonRates = mortgageData?.average_rates?.map {
                it?.loan_type?.loan_id to it?.rate
            }
            return fromRates(commonRates, mortgageData?.property_tax_rate?.toFloat() ?: 0f)
        }

        fun fromMortgageRate(rateResponse: GetMortgageRateQuery.Mortgage_data): RateResponseDomainModel {
            val commonRates = rateResponse.average_rates?.map {
                it?.loan_type?.loan_id to it?.rate
            }
            return fromRates(commonRates, rateResponse.property_tax_rate?.toFloat() ?: 0f)
        }

        private fun fromRates(
            rates: List<Pair<String?, Double?>>?,
            propertyTax: Float,
        ): RateResponseDomainModel {
            // A pair is kept only when both its id and its rate are non-null. Each rate is
            // multiplied by 100, so 0.0625 becomes 6.25. The property tax is passed through
            // without this scaling.
            val commonRates = rates?.mapNotNull { pair ->
                pair.first?.takeIf { pair.second != null }
                    ?.let { CommonInterestRate(it, (pair.second!! * 100).toFloat()) }
            } ?: emptyList()
            return RateResponseDomainModel(
                averageRate30Year = findRate(commonRates, MortgageType.FIXED_30),
                averageRate30YearFha = findRate(commonRates, MortgageType.FIXED_30_FHA),
                averageRate30YearVa = findRate(commonRates, MortgageType.FIXED_30_VA),
                averageRate20Year = findRate(commonRates, MortgageType.FIXED_20),
                averageRate15Year = findRate(commonRates, MortgageType.FIXED_15),
                averageRate10Year = findRate(commonRates, MortgageType.FIXED_10),
                averageRate51Arm = findRate(commonRates, MortgageType.ARM_51),
                averageRate71Arm = findRate(commonRates, MortgageType.ARM_71),
                propertyTax = propertyTax,
            )
        }



        /**
         * If several entries share an id, the first one wins. Ids with no matching mortgage type
         * are ignored, and a type with no entry gets 0f.
         */
        private fun findRate(
            rates: List<CommonInterestRate>?,
            mortgageType: MortgageType
        ): Float {
            return rates?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.graphQlId == getRateKey(mortgageType) }?.rateValue ?: 0f
        }

        private fun getRateKey(mortgageType: MortgageType): String {
            // The when expression must cover every MortgageType. A new type therefore needs a key
            // string here and its own field above.
            return when(mortgageType) {
                MortgageType.FIXED_30 -> "thirty_year_fix"
                MortgageType.FIXED_30_FHA -> "thirty_year_fha"
                MortgageType.FIXED_30_VA -> "thirty_year_va"
                MortgageType.FIXED_20 -> "twenty_year_fix"
                MortgageType.FIXED_15 -> "fifteen_year_fix"
                MortgageType.FIXED_10 -> "ten_year_fix"
                MortgageType.ARM_71 -> "seven_one_arm"
                MortgageType.ARM_51 -> "five_one_arm"
            }
        }

        private data class CommonInterestRate(val graphQlId: String, val rateValue: Float)
    }
}
