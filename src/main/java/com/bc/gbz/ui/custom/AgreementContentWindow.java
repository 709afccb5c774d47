/*
 * Popup that shows one agreement text as the only item of a RecyclerView, backed by
 * Agreement_ListAdapter. The constructor stores its arguments and builds the list at once, and
 * setContentTV rebuilds it with new text. In reading mode the adapter's buttons decide the
 * outcome: confirming forwards to the Monitor and closes, while declining reports a cancel with
 * true, closes every activity through AppManager and dismisses. Outside reading mode the adapter
 * callbacks do nothing, and the back icon reports monitorBack and closes.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.adapter.Agreement_ListAdapter;
import com.bc.gbz.ui.base.BasePopuwindow1;
import com.bc.gbz.utils.AppManager;
import com.bc.gbz.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class AgreementContentWindow extends BasePopuwindow1 {
    private ViewHolder viewHolder;
    private Context context;

    private Monitor monitor;
    private String contentTV;

    private boolean isNeedReading;
    private Agreement_ListAdapter agreement_listAdapter;

    public AgreementContentWindow(Context context, String contentTV1, boolean isNeed, Monitor monitor1) {
        super(context);
        this.context = context;
        monitor = monitor1;
        contentTV = contentTV1;
        isNeedReading = isNeed;
        Log.d("TAG", "initView: " + contentTV);
        // initView dereferences viewHolder, so init() must already have built it when this runs.
        // Field initializers such as strings have run by this point, since Java runs them right
        // after super(context) returns.
        initView();
    }

    /**
     * Each call makes a new adapter and layout manager, so anything the old adapter held is
     * dropped.
     */
    public void setContentTV(String string) {
        contentTV = string;
        initView();
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }


    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    private int timeNum = 10 * 1000;

    private SpUtils spUtils = new SpUtils();
    private List<String> strings = new ArrayList<>();

    private void initView() {

        // isNeedReading decides both whether the back icon shows and which set of callbacks the
        // adapter gets.
        if (isNeedReading) {
            viewHolder.agreeBack.setVisibility(View.GONE);
            agreement_listAdapter = new Agreement_ListAdapter(context, isNeedReading, contentTV, new Agreement_ListAdapter.Monitor() {
                @Override
                public void monitorConfirme() {
                    monitor.monitorConfirme();
                    dismiss();
                }

                @Override
                public void monitorCancle() {
                    // Passes true to the Monitor before all activities are closed.
                    monitor.monitorCancle(true);
                    AppManager.getInstance().killAllActivity();
                    dismiss();

                }

                @Override
                public void monitorBack() {

                }
            });
        } else {
            viewHolder.agreeBack.setVisibility(View.VISIBLE);
            agreement_listAdapter = new Agreement_ListAdapter(context, isNeedReading, contentTV, new Agreement_ListAdapter.Monitor() {
                @Override
                public void monitorConfirme() {

                }

                @Override
                public void monitorCancle() {

                }

                @Override
                public void monitorBack() {

                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        viewHolder.agreeRv.setLayoutManager(manager);
        viewHolder.agreeRv.setAdapter(agreement_listAdapter);
        // Cleared first so the list holds only the current text as one item, however many times
        // initView runs.
        strings.clear();
        strings.add(contentTV);
        agreement_listAdapter.addDatas(strings);

    }


    @Override
    public int getViewResId() {
        return R.layout.pp_agreemnetcontent;
    }

    /**
     * In the shown code, monitorCancle is called only from the reading-mode decline path, always
     * with true.
     */
    public interface Monitor {
        void monitorConfirme();

        void monitorCancle(boolean isBack);

        void monitorBack();
    }

    private CountDownTimer countDownTimer;

    class ViewHolder implements View.OnClickListener {
        private RecyclerView agreeRv;
        private ImageView agreeBack;

        ViewHolder(View v) {
            agreeRv = (RecyclerView) v.findViewById(R.id.agree_rv);
            agreeBack = (ImageView) v.findViewById(R.id.agree_back);
            agreeBack.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.agree_back:

                    // Reached only while the back icon is visible, which is when isNeedReading is
                    // false.
                    monitor.monitorBack();
                    dismiss();
                    break;
            }
        }
    }


}
