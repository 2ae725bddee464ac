/*
 * Declares RewardedAd with no state, constructor parameters or behavior.
 */
package app.ads

class RewardedAd
