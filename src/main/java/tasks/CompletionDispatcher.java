/*
 * Pairs one listener with an executor and, given a finished Task, posts a DispatchTask to that
 * executor when the listener's kind calls for it. The constructor overload picks the kind:
 * OnCompleteListener gives 0, SuccessListener 1 and FailureListener 2.
 */
package tasks;

import app.render.Task;
import callbacks.FailureListener;
import dispatch.DispatchTask;
import listeners.SuccessListener;

import java.util.concurrent.Executor;

public final class CompletionDispatcher {

    /**
     * Typed as Object because it holds any of the three listener types, and kind tells which one
     * it is.
     */
    public final Object listener;
    public final int kind;
    /**
     * A new lock for each dispatcher, taken briefly before each post.
     */
    public final Object lock;
    public final Executor executor;

    public CompletionDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public CompletionDispatcher(Executor executor, SuccessListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CompletionDispatcher(Executor executor, FailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Example: a failed task given to a kind-1 dispatcher returns without posting, while a kind-2
     * dispatcher posts a DispatchTask with code 6.
     */
    public final void dispatch(Task task) {
        switch (kind) {
            case 0:
                synchronized (lock) {
                }
                executor.execute(new DispatchTask(4, this, task, false));
                return;
            case 1:
                // Kind 1 posts only when the task succeeded, kind 2 only when it did not, and
                // kind 0 always posts.
                if (!task.isSuccessful()) {
                    return;
                }
                synchronized (lock) {
                }
                executor.execute(new DispatchTask(5, this, task, false));
                return;
            default:
                if (!task.isSuccessful()) {
                    synchronized (lock) {
                    }
                    executor.execute(new DispatchTask(6, this, task, false));
                    return;
                }
                return;
        }
    }
}
