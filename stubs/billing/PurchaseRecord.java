// Stand-in for an in-app billing library's purchase details (not rebuilt): handed to onProductPurchased, which no purchase reaches here.
package billing;

public class PurchaseRecord {
}
