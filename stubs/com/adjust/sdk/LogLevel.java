// Stand-in for the Adjust SDK's log levels (attribution service, not served).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, INFO
}
