/*
 * An immutable record of one purchase: its ProductType plus two strings for the purchase type and
 * the purchase time. equals and hashCode use all three fields, and toString prints them in
 * declaration order.
 */
package billing;

import com.belberen.billing.enums.ProductType;

import java.util.Objects;

public final class PurchaseDetail {
    public final ProductType productType;
    public final String purchaseType;
    public final String purchaseTime;

    public PurchaseDetail(ProductType productType, String purchaseType, String purchaseTime) {
        this.productType = productType;
        this.purchaseType = purchaseType;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseDetail)) {
            return false;
        } else {
            PurchaseDetail detail = (PurchaseDetail)other;
            // ProductType is compared by identity, because enum constants are unique.
            if (this.productType != detail.productType) {
                return false;
            } else if (!Objects.equals(this.purchaseType, detail.purchaseType)) {
                return false;
            } else {
                // Objects.equals also accepts null strings here.
                return Objects.equals(this.purchaseTime, detail.purchaseTime);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.productType.hashCode();
        // Hashes are chained with 31 in field order; each field is dereferenced directly, so
        // hashing expects all three to be non-null.
        return ((result * 31 + this.purchaseType.hashCode()) * 31 + this.purchaseTime.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("PurchaseDetail(productType=").append(this.productType).append(", purchaseType=")
                .append(this.purchaseType).append(", purchaseTime=").append(this.purchaseTime).append(")").toString();
    }
}
