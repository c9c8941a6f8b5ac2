/*
 * Callback that receives a Task, which CompletionDispatcher accepts as kind 0.
 */
package tasks;

import app.render.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
