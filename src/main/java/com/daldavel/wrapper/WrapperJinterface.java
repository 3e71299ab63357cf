/*
 * Created eagerly when the class loads, so every getInstance call returns that one non-null
 * object.
 */
package com.daldavel.wrapper;

/**
 * Singleton that WrapperActivity fetches when it is created; it holds no members of its own yet.
 */
public class WrapperJinterface {

	private static WrapperJinterface instance = new WrapperJinterface();

	public static WrapperJinterface getInstance(){
		return instance;
	}
}
