/*
 * Carries the details of a purchase: a product sku, type, reference id and type, and a receipt.
 * Only the receipt has a getter.
 */
package app.purchase;

@SuppressWarnings(value = {"unused"})
public class PurchaseInfo {
    private final String sku;
    private final String purchaseType;
    private final String referenceId;
    private final String referenceType;

    private String receipt;

    // The parameter order differs from the field order: the token comes second and is stored as
    // receipt.
    public PurchaseInfo(String sku, String purchaseToken, String purchaseType,
                        String referenceId, String referenceType) {
        this.sku = sku;
        this.receipt = purchaseToken;
        this.purchaseType = purchaseType;
        this.referenceId = referenceId;
        this.referenceType = referenceType;
    }

    public String getReceipt() {
        return receipt;
    }
}
