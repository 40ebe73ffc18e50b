// Stand-in (session-recording SDK core, not served): the recorder's task scheduler, which runs a task of a
// kind after a delay. The recording core hands it in.
package com.soltefen.mobile.tasks;

public interface TaskScheduler {
    enum TaskType {
        StartScreen
    }

    void schedule(Runnable task, TaskType type, boolean replace, long delayMs);
}
