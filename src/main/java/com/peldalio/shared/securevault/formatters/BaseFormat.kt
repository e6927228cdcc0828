package com.peldalio.shared.securevault.formatters

/**
 * A base formatter that allows for chaining of multiple formatters.
 *
 * This class maintains a reference to the next formatter in the chain, enabling the implementation of composite `TextFormatter` functionality.
 *
 * @property nextFormatter The next [TextFormatter] in the chain, if available.
 */
open class BaseFormat : TextFormatter {
    /**
     * Null ends the chain; each link then returns its own input unchanged.
     */
    private var nextFormatter: TextFormatter? = null

    override fun format(text: String): String {
        return nextFormatter?.format(text) ?: text
    }

    /**
     * Subclasses that override only format() still forward removeFormat() down the chain through
     * this default.
     */
    override fun removeFormat(text: String): String {
        return nextFormatter?.removeFormat(text) ?: text
    }

    fun getNextFormatter(): TextFormatter? = nextFormatter

    /**
     * Sets the next formatter in the chain.
     *
     * @param formatter The next [TextFormatter] to be applied in the chain.
     */
    fun setNextFormatter(formatter: TextFormatter) {
        // Setting a formatter replaces any earlier one, so a chain is built one link at a time.
        nextFormatter = formatter
    }
}
