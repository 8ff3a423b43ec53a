// Stand-in for the Google Mobile Ads SDK (not served): the error of a failed ad load.
package u3;

public class i_2 extends a_2 {
    public i_2(int code, String message) {
        super(code, message);
    }
}
