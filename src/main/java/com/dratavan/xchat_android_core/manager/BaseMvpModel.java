package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.base.BaseModel;

/** The base of models that MVP presenters use: the request helpers of BaseModel. */
public class BaseMvpModel extends BaseModel {
}
