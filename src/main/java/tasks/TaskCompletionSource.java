/*
 * Owns one Task and completes it with a result or an exception. It sets the fields under the
 * task's lock and notifies the TaskNotifier after the lock is released.
 */
package tasks;

import apiclient.ApiException;
import app.render.Task;
import checks.Preconditions;
import notifier.TaskNotifier;

public final class TaskCompletionSource {

    public final Task task;

    /**
     * The lock and dispatcher are set before the task is exposed because every setter uses both.
     */
    public TaskCompletionSource() {
        Task task = new Task();
        task.lock = new Object();
        task.dispatcher = new TaskNotifier();
        this.task = task;
    }

    public final void setFailure(ApiException exception) {
        Task task = this.task;
        task.getClass();
        synchronized (task.lock) {
            // setFailure and setResult go through ensureNotComplete, while setException simply
            // returns when the task is already complete.
            task.ensureNotComplete();
            task.complete = true;
            task.exception = exception;
        }
        ((TaskNotifier) task.dispatcher).notifyComplete(task);
    }

    public final void setResult(Object obj) {
        Task task = this.task;
        synchronized (task.lock) {
            task.ensureNotComplete();
            task.complete = true;
            task.result = obj;
        }
        ((TaskNotifier) task.dispatcher).notifyComplete(task);
    }

    public final void setException(Exception exc) {
        Task task = this.task;
        task.getClass();
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            // An already complete task makes this call do nothing: the exception is not replaced
            // and no second notification is sent.
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exc;
        }
        ((TaskNotifier) task.dispatcher).notifyComplete(task);
    }
}
