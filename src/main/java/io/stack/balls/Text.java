/*
 * Holds a string, a scale and a shared BitmapFont, and measures the text each time getLayout is
 * called.
 */
package io.stack.balls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Text {

    private float textWidth;
    private float textHeight;
    private BitmapFont font;
    private float scale;
    private String text;

    public Text(String text, float scale, float alpha, BitmapFont font) {

        this.font = font;
        this.scale = scale;
        // Fractional positions are needed because the text is drawn in world units smaller than
        // one.
        this.font.setUseIntegerPositions(false);
        this.font.setColor(1/255f, 22/255f, 39/255f, alpha);
        this.text = text;
        getLayout();
    }

    public GlyphLayout getLayout() {
        // The scale is set on the font data on every layout call, and the width and height keep
        // the latest measurement until the next call, so setText alone leaves them stale.
        font.getData().setScale(scale);
        GlyphLayout layout = new GlyphLayout();
        layout.setText(font, text);
        textWidth	= layout.width;
        textHeight	= layout.height;
        return layout;
    }

    public BitmapFont getFont() {
        return font;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public float getTextHeight() {
        return textHeight;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void changeColorFont(Color color) {
        font.setColor(color);
    }
}
