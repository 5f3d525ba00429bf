package io.stack.balls;

/**
 * Square hit area of side BUTTON_SIZE centred on (posX, posY), in world units.
 */
public class Button {

    private final float BUTTON_SIZE = 1.0f;

    private float posX;
    private float posY;

    public Button(float posX, float posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getButtonSize() {
        return BUTTON_SIZE;
    }
}
