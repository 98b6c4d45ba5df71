/*
 * Builds a serializable set of average mortgage rates for eight loan types, plus a property tax
 * rate, from either of two query result shapes. Both public factories reduce their input to (loan
 * id, rate) pairs and pass them to fromRates. fromRates drops incomplete pairs, scales each rate
 * by 100 and looks up every loan type by its id string through getRateKey and findRate. Any absent
 * rate or tax becomes 0f, so a real zero cannot be told apart from missing data.
 */
package com.belvelix.ldplib.cardViewModels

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
) : Serializable {
    companion object {
        /**
         * Gives the loan_id string that each MortgageType is matched against. The when has no else
         * branch, so every MortgageType value needs a branch here for this to compile.
         */
        private fun getRateKey(mortgageType: MortgageType): String {
            return when(mortgageType) {
                MortgageType.FIXED_30 -> "thirty_year_fix"
                MortgageType.FIXED_30_FHA -> "thirty_year_fha"
                MortgageType.FIXED_30_VA -> "thirty_year_va"
                MortgageType.FIXED_20 -> "twenty_year_fix"
                MortgageType.FIXED_15 -> "fifteen_year_fix"
                MortgageType.FIXED_10 -> "ten_year_fix"
                MortgageType.ARM_51 -> "five_one_arm"
                MortgageType.ARM_71 -> "seven_one_arm"
            }
        }

        private fun findRate(list: List<CommonInterestRate>?, mortgageType: MortgageType): Float {
            if (list == null || list.isEmpty()) {
                return 0f
            }
            val key = getRateKey(mortgageType)
            // If two entries share an id, the first one wins. An id that is not present yields 0f.
            return list.firstOrNull { it.graphQlId == key }?.rateValue ?: 0f
        }

        fun fromMortgageData(mortgageData: GetListingDetailQuery.Mortgage?): RateResponseDomainModel {
            // A null entry in average_rates becomes a (null, null) pair, which fromRates later
            // drops.
            val commonRates: List<Pair<String?, Double?>>? = mortgageData?.average_rates?.map { rate ->
                rate?.loan_type?.loan_id to rate?.rate
            }
            // A missing mortgage object or tax rate gives a propertyTax of 0f.
            return fromRates(commonRates, mortgageData?.property_tax_rate?.toFloat() ?: 0f)
        }

        fun fromMortgageRateResponse(rateResponse: GetMortgageRateQuery.Mortgage_data): RateResponseDomainModel {
            val commonRates: List<Pair<String?, Double?>>? = rateResponse.average_rates?.map { rate ->
                rate?.loan_type?.loan_id to rate?.rate
            }
            return fromRates(commonRates, rateResponse.property_tax_rate?.toFloat() ?: 0f)
        }

        private fun fromRates(rates: List<Pair<String?, Double?>>?, propertyTax: Float): RateResponseDomainModel {
            // The local name shadows the parameter. From here on it holds the cleaned list, which
            // is never null.
            val rates = rates
                ?.mapNotNull { rate ->
                    val graphQlId = rate.first ?: return@mapNotNull null
                    val rateValue = rate.second ?: return@mapNotNull null
                    // Converts a fraction to a percentage. For example, a rate of 0.0675 becomes
                    // 6.75f. A pair is dropped if either its id or its rate is null.
                    CommonInterestRate(graphQlId, (rateValue * 100).toFloat())
                } ?: emptyList()
            return RateResponseDomainModel(
                averageRate30Year = findRate(rates, MortgageType.FIXED_30),
                averageRate30YearFha = findRate(rates, MortgageType.FIXED_30_FHA),
                averageRate30YearVa = findRate(rates, MortgageType.FIXED_30_VA),
                averageRate20Year = findRate(rates, MortgageType.FIXED_20),
                averageRate15Year = findRate(rates, MortgageType.FIXED_15),
                averageRate10Year = findRate(rates, MortgageType.FIXED_10),
                averageRate51Arm = findRate(rates, MortgageType.ARM_51),
                averageRate71Arm = findRate(rates, MortgageType.ARM_71),
                propertyTax = propertyTax
            )
        }

        /**
         * Holds one rate whose id and value are both non-null, ready for lookup by findRate.
         */
        private data class CommonInterestRate(
            val graphQlId: String,
            val rateValue: Float, // A percentage
        )
    }
}
