package com.selvavio.stu.log;

/**
 * One log output that TimberImpl hands each message to.
 */
public abstract class LogTree {
    public abstract void log(int priority, String tag, String message, Throwable t);
}
