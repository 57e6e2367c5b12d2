/*
 * getGL gives null, unlike the platform class, which returns its context's GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** Stand-in for android-all's EGLContextImpl, which EGL10.EGL_NO_CONTEXT builds. It holds no context. */
public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
