/*
 * A Runnable whose natural order puts higher priority first; run only calls doSth.
 */
package com.norsalia.shop.net;

/**
 * 带优先级的任务，priority 大的排在前面；子类在 doSth 中写要做的事
 */
public abstract class AbstractPriorityRunnable implements Runnable, Comparable<AbstractPriorityRunnable> {
    private final int priority;

    public AbstractPriorityRunnable(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(AbstractPriorityRunnable other) {
        // The arguments are swapped to get descending order. For priority 5 against 2, the result
        // is negative, so 5 sorts first.
        return Integer.compare(other.priority, priority);
    }

    @Override
    public void run() {
        doSth();
    }

    public abstract void doSth();
}
