/*
 * Marks a class with the presenter class to create. It is kept at runtime so reflection can read
 * it, and subclasses of a marked class inherit it.
 */
package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited //表示这个注解可以被继承
@Retention(RetentionPolicy.RUNTIME) //表示这个注解在java文件、class文件、运行时都存在
public @interface CreatePresenter{
    Class<? extends AbstractMvpPresenter> value();
}
