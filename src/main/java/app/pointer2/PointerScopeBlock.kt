/*
 * Runs the node's pointerInputHandler on the node itself, suspending until the handler returns.
 */
package app.pointer2

class PointerScopeBlock(val node: PointerHandlerNode) {
    suspend fun start() {
        node.pointerInputHandler.invoke(node)
    }
}
