/*
 * Routes Runnables to one of three single-thread pools or to the main thread's Looper. Each pool
 * has core and maximum size 1 and an unbounded LinkedBlockingQueue. Tasks on one pool therefore
 * run one at a time in submission order, while the three pools run independently of each other.
 * Only the gestures pool refuses work: it throws once more than maxQueueSize tasks are already
 * waiting.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor pools for different tasks.
 */
public final class TaskExecutor {

    private final static ThreadPoolExecutor gesturesExecutor;
    private final static ThreadPoolExecutor pongExecutor;
    private final static ThreadPoolExecutor dataExecutor;
    /**
     * Counts tasks waiting in the queue, not the one running. The check uses >, so with 10 already
     * queued, 10 > 10 is false and an eleventh is queued. The next call sees 11 and throws.
     */
    private static int maxQueueSize = 10;

    static {
        gesturesExecutor = new ThreadPoolExecutor(
                1,
                1,
                20,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        pongExecutor = new ThreadPoolExecutor(
                1,
                1,
                20,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());

        dataExecutor = new ThreadPoolExecutor(
                1,
                1,
                20,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * PONG and GET_DATA have no queue limit, so execute does not reject work on them because of
     * queue length.
     */
    public static void execute(Runnable runnable, ExecutionThread selectedExecutor) throws Exception {
        switch (selectedExecutor) {
            case GESTURES:
                if (gesturesExecutor.getQueue().size() > maxQueueSize) {
                    throw new RuntimeException("Can't execute task, exceed max queue size of " + maxQueueSize);
                }

                gesturesExecutor.execute(runnable);
                break;
            case PONG:
                pongExecutor.execute(runnable);
                break;
            case GET_DATA:
                dataExecutor.execute(runnable);
                break;
            case MAIN_THREAD:
                // A new Handler on the main Looper is made for each call. The runnable runs later
                // on the UI thread, never inline, even when execute is called from that thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(runnable);
                break;
        }
    }

    public enum ExecutionThread {
        GESTURES,
        PONG,
        MAIN_THREAD,
        GET_DATA
    }
}
