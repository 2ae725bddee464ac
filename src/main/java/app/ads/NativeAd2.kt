/*
 * Declares NativeAd2 with no state, constructor parameters or behavior.
 */
package app.ads

class NativeAd2
