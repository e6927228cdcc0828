// Stand-in for greenrobot EventBus's ThreadMode (org.greenrobot:eventbus, not served): the thread
// a subscriber method is called on.
package org.greenrobot.eventbus

enum class ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
