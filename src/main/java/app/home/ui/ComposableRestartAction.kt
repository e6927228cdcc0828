/*
 * Wraps four stored values into a composable lambda that, when invoked, draws
 * MailIconComposables.MailIconButton with them in constructor order.
 */
package app.home.ui

import androidx.compose.runtime.Composable

internal class ComposableRestartAction(
    private val onLoadMore: Int,
    private val level: Int,
    private val view: () -> Unit,
    private val onReloadPage: () -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MailIconComposables.MailIconButton(onLoadMore, level, view, onReloadPage)
    }
}
