/*
 * Base fragment. onCreateView inflates the layout from getViewResId. initViews and then initDatas
 * run in onActivityCreated, after the view exists, so getView() is non-null inside them. onDetach
 * cancels OkGo requests tagged with this fragment.
 */
package com.bc.gbz.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;

public abstract class BaseFragment extends Fragment {
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(getViewResId(),null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initDatas();
    }

    protected abstract void initViews();

    protected abstract void initDatas();

    protected abstract int getViewResId();

    @Override
    public void onDetach() {
        super.onDetach();
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
