/*
 * Names the two billing product kinds, INAPP and SUBS, which carry no other data.
 */
package com.belberen.billing.enums

enum class ProductType {
    INAPP,
    SUBS,
}
