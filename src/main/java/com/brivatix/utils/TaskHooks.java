package com.brivatix.utils;

/**
 * 上报任务结束时的钩子：记下结束的上报任务数。
 */
public final class TaskHooks {
    public static volatile int finishedTasks;

    public static void onTaskResult() {
        finishedTasks++;
    }
}
