/*
 * Maps any state to a loading copy of the captured state and ignores its argument.
 */
package verification.cancel.compose

class SetStateTrueLambda(val state: VerifyCancelState): Function1<VerifyCancelState, VerifyCancelState> {
    override fun invoke(it: VerifyCancelState): VerifyCancelState {
        return state.withLoading(true)
    }
}
