package stubserver;

/**
 * A refused call: answered as BaseAck code 0 with this resultCode and message.
 */
public class ApiError extends RuntimeException {

    final String resultCode;

    public ApiError(String resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }
}
