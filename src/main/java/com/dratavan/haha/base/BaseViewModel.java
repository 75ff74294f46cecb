package com.dratavan.haha.base;

/**
 * Empty base type for view models; it adds no state or behavior.
 */
public class BaseViewModel {

}
