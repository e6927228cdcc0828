/*
 * Reducer that ignores its argument and returns a fresh state with only loading set: variant 0
 * gives CommentsState, any other ContentDetailsState, so earlier comments or content are dropped.
 */
package comments

class SetStateReducer(private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> commentsLoading()
            else -> contentLoading()
        }
    }

    fun commentsLoading(): CommentsState {
        return CommentsState(loading = true)
    }

    fun contentLoading(): ContentDetailsState {
        return ContentDetailsState(loading = true)
    }

    companion object {
        val SetCommentsLoading = SetStateReducer(0)
        val SetContentLoading = SetStateReducer(1)
    }
}
