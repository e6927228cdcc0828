package comments

import com.talravia.dalvivio.features.main_app.details.domain.data_interfaces.CommentsRepository

/**
 * Repository built with a kind number; [target] holds the service of that kind.
 */
class CommentsRemoteRepository(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : CommentsRepository {

    // -------- Comments repository --------
    // Kind 17: target is the CommentsApiService that the comment coroutines call.
}
