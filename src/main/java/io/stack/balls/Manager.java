/*
 * Queues the game's textures, sounds and a FreeType-generated font on a libGDX AssetManager when
 * constructed. Nothing is loaded until the caller runs finishLoading or update. Assets are later
 * fetched by the same file names passed to load, and disposeManager frees all of them.
 */
package io.stack.balls;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class Manager {

    private AssetManager manager;

    public Manager() {
        System.out.println("New Manager");
        manager = new AssetManager();
        load();
    }

    private void load() {
        TextureLoader.TextureParameter textureParams = new TextureLoader.TextureParameter();
        // Linear filtering keeps textures smooth when they are scaled to the small world units
        // used for drawing.
        textureParams.minFilter = Texture.TextureFilter.Linear;
        textureParams.magFilter = Texture.TextureFilter.Linear;

        manager.load("ball.png", Texture.class, textureParams);
        manager.load("tube.png", Texture.class, textureParams);
        manager.load("shareRing.png", Texture.class, textureParams);
        manager.load("pfeil.png", Texture.class, textureParams);
        manager.load("dropSound.wav", Sound.class);
        manager.load("scoreSound.wav", Sound.class);

        FileHandleResolver resolver = new InternalFileHandleResolver();
        // The FreeType loaders must be registered before the .ttf font is queued, so that the font
        // is generated from the font file rather than read as a bitmap font.
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));

        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        FreeTypeFontGenerator.setMaxTextureSize(2048);
        FreetypeFontLoader.FreeTypeFontLoaderParameter smallFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        smallFont.fontFileName = "Raleway-ExtraBoldItalic.ttf";
        // Glyphs are rasterised at 200 px and scaled down when drawn; the 2048 texture limit set
        // above bounds each glyph page.
        smallFont.fontParameters.size = 200;
        smallFont.fontParameters.minFilter = Texture.TextureFilter.Linear;
        smallFont.fontParameters.magFilter = Texture.TextureFilter.Linear;
        manager.load("Raleway-ExtraBoldItalic.ttf", BitmapFont.class, smallFont);
    }

    public AssetManager getManager() {
        return manager;
    }

    public void disposeManager() {
        manager.dispose();
    }
}
