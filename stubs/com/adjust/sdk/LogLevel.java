// Stand-in for the Adjust SDK's LogLevel (an attribution service).
package com.adjust.sdk;

public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
