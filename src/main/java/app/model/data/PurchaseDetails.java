/*
 * Write-only holder: each setter stores its value as given, and this class has no getter to read
 * them back.
 */
package app.model.data;

/**
 * A stored purchase: its price and currency as the store showed them, and the store's signed JSON.
 */
public class PurchaseDetails {
    /**
     * Kept as the display text rather than a number, so this class does no arithmetic on prices.
     */
    private String price;
    private String currencyCode;
    private String signature;
    private String purchaseJson;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPurchaseJson(String purchaseJson) {
        this.purchaseJson = purchaseJson;
    }
}
