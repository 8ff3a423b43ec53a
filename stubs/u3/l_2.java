// Stand-in for the Google Mobile Ads SDK (not served): listener of a reward the user earned.
package u3;

public interface l_2 {
    void c(m4.b_2 rewardItem);
}
