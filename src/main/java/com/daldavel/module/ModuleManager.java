/*
 * Created eagerly when the class loads, so getInstance always returns that same non-null object.
 */
package com.daldavel.module;

/**
 * Singleton that WrapperActivity fetches when it is created; it holds no members of its own yet.
 */
public class ModuleManager {

	private static ModuleManager instance = new ModuleManager();

	public static ModuleManager getInstance(){
		return instance;
	}
}
