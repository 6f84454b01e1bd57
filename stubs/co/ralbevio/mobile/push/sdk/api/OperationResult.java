/*
 * Stand-in for the push SDK's operation result (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api;

public class OperationResult {
    private final boolean success;
    private final String message;

    public OperationResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() { return success; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "OperationResult{success=" + success + ", message=" + message + "}";
    }
}
