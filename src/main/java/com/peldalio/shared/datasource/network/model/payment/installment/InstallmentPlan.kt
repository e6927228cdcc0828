package com.peldalio.shared.datasource.network.model.payment.installment

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation

/**
 * Maps each plan into an InstallmentPlan priced in the given currency. A null currency becomes an
 * empty currency string, leaving a trailing space in displayValue.
 */
fun InstallmentPlansResponse.getInstallmentPlans(currency: String?): List<InstallmentPlan> {
    // issuerCode comes from the response-level provider fields, so every plan gets the same value.
    // For example, amountPerMonth "150.5" with currency "EGP" gives displayValue "150.5 EGP" and
    // amountValue 150.5. Non-numeric text gives a null amountValue.
    val installmentPlans = data?.plans?.map { plan ->
        InstallmentPlan(
            installmentId = plan.id,
            installmentValue = plan.installmentPeriod,
            interestRate = plan.interestRate,
            amountPerMonth = AmountData(
                displayValue = "${plan.amountPerMonth} ${currency ?: ""}",
                amountValue = plan.amountPerMonth?.toDoubleOrNull(),
                amountCurrency = currency ?: "",
                perMonthFormattedText = null,
            ),
            upfrontFees = plan.upfrontFees,
            issuerCode = data.providerRelatedFields?.issuerCode
        )
    }
    // Missing data or plans yield an empty list, never null.
    return installmentPlans ?: emptyList()
}

fun PaymentInformation.getInstallmentPlans(): List<InstallmentPlan> {
    // Same mapping, with plans taken from actionData and the currency from intent.
    val installmentPlans = actionData?.plans?.map { plan ->
        InstallmentPlan(
            installmentId = plan.id,
            installmentValue = plan.installmentPeriod,
            interestRate = plan.interestRate,
            amountPerMonth = AmountData(
                displayValue = "${plan.amountPerMonth} ${intent?.amountCurrency ?: ""}",
                amountValue = plan.amountPerMonth?.toDoubleOrNull(),
                amountCurrency = intent?.amountCurrency ?: "",
                perMonthFormattedText = null,
            ),
            upfrontFees = plan.upfrontFees,
            issuerCode = actionData.providerRelatedFields?.issuerCode
        )
    }
    return installmentPlans ?: emptyList()
}
