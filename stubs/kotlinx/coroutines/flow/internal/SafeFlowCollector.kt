// Stand-in for kotlinx.coroutines' internal SafeCollector: a collector bound to the context of the
// collect call, which refuses emissions from another context or after it is released.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SafeFlowCollector(private val collector: FlowCollector<Any?>, private val collectContext: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after its collect call ended" }
        val context = currentCoroutineContext()
        context.ensureActive()
        // Only the Job is compared here, while SafeCollector in kotlinx.coroutines also rejects a
        // changed dispatcher.
        check(context[Job] === collectContext[Job]) { "Flow emitted from another coroutine than the one collecting it" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
