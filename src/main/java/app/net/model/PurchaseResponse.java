/*
 * Result of a purchase request: a success flag, a message, the updated user and the list of
 * purchases. getPurchases and getFirstPurchase treat a missing list as empty, so callers need no
 * null check on them.
 */
package app.net.model;

import app.model.UserProfile;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class PurchaseResponse extends MessagesResponse {
    private String message;
    private boolean purchaseSuccess;
    private List<Purchase> purchases;
    private UserProfile user;

    public PurchaseResponse() {
        super();
    }

    public Optional<Purchase> getFirstPurchase() {
        // Gives the first purchase in list order, or an empty Optional when there is none;
        // findFirst throws if that first element is null.
        return (this.purchases == null ? Collections.<Purchase>emptyList() : this.purchases).stream().findFirst();
    }

    public String getMessage() {
        return this.message;
    }

    public List<Purchase> getPurchases() {
        return (this.purchases == null) ? Collections.emptyList() : this.purchases;
    }

    public j.a.t_2<UserProfile> getUser() {
        return j.a.t_2.h(this.user);
    }

    public boolean isPurchaseSuccess() {
        return this.purchaseSuccess;
    }

    /**
     * One purchased item with its SKU, purchase type, reference id and type, and permission set;
     * getPermissions returns null when the set is absent.
     */
    public static class Purchase {
        private Set<String> permissions;
        private String purchaseType;
        private String referenceId;
        private String referenceType;
        private String sku;

        public Purchase() {
            super();
        }

        public Set<String> getPermissions() {
            return this.permissions;
        }

        public String getPurchaseType() {
            return this.purchaseType;
        }

        public String getReferenceId() {
            return this.referenceId;
        }

        public String getSku() {
            return this.sku;
        }
    }
}
