/*
 * Abstract handler that holds a fixed priority and count set at construction. Subclasses implement
 * handle to act on a HandlerTarget.
 */
package app.ads.base;

import targets.HandlerTarget;

public abstract class ResultHandler {
    public ResultHandler(int priority, int count) {
        this.priority = priority;
        this.count = count;
    }

    public abstract void handle(HandlerTarget adProvider);

    public final int priority;
    public final int count;
} // abstract class ResultHandler
