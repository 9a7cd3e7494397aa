package com.altavo.pingce.net.http;

/**
 * A failed API call: the server's code and message, or -1 / the HTTP status for a transport
 * failure. The tag tells which of the two it was.
 */
public class ApiError extends RuntimeException {
    private final int code;
    private final String tag;

    public ApiError(int code, String message, String tag) {
        super(message);
        this.code = code;
        this.tag = tag;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
