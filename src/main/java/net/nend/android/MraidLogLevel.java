package net.nend.android;

/**
 * Type of an MRAID log message.
 */
public enum MraidLogLevel {
    /**
     * The logger gets ERROR for console errors and LOG for every other level, warnings included.
     */
    LOG, ERROR
}
