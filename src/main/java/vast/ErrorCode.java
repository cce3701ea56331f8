package vast;

/**
 * Result of reading VAST markup, with its VAST error number (0 when there is no error).
 */
public enum ErrorCode {
    /**
     * VastResponse sets NONE only after reading every field; the other codes end parsing early.
     */
    NONE(0), XML_PARSE_ERROR(100), NO_AD(303);

    public final int vastCode;

    ErrorCode(int vastCode) {
        this.vastCode = vastCode;
    }
}
