package com.talravia.dalvivio.commons

/**
 * Helper class to help us identify the state of our actions through UI.
 */
class StateHolder constructor(
    val state: STATE = STATE.STOP_LOADING, private val errorMessage: String? = null) {

    /**
     * Any error message is carried beside the state rather than as a state of its own.
     */
    enum class STATE{
        SUCCESS,
        LOADING,
        STOP_LOADING
    }

    fun getErrorMessage(): String? {
        return errorMessage
    }
}
