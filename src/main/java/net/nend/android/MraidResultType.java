package net.nend.android;

/**
 * Type of a result that MraidActivity sends to the launcher.
 */
public enum MraidResultType {
    /**
     * Its name is also the Bundle key that carries the console message text.
     */
    LOGGING
}
