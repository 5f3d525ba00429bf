/*
 * Lets the game ask its platform host to share a score.
 */
package io.stack.balls;

public interface Services {
    public void share(int score);
}
