/*
 * Provides three shared function objects that do nothing when invoked, whatever their kind.
 */
package app.home.ui

class EmptyUnitLambda(
    private val kind: Int
) : Function0<Unit> {
    companion object {
        val Primary = EmptyUnitLambda(0)
        val Secondary = EmptyUnitLambda(1)
        val Tertiary = EmptyUnitLambda(2)
    }

    override fun invoke() {
        // no-op
    }

}
