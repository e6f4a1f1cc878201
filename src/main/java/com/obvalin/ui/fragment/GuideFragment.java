package com.obvalin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * One page of the guide: shows the layout it was created with. The layout id is kept in the
 * arguments, so a page rebuilt by the system shows the same layout.
 */
public class GuideFragment extends Fragment {

    private static final String LAYOUT_ID = "LAYOUT_ID";

    public GuideFragment() {
    }

    public GuideFragment(int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(LAYOUT_ID), container, false);
    }
}
