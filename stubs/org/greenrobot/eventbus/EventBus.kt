// Stand-in for greenrobot EventBus (org.greenrobot:eventbus, not served): registered objects get
// each posted event in their @Subscribe methods whose parameter type accepts it; MAIN and
// MAIN_ORDERED subscribers are called on the main thread.
package org.greenrobot.eventbus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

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
                val call = Runnable { method.invoke(subscriber, event) }
                val onMain = Looper.myLooper() == Looper.getMainLooper()
                when {
                    mode == ThreadMode.MAIN && onMain -> call.run()
                    mode == ThreadMode.MAIN || mode == ThreadMode.MAIN_ORDERED ->
                        Handler(Looper.getMainLooper()).post(call)
                    else -> call.run()
                }
            }
        }
    }

    companion object {
        private val defaultInstance by lazy { EventBus() }

        @JvmStatic
        fun getDefault(): EventBus = defaultInstance
    }
}
