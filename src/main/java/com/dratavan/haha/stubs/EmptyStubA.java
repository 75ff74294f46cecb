/*
 * Empty class in the stubs package; it declares no fields or methods.
 */
package com.dratavan.haha.stubs;

public class EmptyStubA {
}
