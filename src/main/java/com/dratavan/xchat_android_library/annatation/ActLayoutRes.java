/*
 * Runtime-retained annotation, placed on types, that carries a single int value for reflective
 * lookup.
 */
package com.dratavan.xchat_android_library.annatation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ActLayoutRes {
    int value();
}
