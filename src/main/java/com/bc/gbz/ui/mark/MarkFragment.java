/*
 * Lists saved records read from the local database through SQLFunction.query, turning each row map
 * into a MarkEntity and handing the list to Mark_ListAdapter. The screen has two modes: normal,
 * showing delete and clear, and selection mode, showing delete-selected and cancel with the
 * adapter's delete flag on. Every deletion waits for confirmation in a CleareTipPopuwindow,
 * deletes by id, then calls getMark to reload from the database. The fragment registers with
 * ListenerManager, so any notifyAllActivity call reloads the list and leaves selection mode.
 */
package com.bc.gbz.ui.mark;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bc.gbz.R;
import com.bc.gbz.entity.MarkEntity;
import com.bc.gbz.mvp.mvpbase.Base_ListPresenter;
import com.bc.gbz.ui.adapter.Mark_ListAdapter;
import com.bc.gbz.ui.base.BaseFragment;
import com.bc.gbz.ui.base.MarkItemClick;
import com.bc.gbz.ui.custom.CleareTipPopuwindow;
import com.bc.gbz.ui.custom.IListener;
import com.bc.gbz.ui.custom.ListenerManager;
import com.bc.gbz.utils.ToastUtil;
import com.bc.gbz.utils.datebase.SQLFunction;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * effect ：收藏记录
 */
public class MarkFragment extends BaseFragment implements View.OnClickListener, IListener {
    /**
     * markDel enters selection mode, markClear deletes everything, markDel2 deletes the selected
     * records and markCancle leaves selection mode; setDel and setCancleDel swap which pair is
     * visible.
     */
    private TextView markDel,markClear,markDel2  ,markCancle;
    private static final String TAG = "TAG";
    private SwipeMenuRecyclerView srv;

    /**
     * Rows from the last query, keyed by "id", "title", "type", "path" and "time".
     */
    private ArrayList<HashMap<String, String>> list;
    private Mark_ListAdapter base_listAdapter;
    private boolean loadMore;
    private TextView publicTitle;
    private Base_ListPresenter base_listPresenter;
    /**
     * getMark clears and refills this one instance, and click positions index straight into it.
     */
    private List<MarkEntity> rowsBeans;
    private SQLFunction function;
    private CleareTipPopuwindow cleareTipPopuwindow;
    private Map<String,String> value;
    private List<String> key;

    /**
     * Reloads first, then returns the buttons and adapter to normal mode.
     */
    public void refrashDates() {
      getMark();
      setCancleDel();

    }

    @Override


    protected void initViews() {
        rowsBeans = new ArrayList<MarkEntity>();
        ListenerManager.getInstance().registerListtener(this);
        function = new SQLFunction();
        // initView ends by calling getMark, which runs before value and key are created; getMark
        // does not use them.
        initView();
        setOnclick();
        value=new HashMap<String, String>();
        key=new ArrayList<String>();
    }

    private void setOnclick() {
        markDel.setOnClickListener(this);
        markClear.setOnClickListener(this);
        markDel2.setOnClickListener(this);
        markCancle.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // initViews registers again when the view is rebuilt.
        ListenerManager.getInstance().unRegisterListener(this);
        super.onDestroyView();
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected int getViewResId() {
        return R.layout.fragment_mark;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.mark_del:
                if (rowsBeans==null|| rowsBeans.size()==0){
                    ToastUtil.showToast(getContext(),"无可以删除的记录");
                    return;
                }

               setDel();
                break;
            case R.id.mark_clear:

                if ( rowsBeans==null|| rowsBeans.size()==0){
                    ToastUtil.showToast(getContext(),"无可以清除的记录");
                    return;

                }

                // Clicks stay off until the popup reports clean or cleanCancle; onResume also
                // turns them back on.
                markClear.setClickable(false);
                cleareTipPopuwindow=new CleareTipPopuwindow(getContext(), new CleareTipPopuwindow.Clean() {
                    @Override
                    public void clean(boolean isAllSelect) {
                        markClear.setClickable(true);
                        // Deletes every loaded record whatever isAllSelect says.
                        setMarkClear();
                        cleareTipPopuwindow.dismiss();

                    }

                    @Override
                    public void cleanCancle() {
                        markClear.setClickable(true);
                    }
                });
                // All three confirmation popups drop down from markDel, even when markDel is
                // hidden in selection mode.
                cleareTipPopuwindow.showDropDown(markDel);






                break;
            case R.id.mark_del2:
                if ( rowsBeans==null|| rowsBeans.size()==0){
                    ToastUtil.showToast(getContext(),"无可以删除的记录");
                    return;

                }
                if (!iSDelData()){
                    ToastUtil.showToast(getContext(),"请至少选择一个需要删除的记录");
                    return;
                }

                markDel2.setClickable(false);
                cleareTipPopuwindow=new CleareTipPopuwindow(getContext(), new CleareTipPopuwindow.Clean() {
                    @Override
                    public void clean(boolean isAllSelect) {
                       markDel2.setClickable(true);
                        delData();
                        // After the selected records are deleted and reloaded, the screen goes
                        // back to normal mode.
                        setCancleDel();
                        cleareTipPopuwindow.dismiss();

                    }

                    @Override
                    public void cleanCancle() {
                        markDel2.setClickable(true);
                    }
                });
                cleareTipPopuwindow.showDropDown(markDel);



                break;
            case R.id.mark_cancle:
                setCancleDel();
                break;
        }

    }

    private void setCancleDel() {
        // Before initView has built the adapter, nothing is touched.
        if (base_listAdapter==null){
            return;
        }
        base_listAdapter.setDelect(false);
        markDel.setVisibility(View.VISIBLE);
        markClear.setVisibility(View.VISIBLE);
        markDel2.setVisibility(View.GONE);
        markCancle.setVisibility(View.GONE);

    }

    private void delData() {
        // Issues one delete per selected record, then reloads once after the loop.
        for (int i=0;i< rowsBeans.size();i++){
            if ( rowsBeans.get(i).isSelect()){
                SQLFunction.delete(getActivity(), new Object[]{ rowsBeans.get(i).getId()});
            }
        }

        getMark();



    }

    // only checks whether any record is selected; deletion waits for confirmation
    private boolean iSDelData() {
        for (int i=0;i< rowsBeans.size();i++){
            if ( rowsBeans.get(i).isSelect()){
                return true;
            }
        }
        return false;

    }

    private void setDel() {

        // Reloads, clears both selection flags on every entity and switches the adapter into
        // delete mode, so selection always starts empty.
        getMark();
        for (int i=0;i< rowsBeans.size();i++){
            rowsBeans.get(i).setSelectSingle(false);
            rowsBeans.get(i).setSelect(false);
        }

        base_listAdapter.setDelect(true);
        base_listAdapter.setDatas(rowsBeans);
        base_listAdapter.notifyDataSetChanged();
        markDel.setVisibility(View.GONE);
        markClear.setVisibility(View.GONE);
        markDel2.setVisibility(View.VISIBLE);
        markCancle.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // getView must already be non-null, so this runs only after the fragment's view exists.
        srv = (SwipeMenuRecyclerView) getView().findViewById(R.id.xrv_warn);
        markDel = (TextView) getView().findViewById(R.id.mark_del);
        markClear = (TextView) getView().findViewById(R.id.mark_clear);
        markDel2 = (TextView) getView().findViewById(R.id.mark_del2);
        markCancle = (TextView) getView().findViewById(R.id.mark_cancle);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        srv.setLayoutManager(manager);
        base_listAdapter = new Mark_ListAdapter(getContext());
        srv.setAdapter(base_listAdapter);
        base_listAdapter.setItemClick(new MarkItemClick() {
            @Override
            public void itemClick(int position, boolean select) {
                Log.d(TAG, "itemClick: position"+position);
                // The adapter's position is used as a direct index into rowsBeans.
                rowsBeans.get(position).setSelect(select);
                base_listAdapter.setDatas(rowsBeans);
                base_listAdapter.notifyDataSetChanged();
            }

            @Override
            public void LongClick(int position, boolean select) {
                Log.d(TAG, "itemClick: position"+position);
                // Keeps at most one entity with selectSingle set: with four records and a long
                // press on position 2, all four are cleared, then only index 2 takes select.
                for (int i=0;i<rowsBeans.size();i++){
                    rowsBeans.get(i).setSelectSingle(false);
                }

                rowsBeans.get(position).setSelectSingle(select);
                base_listAdapter.setDatas(rowsBeans);
                base_listAdapter.notifyDataSetChanged();
            }

            @Override
            public void singledel(final int position, boolean select) {

                // Confirms and deletes one record; position is final so the callback can use it
                // when the user confirms.
                cleareTipPopuwindow=new CleareTipPopuwindow(getContext(), new CleareTipPopuwindow.Clean() {
                    @Override
                    public void clean(boolean isAllSelect) {
                        markDel2.setClickable(true);
                          // The record is read at confirm time, from whatever rowsBeans holds
                          // then.
                          SQLFunction.delete(getActivity(),new Object[]{ rowsBeans.get(position).getId()});
                          getMark();
                        cleareTipPopuwindow.dismiss();

                    }

                    @Override
                    public void cleanCancle() {
                        markDel2.setClickable(true);
                    }
                });

                cleareTipPopuwindow.showDropDown(markDel);


            }




        });
        getMark();
    }

    private void setMarkClear() {
        // One delete call per loaded id, then a single reload.
        for (int i=0;i< rowsBeans.size();i++){
            SQLFunction.delete(getActivity(), new Object[]{ rowsBeans.get(i).getId()});
        }

        getMark();
    }

    public void getMark() {
        // Clearing in place keeps the same list instance that earlier setDatas calls and click
        // handlers use.
        if ( rowsBeans==null){
            rowsBeans=new ArrayList<MarkEntity>();
        }else {
            rowsBeans.clear();
        }
        if (function==null){
            function=new SQLFunction();
        }
        if (list==null){
            list=new ArrayList<HashMap<String, String>>();
        }
        // Without an activity it returns after clearing, leaving rowsBeans empty and the adapter
        // not notified.
        if (getActivity()==null){
            return;
        }
       // Both query arguments are null, and every returned row is converted below.
       list = SQLFunction.query(getActivity(),  null,null);
        if (list != null) {
            for (int i=0;i<list.size();i++){

                MarkEntity rowsBean=new MarkEntity();
                rowsBean.setId(list.get(i).get("id"));
                // The "title" column becomes the entity's file name.
                rowsBean.setFileName(list.get(i).get("title"));
                rowsBean.setType(list.get(i).get("type"));
                rowsBean.setPath(list.get(i).get("path"));
                rowsBean.setTime(list.get(i).get("time"));
                this.rowsBeans.add(rowsBean);


            }
            // Only reached when the query returned a list; on null only a log line is written.
            base_listAdapter.setDatas(rowsBeans);
            base_listAdapter.notifyDataSetChanged();

        } else {
            Log.i("TAG:", "从数据库中没有拿到数据！");
        }

    }

    @Override
    public void notifyAllActivity(int index, String data) {
        refrashDates();
    }

    @Override
    public void onStop() {
        // Leaving the screen drops selection mode, so the user returns to the normal buttons.
        setCancleDel();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns back on buttons that a popup left disabled, then reloads from the database.
        markDel2.setClickable(true);
        markClear.setClickable(true);
        getMark();
    }
}
