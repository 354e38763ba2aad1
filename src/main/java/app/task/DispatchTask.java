/*
 * Runnable that, when run, passes its stored TaskItem to its TaskHandler's handle method. Mode 0
 * and every other mode value make the same call.
 */
package app.task;

import P7.TaskItem;

import S6.TaskHandler;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final TaskHandler handler;
    public final TaskItem item;

    /**
     * Arguments arrive as handler, item, mode, although the fields declare mode first.
     */
    public DispatchTask(TaskHandler taskHandler, TaskItem taskItem, int i) {
        this.mode = i;
        this.handler = taskHandler;
        this.item = taskItem;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TaskHandler taskHandler = this.handler;
                TaskItem taskItem = this.item;
                taskHandler.handle(taskItem);
                return;
            default:
                taskHandler = this.handler;
                taskItem = this.item;
                taskHandler.handle(taskItem);
                return;
        }
    }
}
