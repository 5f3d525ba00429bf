/*
 * Lets the game ask its platform host to show a full-screen interstitial ad.
 */
package io.stack.balls;

public interface AdHandler {
    public void showInterstitial();
}
