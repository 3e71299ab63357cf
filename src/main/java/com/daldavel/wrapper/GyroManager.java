package com.daldavel.wrapper;

/**
 * Type of a WrapperActivity field; nothing creates one yet, so it has no members.
 */
public class GyroManager {
}
