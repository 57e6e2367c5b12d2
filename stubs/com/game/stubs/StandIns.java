/*
 * glGetString always answers OpenGL ES 2.0, every shader compiles and links, glGen and glCreate
 * calls return 1, 2, 3 and so on, and every other call returns zero, false or null, so unlike a
 * real GL nothing is drawn.
 */
package com.game.stubs;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-ins for the renderer, which the JVM host lacks: an EGL that reports one config, and a GL
 * that hands out object names and accepts every shader. Nothing is drawn.
 */
public final class StandIns {

	/** The EGL behind the stand-in EGLContext.getEGL(): one config is chosen, the rest is defaults. */
	public static EGL10 egl() {
		return (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) {
				((int[]) args[4])[0] = 1;
				return true;
			}
			return none(method);
		});
	}

	/** A GL20 that is also a GL10, for AndroidGraphics' surface callbacks. */
	public static GL20 gl() {
		final int[] next = {1};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class}, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("glGetString")) {
				return "OpenGL ES 2.0";
			}
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			if (method.getReturnType() == int.class && (name.startsWith("glGen") || name.startsWith("glCreate"))) {
				return next[0]++;
			}
			return none(method);
		});
	}

	private static Object none(Method method) {
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}
}
