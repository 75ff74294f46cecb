package com.dratavan.xchat_android_constants;

public final class R
{
    public final static class string
    {
        public final static int app_name = 2131755047;
    }
}
