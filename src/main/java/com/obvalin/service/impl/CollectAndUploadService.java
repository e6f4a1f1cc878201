/*
 * Holds, as one app-wide instance, a task queue and a two-thread pool for collection and upload
 * work; realease empties and drops the queue and stops the pool's running tasks.
 */
package com.obvalin.service.impl;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 采集和上传基础服务
 */
@EBean(scope = EBean.Scope.Singleton)
public class CollectAndUploadService {


    @RootContext
    Context context;

    public LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
    ExecutorService taskPool = Executors.newFixedThreadPool(2);


    /**
     * This is one-way: afterwards taskQueue is null and the shut-down pool rejects new tasks, so
     * neither may be used again.
     */
    public void realease() {
        if (null != taskQueue) {
            taskQueue.clear();
            taskQueue = null;
        }

        if (taskPool != null) {
            taskPool.shutdownNow();
        }
    }
}
