/*
 * Android Handler whose message handling depends on a mode fixed at construction: mode 3 finishes
 * a p4.a_2 task carried in a p4.d_2, and every other mode uses Handler's default handling. For
 * what 1, the task's i flag picks one of two paths to its loader l. Both paths count down the
 * task's latch k in a finally block, so a thread waiting on it wakes even if the loader throws,
 * and both then set h to 3.
 */
package telemetry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {

    public TaskHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public TaskHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 1:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public TaskHandler(Looper looper, int mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    public void handleMessage(Message message) {
        switch (mode) {
            default:
                super.handleMessage(message);
                break;
            case 3:
                p4.d_2 result = (p4.d_2) message.obj;
                switch (message.what) {
                    default:
                        break;
                    case 1:
                        // hand the finished task to its loader, or report it cancelled
                        p4.a_2 task = result.a;
                        // Only the first element of b is handed to the loader.
                        Object data = result.b[0];
                        if (task.i.get()) {
                            CountDownLatch latch = task.k;
                            try {
                                p5.d_2 loader = task.l;
                                // Clears h only when it still refers to this task, so a task
                                // assigned to the loader later is left alone.
                                if (loader.h == task) {
                                    SystemClock.uptimeMillis();
                                    loader.h = null;
                                    loader.c();
                                }
                            } finally {
                                latch.countDown();
                            }
                        } else {
                            CountDownLatch latch = task.k;
                            try {
                                task.l.b(task, data);
                            } finally {
                                latch.countDown();
                            }
                        }
                        task.h = 3;
                        break;
                    // what 2, like any other unlisted value, changes nothing.
                    case 2:
                        break;
                }
                break;
        }
    }

    public final int mode;
}
