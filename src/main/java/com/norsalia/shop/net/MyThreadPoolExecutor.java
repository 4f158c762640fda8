/*
 * Adds nothing to ThreadPoolExecutor, because the constructor passes every argument straight
 * through. The order in which queued tasks run is therefore set entirely by the workQueue
 * supplied.
 */
package com.norsalia.shop.net;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池，任务可用 AbstractPriorityRunnable（配合 PriorityBlockingQueue 按优先级执行）
 */
public class MyThreadPoolExecutor extends ThreadPoolExecutor {

    public MyThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
