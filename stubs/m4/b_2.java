// Stand-in for the Google Mobile Ads SDK (not served): the reward a rewarded ad grants.
package m4;

public final class b_2 {
    public final String type;
    public final int amount;

    public b_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
