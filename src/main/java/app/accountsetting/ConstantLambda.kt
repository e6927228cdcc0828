/*
 * Returns a fixed value chosen by variant: 0 and 1 give Unit, 2 to 4 give the first, second and
 * third effects, and any other value gives ShowDeleteDialogEffect; the companion keeps one shared
 * instance for each variant from 0 to 5.
 */
package app.accountsetting

class ConstantLambda(val variant: Int) : () -> Any? {
    override fun invoke() = when (variant) {
        0 -> Unit
        1 -> Unit
        2 -> FirstEffect
        3 -> SecondEffect
        4 -> ThirdEffect
        else -> ShowDeleteDialogEffect
    }

    companion object {
        val unitLambda   = ConstantLambda(0)
        val unitLambdaAlt = ConstantLambda(1)
        val nullaryOne   = ConstantLambda(2)
        val nullaryTwo   = ConstantLambda(3)
        val nullaryThree = ConstantLambda(4)
        val nullaryFour  = ConstantLambda(5)
    }
}
