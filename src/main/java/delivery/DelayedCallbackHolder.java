/*
 * Splits a raw map entry into its key and value and passes both to the pipeline entry's deliver,
 * in that order.
 */
package delivery;

import java.util.Map;

import pipeline.PipelineEntry;

/** Delivers one entry's value to its pipeline entry. */
public final class DelayedCallbackHolder {
    public void dispatch(PipelineEntry entry, Map.Entry value) {
        entry.deliver(value.getKey(), value.getValue());
    }
}
