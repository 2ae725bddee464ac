package kotlinx.coroutines.flow.internal

// Collects the operator's upstream flow into the collector it is invoked with.
internal class ChannelFlowOperatorCollectWithContextUndispatched2(
    private val owner: ChannelFlowOperator<*, *>
) : suspend (g6.d_2<*>) -> Unit {
    /**
     * Assumes owner is also an h6.d_2; otherwise the cast throws.
     */
    override suspend fun invoke(value: g6.d_2<*>) {
        (owner as h6.d_2<*>).k.b(value)
    }
}
