package com.dratavan.haha.common;

import android.support.v4.app.Fragment;

/** A child fragment that does not hide its parent: isTopActive looks through it. */
public class NonBlockingFragment extends Fragment {
}
