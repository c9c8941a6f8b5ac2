/*
 * Holds one static SharedLock that any code can reach through the class.
 */
package tasks;

import locks.SharedLock;

public abstract class TaskConstants {
    public static final SharedLock lock = new SharedLock();
}
