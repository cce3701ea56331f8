package net.nend.android;

/**
 * Type of an MRAID log message.
 */
public enum g_2 {
    LOG, ERROR
}
