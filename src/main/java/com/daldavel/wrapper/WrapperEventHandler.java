/*
 * Created once, eagerly, when the class loads, so every getInstance call returns that same
 * non-null object.
 */
package com.daldavel.wrapper;

/**
 * Singleton that WrapperActivity fetches when it is created; it holds no members of its own yet.
 */
public class WrapperEventHandler {

	private static WrapperEventHandler instance = new WrapperEventHandler();

	public static WrapperEventHandler getInstance(){
		return instance;
	}
}
