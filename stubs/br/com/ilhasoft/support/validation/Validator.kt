package br.com.ilhasoft.support.validation

import androidx.databinding.ViewDataBinding

/**
 * Stand-in for br.com.ilhasoft.support.validation.Validator (ilhasoft data-binding validation, not
 * served): a validator of the fields of a binding's layout; the app only builds it for the
 * splash binding and calls none of its checks.
 */
class Validator(val target: ViewDataBinding)
