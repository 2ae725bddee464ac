/*
 * A mutable value object for one billing product: its id, price string, currency code, trial
 * period, free-trial flag, price in micros and ProductType, which starts as SUBS. equals compares
 * every field, hashCode mixes the same fields with the multiplier 31, and toString prints them
 * all.
 */
package billing;

import com.belberen.billing.enums.ProductType;

import java.util.Objects;

public final class ProductDetail {
    /**
     * The strings start empty rather than null, and hashCode calls hashCode on them directly, so
     * they must never be set to null.
     */
    public String productId = "";
    public String price = "";
    public String currencyCode = "";
    public int freeTrialPeriod = 0;
    public long priceAmountMicros = 0;

    public boolean freeTrial = false;
    public ProductType productType = ProductType.SUBS;

    public ProductDetail() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductDetail)) {
            return false;
        } else {
            ProductDetail detail = (ProductDetail)other;
            // Objects.equals also accepts null strings.
            if (!Objects.equals(this.productId, detail.productId)) {
                return false;
            } else if (!Objects.equals(this.price, detail.price)) {
                return false;
            } else if (!Objects.equals(this.currencyCode, detail.currencyCode)) {
                return false;
            } else if (this.freeTrialPeriod != detail.freeTrialPeriod) {
                return false;
            } else if (this.priceAmountMicros != detail.priceAmountMicros) {
                return false;
            } else if (this.freeTrial != detail.freeTrial) {
                return false;
            } else {
                // Enum constants are unique, so an identity comparison is enough.
                return this.productType == detail.productType;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.productId.hashCode();
        int priceHash = this.price.hashCode();
        // The long is folded to an int by XORing its high and low 32 bits, the same way
        // Long.hashCode does it. For example, 1990000 fits in the low half, so the high half is 0
        // and the value hashes to 1990000.
        result = ((((result * 31 + priceHash) * 31 + this.currencyCode.hashCode()) * 31 + this.freeTrialPeriod) * 31
                + (int) (this.priceAmountMicros ^ this.priceAmountMicros >>> 32)) * 31 + (this.freeTrial ? 1 : 0);
        return result * 31 + this.productType.hashCode();
    }

    @Override
    public final String toString() {
        // Fields are copied into locals and then appended in declaration order.
        String productId = this.productId;
        String price = this.price;
        String currencyCode = this.currencyCode;
        int freeTrialPeriod = this.freeTrialPeriod;
        long priceAmountMicros = this.priceAmountMicros;
        boolean freeTrial = this.freeTrial;
        ProductType productType = this.productType;
        return new StringBuilder("ProductDetail(productId=").append(productId).append(", price=").append(price).append(", currencyCode=").append(currencyCode)
                .append(", freeTrialPeriod=").append(freeTrialPeriod).append(", priceAmountMicros=").append(priceAmountMicros)
                .append(", freeTrial=").append(freeTrial).append(", productType=").append(productType).append(")").toString();
    }
}
