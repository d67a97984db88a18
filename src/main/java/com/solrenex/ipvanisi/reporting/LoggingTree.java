/*
 * Timber tree that writes info-level messages to an SLF4J logger and passes every log call,
 * unchanged, to the CrashReporter.
 */
package com.solrenex.ipvanisi.reporting;

import android.util.Log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingTree extends timber.log.Timber.Tree {

    private static final Logger logger = LoggerFactory.getLogger(LoggingTree.class);
    private final CrashReporter reporter;

    public LoggingTree(CrashReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Example: tag "Net" and message "up" give "[Net] up"; only the info branch uses this
        // string.
        String finalTag = tag != null ? "[" + tag + "] " + message : message;

        switch (priority) {
            case Log.INFO: logger.info(finalTag); break;
        }

        reporter.log(priority, tag, message, t);
    }
}
