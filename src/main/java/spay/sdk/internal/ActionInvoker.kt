/*
 * Adapts a TimeoutController so that calling this function object runs its onFinish action.
 */
package spay.sdk.internal

internal class ActionInvoker(private val viewModel: TimeoutController) : Function0<Unit> {

    override fun invoke() {
        viewModel.onFinish.invoke()
    }
}
