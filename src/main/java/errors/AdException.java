package errors;

import vast.ErrorCode;

/**
 * Thrown when an ad cannot be built; keeps the error code and the impression URL to report it to.
 */
public class AdException extends Exception {

    public final ErrorCode code;
    public final String impressionUrl;

    public AdException(ErrorCode code, String impressionUrl) {
        // The message is the code's name, so a log shows which ErrorCode was thrown.
        super(code.toString());
        this.code = code;
        this.impressionUrl = impressionUrl;
    }
}
