/*
 * Pairs a data source with the sink its fetched data goes to, guarded by a single-permit
 * semaphore.
 */
package app.dispatch;

import java.util.concurrent.Semaphore;

import layers.ResultSink;

/** A load that hands its data to a sink, one at a time. */
public final class LoaderJob {
    /** Where the data comes from. */
    public interface DataSource {
        Object fetch();
    }

    /**
     * One permit, so while one caller holds it, other acquire calls block until it is released.
     */
    public final Semaphore semaphore = new Semaphore(1);
    public final DataSource dataSource;
    /**
     * Not final, so the sink can be replaced after construction.
     */
    public ResultSink resultSink;

    public LoaderJob(DataSource dataSource, ResultSink resultSink) {
        this.dataSource = dataSource;
        this.resultSink = resultSink;
    }
}
