// Stand-in for the TaskScheduler library (not served by any Maven registry): runs tasks on a
// shared pool of background threads.
package com.silencedut.taskscheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
