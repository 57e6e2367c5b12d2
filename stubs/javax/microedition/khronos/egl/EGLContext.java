/*
 * getEGL hands out a proxy EGL instead of the platform's native one.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

import com.game.stubs.StandIns;

/**
 * Stand-in for android-all's EGLContext, whose EGL needs JNI. It comes before android-all on the
 * JVM class path; on a device the platform's own class is used.
 */
public abstract class EGLContext {
	public static EGL getEGL() {
		return StandIns.egl();
	}

	public abstract GL getGL();
}
