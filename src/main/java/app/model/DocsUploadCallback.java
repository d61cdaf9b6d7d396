package app.model;

/**
 * The error a capture or config call reports: a numeric code (2 for an unreadable response, 12 for
 * a transport failure, otherwise the HTTP status) and its message.
 */
public class DocsUploadCallback {
    private final int errorCode;
    private final String errorMessage;

    public DocsUploadCallback(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
