// Stand-in (session-recording SDK core, not served): the recorder's task scheduler, which runs a task of a
// kind once after a delay, or again and again at a period. The recording core hands it in.
package com.soltefen.mobile.tasks;

import com.soltefen.mobile.exceptions.TaskException;

public interface TaskScheduler {
    enum TaskType {
        StartScreen, Service, ProfileCpu, ProfileMemory
    }

    void schedule(Runnable task, TaskType type, boolean replace, long delayMs);

    void schedule(Runnable task, TaskType type, long delayMs, long periodMs) throws TaskException;

    void cancel(TaskType type);
}
