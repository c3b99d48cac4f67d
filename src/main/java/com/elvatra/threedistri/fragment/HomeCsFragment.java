/*
 * Supplies the fragment_cs_home layout as this fragment's view through its generated binding,
 * keeping no reference to the binding.
 */
package com.elvatra.threedistri.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.threedistri.databinding.FragmentCsHomeBinding;

/**
 * 首页分类页
 */
public class HomeCsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return FragmentCsHomeBinding.inflate(inflater, container, false).getRoot();
    }
}
