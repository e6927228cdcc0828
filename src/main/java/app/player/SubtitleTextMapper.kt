package app.player

class SubtitleTextMapper(private val owner: DalvivioPlayerView, private val kind: Int) :
    (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (kind) {
            0 -> {
                // A true value leaves the player untouched. Only false triggers the player calls.
                if (it as Boolean) {

                } else {
                    owner.player.z0()
                    owner.player.l()
                    owner.player.M(true)
                }
                return Unit
            }
            // Each kind maps its input key to display text. When itemQueue is null, an empty
            // string is returned.
            1 -> owner.itemQueue?.formatText(it as String) ?: ""
            2 -> owner.itemQueue?.qualityText(it as String) ?: ""
            // Kinds 3 and the default repeat kinds 1 and 2.
            3 -> {
                val key = it as String
                owner.itemQueue?.formatText(key) ?: ""
            }
            else -> {
                val key = it as String
                owner.itemQueue?.qualityText(key) ?: ""
            }
        }
    }
}
