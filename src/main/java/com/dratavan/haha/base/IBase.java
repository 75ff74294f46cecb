package com.dratavan.haha.base;

/**
 * Empty marker interface that IAcitivityBase extends; it declares nothing.
 */
public interface IBase {
}
