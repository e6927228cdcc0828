/*
 * The only instances are the three held in the companion. LoadingLottie passes lottieFactory to
 * c_2.a, and because input is cast differently per kind, a wrong input type throws a
 * ClassCastException.
 */
package app.shorts.ui

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.h_2
import com.talravia.dalvivio.R
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambdas of the shorts screen, selected by [kind]:
 * 0 builds the looping Lottie loading view, 1 and 2 set the loading flag of [ShortsState].
 */
class ShortsLambda : Lambda<Any?>, Function1<Any?, Any?> {
    val kind: Int

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = input as Context
                val view = LottieAnimationView(context)
                view.setAnimation(R.raw.deal_loading)
                // A repeat count of -1 is Lottie's infinite repeat, so the loading animation loops
                // without end.
                view.setRepeatCount(-1)
                val playOption: h_2 = h_2.PLAY_OPTION
                view.n.add(playOption)
                view.h.j()
                view
            }

            1 -> {
                (input as ShortsState).copy(true)
            }

            else -> {
                (input as ShortsState).copy(false)
            }
        }
    }

    companion object {
        val lottieFactory = ShortsLambda(1, 0)
        val setLoadingState = ShortsLambda(1, 1)
        val setIdleState = ShortsLambda(1, 2)
    }
}
