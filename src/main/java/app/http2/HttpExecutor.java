/*
 * Runs GET requests on one shared thread pool. get checks the context and request, wraps them in
 * an HttpTask stamped with a rising sequence number, and hands it to the executor. The queue is a
 * PriorityBlockingQueue, so waiting tasks are taken in HttpTask's compareTo order, not arrival
 * order. If validation or submission throws, the error is logged and passed to the handler's
 * handleFailure, and null is returned instead of a task.
 */
package app.http2;

import android.content.Context;
import android.text.TextUtils;

import app.util.Logger;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpExecutor {
    private static final AtomicInteger sequence;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Eight threads unless the device has more than 16 processors, then half of them; for example,
     * 24 CPUs gives 12 and 16 CPUs gives 8.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT > 16 ? CPU_COUNT / 2 : 8;
    private static final ThreadFactory threadFactory;
    private static final HttpExecutor instance;
    private static final ThreadPoolExecutor executor;

    static {
        sequence = new AtomicInteger();
        threadFactory = new HttpThreadFactory();
        instance = new HttpExecutor();
        // Core and maximum sizes are equal and the priority queue is unbounded, so the pool never
        // adds threads beyond the core count; extra tasks wait in the queue.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue(), threadFactory);
        // Lets idle core threads end after the 60-second keep-alive, so the pool can shrink to
        // zero threads when unused.
        executor.allowCoreThreadTimeOut(true);
    }

    private HttpExecutor() {
    }

    public static HttpExecutor getInstance() {
        return instance;
    }

    private HttpTask submit(HttpMethod method, Context context, HttpRequest paramDTO, ResponseHandler responseHandler) {
        // incrementAndGet gives each task a distinct, increasing number that breaks priority ties
        // in submission order.
        HttpTask task = new HttpTask(method, context, paramDTO, sequence.incrementAndGet(), responseHandler);
        executor.execute(task);
        return task;
    }

    private void checkArguments(Context context, HttpRequest paramDTO) {
        if (context == null) {
            throw new IllegalArgumentException("Invalid context argument");
        } else if (paramDTO == null || TextUtils.isEmpty(paramDTO.url)) {
            throw new IllegalArgumentException("paramDTO can't be null or paramDTO.url can't be empty");
        }
    }

    public HttpTask get(Context context, HttpRequest paramDTO, ResponseHandler responseHandler) {
        HttpTask result = null;
        try {
            checkArguments(context, paramDTO);
            result = submit(HttpMethod.GET, context, paramDTO, responseHandler);
        } catch (Exception e) {
            Logger.error("PASSPORT", "get ex=" + e.getMessage());
            if (responseHandler != null) {
                // handleFailure calls onFailure directly on the calling thread, not through the
                // Looper.
                responseHandler.handleFailure(e, e.getMessage());
            }
        }
        return result;
    }
}
