/*
 * Shows a single-column list with pull-to-refresh and load-more, driven by a Base_ListPresenter.
 * initViews finds the views, creates the parameter collections and the row list, and attaches the
 * adapter. initDatas, which runs after it, creates the presenter and sends the first getList. A
 * refresh gesture calls getList and a load-more gesture calls getMore, both with the same key list
 * and value map. Both presenter callbacks end the refresh and load animations.
 */
package com.bc.gbz.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.BaseListEntity;
import com.bc.gbz.mvp.mvpbase.Base_ListPresenter;
import com.bc.gbz.mvp.mvpbase.Base_ListPresenterImpl;
import com.bc.gbz.mvp.mvpbase.Base_ListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseList_Fragment extends BaseFragment implements View.OnClickListener {
    private String title;

    //页面控件
    private RecyclerView baseListRv;
    private RelativeLayout publicColor;
    private TextView publicTitle;
    private SmartRefreshLayout baseMrl;
    //适配器
    private Base_ListAdapter base_listAdapter;
    private Base_ListPresenter base_listPresenter;
    //滑动点击事件
    private ItemClick itemClick;
    //列表样式
    private GridLayoutManager gridLayoutManager;

    private List<String> key;
    private Map<String,String> value;

    private boolean loadMore;

    private List<BaseListEntity.RowsBean> rowsBeans;

    /**
     * The title is stored in the arguments so it survives re-creation; onCreate reads it back.
     */
    public static BaseList_Fragment newInstance(String title) {
        BaseList_Fragment fragment = new BaseList_Fragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        findView();
        value = new HashMap<>();
        key = new ArrayList<>();
        rowsBeans = new ArrayList<>();
        setAdapter();
        setMrl();
    }

    private void findView() {
        // getView() is non-null here because initViews runs from onActivityCreated, after
        // onCreateView.
        publicColor = (RelativeLayout) getView().findViewById(R.id.public_color);
        publicTitle = (TextView) getView().findViewById(R.id.public_title);
        baseListRv = (RecyclerView) getView().findViewById(R.id.base_list_rv);
        baseMrl = (SmartRefreshLayout) getView().findViewById(R.id.base_mrl);

        publicTitle.setText(title);
    }

    private void setMrl() {
        // These listeners use base_listPresenter, which is assigned in initDatas; BaseFragment
        // calls initDatas right after initViews.
        baseMrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMore = false;
                base_listPresenter.getList(value,key,getActivity());
            }
        });
        baseMrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore = true;
                base_listPresenter.getMore(value,key,getActivity());
            }
        });
    }

    private void setAdapter() {
        // A span count of 1 gives a vertical one-column list.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        base_listAdapter = new Base_ListAdapter(getContext());
        baseListRv.setLayoutManager(gridLayoutManager);
        baseListRv.setAdapter(base_listAdapter);
        // The adapter copies the contents into its own list, so rows added to rowsBeans later
        // reach the adapter only if setDatas is called again.
        base_listAdapter.setDatas(rowsBeans);

        if (MyApp.isTest){
            updateUITest();
        }
    }

    private void updateUITest() {
        // Adds 10 empty rows to rowsBeans only, not to the adapter's own list.
        for (int i = 0; i < 10; i++) {
            rowsBeans.add(new BaseListEntity.RowsBean());
        }
    }

    @Override
    protected void initDatas() {
        base_listPresenter = new Base_ListPresenterImpl(new Base_ListView() {
            @Override
            public void getListSuccess(List<BaseListEntity.RowsBean> rows) {
                // Finishes both animations because the callback does not know which gesture
                // started the request.
                baseMrl.finishLoadmore();
                baseMrl.finishRefresh();
                // A null or empty result skips updateUI.
                if (rows != null && rows.size() > 0){
                    updateUI(rows);
                }
                updateUITest();
            }

            @Override
            public void getListFailed(String errMsg) {
                baseMrl.finishLoadmore();
                baseMrl.finishRefresh();

                updateUITest();

            }

            @Override
            public void nomore() {

            }

        });
        // key holds the parameter names in order and value maps each name to its value; here there
        // is one pair under "name".
        key.add("name");
        value.put("name","值");
        base_listPresenter.getList(value,key,getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateUI(List<BaseListEntity.RowsBean> rows) {
    }

    @Override
    protected int getViewResId() {
        return R.layout.base_list;
    }

    @Override
    public void onClick(View view) {
    }
}
