// Stand-in for the Google Mobile Ads SDK (not served): an ad error (a full-screen ad that failed to show).
package u3;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
