/*
 * Created eagerly when the class loads, so getInstance always returns that same non-null object.
 */
package com.daldavel.wrapper;

/**
 * Singleton that WrapperActivity fetches when it is created; it holds no members of its own yet.
 */
public class WrapperData {

	private static WrapperData instance = new WrapperData();

	public static WrapperData getInstance(){
		return instance;
	}
}
