/*
 * Holds the licence key constant, null here, that InAppPurchaseDialog passes to BillingManager.
 */
package app.purchase;

public class BillingConfig {
    public static final String licenceKey = null;
}
