// Device stand-in for tests: the platform's GLImpl binds natives when EGL10's constants create
// one, which fails on the JVM; this one is empty.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
