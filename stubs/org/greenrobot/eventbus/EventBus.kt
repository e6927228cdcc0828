// Stand-in for greenrobot EventBus (org.greenrobot:eventbus), which no registry here serves: the
// default bus hands each posted event to the @Subscribe methods of registered subscribers whose
// parameter type accepts it.
package org.greenrobot.eventbus

class EventBus {

    private val subscribers = mutableListOf<Any>()

    fun register(subscriber: Any) {
        synchronized(subscribers) { if (subscriber !in subscribers) subscribers.add(subscriber) }
    }

    fun unregister(subscriber: Any) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun post(event: Any) {
        val current = synchronized(subscribers) { subscribers.toList() }
        for (subscriber in current) {
            for (method in subscriber.javaClass.methods) {
                if (method.isAnnotationPresent(Subscribe::class.java) && method.parameterTypes.size == 1 &&
                    method.parameterTypes[0].isInstance(event)
                ) method.invoke(subscriber, event)
            }
        }
    }

    companion object {
        private val defaultInstance = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = defaultInstance
    }
}
