/*
 * A dialog fragment that reads the introduction from its arguments rather than a field, so the
 * text survives when the fragment is recreated. A null or empty introduction shows a placeholder
 * string instead, and the close label dismisses the dialog.
 */
package com.dratavan.haha.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.R;

/** Shows the room's introduction to a member who may not edit it. */
public class RoomIntroDialog extends DialogFragment {
    private static final String INTRODUCTION = "introduction";

    /**
     * Use this factory: a dialog built with the bare constructor has no arguments and shows only
     * the placeholder.
     */
    public static RoomIntroDialog newInstance(String introduction) {
        RoomIntroDialog dialog = new RoomIntroDialog();
        Bundle args = new Bundle();
        args.putString(INTRODUCTION, introduction);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_room_intro, container, false);
        // Missing arguments and a missing key both yield null, which the check below treats like
        // an empty introduction.
        String introduction = getArguments() == null ? null : getArguments().getString(INTRODUCTION);
        ((TextView) view.findViewById(R.id.tv_room_intro)).setText(TextUtils.isEmpty(introduction)
                ? getString(R.string.room_intro_empty) : introduction);
        view.findViewById(R.id.tv_room_intro_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
