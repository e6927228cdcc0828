package org.greenrobot.eventbus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

/**
 * Stand-in for greenrobot's EventBus (not served): subscribers register themselves, and each
 * posted event is handed to every registered method annotated with [Subscribe] whose single
 * parameter accepts the event; [ThreadMode.MAIN] methods run on the main thread.
 */
class EventBus {
    private val subscribers = LinkedHashMap<Any, List<Method>>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers[subscriber] = subscriber.javaClass.methods.filter {
            it.isAnnotationPresent(Subscribe::class.java) && it.parameterTypes.size == 1
        }
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    @Synchronized
    fun isRegistered(subscriber: Any): Boolean = subscribers.containsKey(subscriber)

    fun post(event: Any) {
        val targets = synchronized(this) { subscribers.entries.map { it.key to it.value } }
        for ((subscriber, methods) in targets) {
            for (method in methods) {
                if (!method.parameterTypes[0].isInstance(event)) continue
                val mode = method.getAnnotation(Subscribe::class.java)!!.threadMode
                if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post { method.invoke(subscriber, event) }
                } else {
                    method.invoke(subscriber, event)
                }
            }
        }
    }

    companion object {
        private val defaultInstance by lazy { EventBus() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getDefault(): EventBus = defaultInstance
    }
}

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val threadMode: ThreadMode = ThreadMode.POSTING)

enum class ThreadMode { POSTING, MAIN }
