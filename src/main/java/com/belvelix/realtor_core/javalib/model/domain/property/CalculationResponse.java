/*
 * Holds one mortgage calculation result and a ready-made sample of it. The nested
 * CalculateMortgage carries eleven nullable Float amounts. Its writers are static, package-private
 * methods that take the target instance, while its readers are public getters, so code outside
 * this package can read the amounts but cannot set them. The static initializer builds MOCK once,
 * when the class is first initialized: it creates an empty CalculateMortgage and fills every field
 * through those static writers.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

public class CalculationResponse implements Serializable {
    /**
     * This field is public and not final, so callers may replace it or set it to null; if it is
     * null, any getter call made through it throws NullPointerException.
     */
    public CalculateMortgage mortgage;

    /**
     * MOCK is one instance shared by the whole process. Because its mortgage field is assignable,
     * a change made by one user of MOCK is seen by every other user.
     */
    public static final CalculationResponse MOCK;

    static {
        MOCK = new CalculationResponse();
        MOCK.mortgage = new CalculateMortgage();

        // Each amount is set on its own and none is computed from another. For example, the total
        // payment of 1000 is not the sum of the 5000 monthly payment and the four 100-valued
        // monthly items.
        CalculateMortgage.setLoanAmount(MOCK.mortgage, 100000f);
        CalculateMortgage.setRate(MOCK.mortgage, .13f);
        CalculateMortgage.setTerm(MOCK.mortgage, 20f);
        CalculateMortgage.setMonthlyPayment(MOCK.mortgage, 5000f);
        CalculateMortgage.setPrincipalAndInterest(MOCK.mortgage, 10000f);
        CalculateMortgage.setMonthlyPropertyTaxes(MOCK.mortgage, 100f);
        CalculateMortgage.setMonthlyHomeInsurance(MOCK.mortgage, 100f);
        CalculateMortgage.setHoaFees(MOCK.mortgage, 100f);
        CalculateMortgage.setMonthlyMortgageInsurance(MOCK.mortgage, 100f);
        CalculateMortgage.setTotalPayment(MOCK.mortgage, 1000f);
        CalculateMortgage.setDownPayment(MOCK.mortgage, 10000f);
    }

    /**
     * A plain holder of amounts that does no calculation. A field that was never set stays null
     * and its getter returns that null unchanged, so callers must check before unboxing to float.
     */
    public static class CalculateMortgage implements Serializable {
        private Float loan_amount;
        private Float rate;
        private Float term;
        private Float monthly_payment;
        private Float principal_and_interest;
        private Float monthly_property_taxes;
        private Float monthly_home_insurance;
        private Float hoa_fees;
        private Float monthly_mortgage_insurance;
        private Float total_payment;
        private Float down_payment;

        /**
         * These writers are static rather than instance setters, so the caller passes the target
         * object explicitly. Package-private access limits writing to classes in this package.
         */
        static void setLoanAmount(CalculateMortgage mortgage, Float loan_amount) {
            mortgage.loan_amount = loan_amount;
        }

        static void setRate(CalculateMortgage mortgage, Float rate) {
            mortgage.rate = rate;
        }

        static void setTerm(CalculateMortgage mortgage, Float term) {
            mortgage.term = term;
        }

        static void setMonthlyPayment(CalculateMortgage mortgage, Float monthly_payment) {
            mortgage.monthly_payment = monthly_payment;
        }

        static void setPrincipalAndInterest(CalculateMortgage mortgage, Float principal_and_interest) {
            mortgage.principal_and_interest = principal_and_interest;
        }

        static void setMonthlyPropertyTaxes(CalculateMortgage mortgage, Float monthly_property_taxes) {
            mortgage.monthly_property_taxes = monthly_property_taxes;
        }

        static void setMonthlyHomeInsurance(CalculateMortgage mortgage, Float monthly_home_insurance) {
            mortgage.monthly_home_insurance = monthly_home_insurance;
        }

        static void setHoaFees(CalculateMortgage mortgage, Float hoa_fees) {
            mortgage.hoa_fees = hoa_fees;
        }

        static void setMonthlyMortgageInsurance(CalculateMortgage mortgage, Float monthly_mortgage_insurance) {
            mortgage.monthly_mortgage_insurance = monthly_mortgage_insurance;
        }

        static void setTotalPayment(CalculateMortgage mortgage, Float total_payment) {
            mortgage.total_payment = total_payment;
        }

        static void setDownPayment(CalculateMortgage mortgage, Float down_payment) {
            mortgage.down_payment = down_payment;
        }

        public Float getLoanAmount() {
            return loan_amount;
        }

        public Float getRate() {
            return rate;
        }

        public Float getTerm() {
            return term;
        }

        public Float getMonthlyPayment() {
            return monthly_payment;
        }

        public Float getPrincipalAndInterest() {
            return principal_and_interest;
        }

        public Float getMonthlyPropertyTaxes() {
            return monthly_property_taxes;
        }

        public Float getMonthlyHomeInsurance() {
            return monthly_home_insurance;
        }

        public Float getHoaFees() {
            return hoa_fees;
        }

        public Float getMonthlyMortgageInsurance() {
            return monthly_mortgage_insurance;
        }

        public Float getTotalPayment() {
            return total_payment;
        }

        public Float getDownPayment() {
            return down_payment;
        }
    }
}
