/*
 * When a scope's class matches one recorded by InteractionRecorder, wraps that scope's pointer
 * input modifier between two linked PairedObserverModifiers. The injector reads the modifier, view
 * and pointer id from the scope and writes the wrapped chain back. Reading CombinedModifier's
 * outer field by reflection stops a scope from being wrapped twice.
 */
package app.pointer

import app.recording.TargetElementHolder

import android.support.v4.media.session.b_2

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

import com.talravia.dalvivio.R

import java.lang.reflect.Field

class PointerObserverConsumer(
    private val observerId: String,
    private val targetPositionInList: Int?
) : ModifierLocalConsumer {

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        if (
            scope.javaClass == InteractionRecorder.primaryScopeClass ||
            scope.javaClass == InteractionRecorder.secondaryScopeClass) {
            InteractionRecorder.reflectionInterface?.let { injector ->
                val pointerInputModifier = injector.d(scope)
                // Skip modifiers that already start with a paired observer.
                if (pointerInputModifier is CombinedModifier) {
                    val modifier = b_2.v(pointerInputModifier, outerField) as Modifier
                    if (modifier is PairedObserverModifier) {
                        return
                    }
                }
                val view = injector.c(scope)
                // Each view gets one holder, created and tagged on first use, so every observer on
                // that view writes to the same holder.
                val targetElement = view.getTag(R.id.pointer_observer) as? TargetElementHolder
                    ?: TargetElementHolder().apply { view.setTag(R.id.pointer_observer, this) }

                val pointerId = injector.a(scope)

                val upObserver =
                    PairedObserverModifier(targetElement, observerId, pointerId, targetPositionInList)
                val downObserver =
                    PairedObserverModifier(targetElement, observerId, pointerId, targetPositionInList)
                upObserver.setPairedObserver(downObserver)
                // Both links must be set before events arrive, because PairedObserverNode reads
                // the pair through a lateinit property.
                downObserver.setPairedObserver(upObserver)

                // The chain places the original modifier between upObserver and downObserver, so
                // the pair can compare pressed state on either side of it.
                injector.b(scope, CombinedModifier(upObserver, CombinedModifier(pointerInputModifier, downObserver)))
            }
        }
    }

    companion object {
        val outerField: Field = CombinedModifier::class.java.getDeclaredField("outer")
    }
}
