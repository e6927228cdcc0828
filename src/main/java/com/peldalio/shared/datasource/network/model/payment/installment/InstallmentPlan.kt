/*
 * Maps installment plans from two network shapes, a plans response and payment information, into
 * InstallmentPlan items whose per-month amount is an AmountData. Both functions map the same way:
 * they copy the plan fields, join the amount and currency into display text, parse the amount as a
 * number, and attach the issuer code from the enclosing object.
 */
package com.peldalio.shared.datasource.network.model.payment.installment

import com.peldalio.shared.datasource.network.model.payment.PaymentInformation

fun InstallmentPlansResponse.getInstallmentPlans(currency: String?): List<InstallmentPlan> {
    // issuerCode comes from the response-level provider fields, so every plan gets the same value.
    // For example, amountPerMonth "150.5" with currency "EGP" gives value "150.5 EGP" and
    // formatted 150.5. Non-numeric text gives a null formatted.
    val installmentPlans = data?.plans?.map { plan ->
        InstallmentPlan(
            installmentId = plan.id,
            installmentValue = plan.installmentPeriod,
            interestRate = plan.interestRate,
            amountPerMonth = AmountData(
                value = "${plan.amountPerMonth} ${currency ?: ""}",
                formatted = plan.amountPerMonth?.toDoubleOrNull(),
                currency = currency ?: "",
            ),
            upfrontFees = plan.upfrontFees,
            issuerCode = data.providerRelatedFields?.issuerCode
        )
    }
    // A missing data block or plans list gives an empty list instead of null, so callers can
    // iterate without null checks.
    return installmentPlans ?: emptyList()
}

fun PaymentInformation.getInstallmentPlans(): List<InstallmentPlan> {
    // Currency comes from intent.amountCurrency and falls back to an empty string when intent or
    // the currency is null. issuerCode is read from actionData, so every plan gets the same value.
    val installmentPlans = actionData?.plans?.map { plan ->
        InstallmentPlan(
            installmentId = plan.id,
            installmentValue = plan.installmentPeriod,
            interestRate = plan.interestRate,
            amountPerMonth = AmountData(
                value = "${plan.amountPerMonth} ${intent?.amountCurrency ?: ""}",
                formatted = plan.amountPerMonth?.toDoubleOrNull(),
                currency = intent?.amountCurrency ?: "",
            ),
            upfrontFees = plan.upfrontFees,
            issuerCode = actionData.providerRelatedFields?.issuerCode
        )
    }
    return installmentPlans ?: emptyList()
}
