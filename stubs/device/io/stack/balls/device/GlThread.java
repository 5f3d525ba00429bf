// Device stand-in for tests: plays the part of GLSurfaceView's GL thread, which never renders
// under Robolectric, by calling the libGDX renderer as that thread would on a device.
package io.stack.balls.device;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GlThread {

    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] { GL10.class }, (proxy, method, args) -> {
                if (method.getName().equals("glGetString"))
                    return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                return method.getReturnType() == int.class ? 0 : null;
            });
    private final AndroidGraphics graphics;

    /** Creates the surface at the game view's size; this runs the game's create and resize. */
    public GlThread(AndroidApplication application) {
        graphics = (AndroidGraphics) application.getGraphics();
        View view = graphics.getView();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
    }

    /** Draws one frame; its delta time is the real time since the one before. */
    public void frame() {
        graphics.onDrawFrame(gl);
    }
}
