package app.flight.store

import app.providers.ProviderCollector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

suspend fun collectFlow(flow: FlightStore) {
    // Wait for the pending result before listening for updates
    (flow.settings.value as t8.q_2<*>).p()
    val data: Flow<Any?> = flow.countedFlow.getFlow()

    // Keep only the latest value while the collector is busy
    val dataFormat: Flow<Any?> = data.buffer(0, BufferOverflow.DROP_OLDEST)
    dataFormat.collect(ProviderCollector(service = flow, step = 4))
}
