/*
 * Declares BannerAd with no state, constructor parameters or behavior.
 */
package app.ads

class BannerAd
