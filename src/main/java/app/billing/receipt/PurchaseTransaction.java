/*
 * Plain record of one purchase, serialised by TransactionStore through Gson. Its validity is only
 * the verified flag, which is false until a server answer sets it.
 */
package app.billing.receipt;

import app.model.store.ContentItem;

/**
 * A purchase kept by its token: the product bought, its url, and whether the server verified it.
 */
public class PurchaseTransaction {
    public String token;
    public ContentItem item;
    public String url;
    public boolean verified;

    public PurchaseTransaction(String token, ContentItem item) {
        this.token = token;
        this.item = item;
        this.url = item.getUrl();
    }

    public boolean isValid() {
        return verified;
    }
}
