package app.concurrent

import executors.ExecutorAdapter
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor

/**
 * A [ComponentFactory] that wraps the executor selected by [kind] in an [ExecutorAdapter].
 */
class ExecutorComponentFactory(private val kind: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Kinds 0, 1 and 2 select Background, Lightweight and Blocking. Any other value, including
        // negatives, falls through to UiThread.
        val executor: Executor = when (kind) {
            0 -> container.get(
                Qualified.qualified(
                    Background::class.java,
                    Executor::class.java
                )
            )

            1 -> container.get(
                Qualified.qualified(
                    Lightweight::class.java,
                    Executor::class.java
                )
            )

            2 -> container.get(
                Qualified.qualified(
                    Blocking::class.java,
                    Executor::class.java
                )
            )

            else -> container.get(
                Qualified.qualified(
                    UiThread::class.java,
                    Executor::class.java
                )
            )
        }
        // Each call to create builds a new adapter around the executor the container returns.
        return ExecutorAdapter(executor)
    }

    /**
     * These kinds must stay in step with the branches in create. A kind other than 0-2 yields the
     * UiThread executor.
     */
    companion object {
        /** [ComponentFactory] for the [Background] executor. */
        val BACKGROUND = ExecutorComponentFactory(0)

        /** [ComponentFactory] for the [Lightweight] executor. */
        val LIGHTWEIGHT = ExecutorComponentFactory(1)

        /** [ComponentFactory] for the [Blocking] executor. */
        val BLOCKING = ExecutorComponentFactory(2)

        /** [ComponentFactory] for the [UiThread] executor. */
        val UI_THREAD = ExecutorComponentFactory(3)
    }
}
