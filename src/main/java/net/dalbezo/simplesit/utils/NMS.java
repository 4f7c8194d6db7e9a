/*
 * Reflection helper for version-specific server classes. Built from a class name, it resolves that
 * class through Utils to reach its constructors; built from an object, it calls that object's
 * public no-argument methods by name.
 */
package net.dalbezo.simplesit.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class NMS {

	private Class<?> nmsClass;
	private Object object;

	/**
	 * Constructor
	 * @param name
	 */
	public NMS(String name) {
		this.nmsClass = Utils.getNMSClass(name);
	}

	/**
	 * Constructor
	 * @param object
	 */
	public NMS(Object object) {
		this.object = object;
		this.nmsClass = object.getClass();
	}

	public Constructor<?> getConstructor(Class<?>... parameterTypes) throws NoSuchMethodException {
		return this.nmsClass.getConstructor(parameterTypes);
	}

	public Object getMethod(String name) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// For an instance built from a name, object is null, so only static methods can be invoked
		// this way.
		return this.nmsClass.getMethod(name).invoke(this.object);
	}

}
