/*
 * Created eagerly when the class loads, so getInstance always returns that same non-null object.
 */
package com.daldavel.wrapper;

/**
 * Singleton that WrapperActivity fetches when it is created; it holds no members of its own yet.
 */
public class SoundManager {

	private static SoundManager instance = new SoundManager();

	public static SoundManager getInstance(){
		return instance;
	}
}
