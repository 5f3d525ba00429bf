package io.stack.balls;

/**
 * Square hit area of side BUTTON_SIZE centred on (posX, poxY), in world units.
 */
public class Button {

    private final float BUTTON_SIZE = 1.0f;

    private float posX;
    private float poxY;

    public Button(float posX, float poxY) {
        this.posX = posX;
        this.poxY = poxY;
    }

    public float getPosX() {
        return posX;
    }

    public float getPoxY() {
        return poxY;
    }

    public float getButtonSize() {
        return BUTTON_SIZE;
    }
}
