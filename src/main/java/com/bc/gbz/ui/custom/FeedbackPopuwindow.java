/*
 * Shows a popup with a single-choice list of feedback reasons taken from a FeedBackDictEntity,
 * plus cancel and submit buttons. init() builds a ViewHolder around the pp_feedback view, and the
 * constructor then fills its RecyclerView through setMessage. Picking a row marks only that entry
 * as selected in the shared dataDTO list and remembers its label in feedbackContent. Submit passes
 * that label to the FeedBack callback.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.FeedBackDictEntity;
import com.bc.gbz.ui.adapter.FeedBackDict_ListAdapter;
import com.bc.gbz.ui.base.BasePopuwindow;
import com.bc.gbz.ui.base.ItemClick;

import java.util.List;

public class FeedbackPopuwindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;
    private FeedBack feedBackInterface;
    private String feedbackContent;
    private List<FeedBackDictEntity.DataDTO> dataDTO;
    private FeedBackDict_ListAdapter adapter;

    /**
     * dataDTO must be assigned before setMessage, because the adapter and the click handler both
     * read it. setMessage also uses viewHolder, so init() must already have run when this
     * constructor body executes.
     */
    public FeedbackPopuwindow(Context context,FeedBackDictEntity feedBackDictEntity,FeedBack feedBackInterface) {
        super(context);
        this.context = context;
        this.feedBackInterface = feedBackInterface;
        dataDTO = feedBackDictEntity.getData();
        setMessage(feedBackDictEntity);
    }

    /**
     * Builds a new adapter over dataDTO, gives the RecyclerView a vertical LinearLayoutManager,
     * and installs a click handler that enforces single selection.
     */
    public void setMessage(FeedBackDictEntity feedBackDictEntity){
        adapter = new FeedBackDict_ListAdapter(context);
        adapter.setDatas(dataDTO);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.ppDictListRG.setLayoutManager(linearLayoutManager);
        viewHolder.ppDictListRG.setAdapter(adapter);

        adapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(int position, boolean isChecked, boolean all) {
                // Clearing every flag before setting one keeps at most one entry selected, which
                // makes the list behave like a radio group.
                for (int i = 0; i < dataDTO.size(); i++) {
                    dataDTO.get(i).setIsSelect(false);
                }
                dataDTO.get(position).setIsSelect(true);
                // Hands the same list back to the adapter so the cleared and set flags show in the
                // rows.
                adapter.setDatas(dataDTO);
                feedbackContent = dataDTO.get(position).getItemLabel();
            }
        });
    }
    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    @Override
    public int getViewResId() {
        return R.layout.pp_feedback;
    }
    /**
     * Holds the list and both buttons, and is the click listener for the two buttons.
     */
    class ViewHolder implements View.OnClickListener {

        private RecyclerView ppDictListRG;
        private TextView feedbackCancle, feedbackSubmit;

        ViewHolder(View view) {
            ppDictListRG = (RecyclerView) view.findViewById(R.id.pp_dictList_RW);
            feedbackCancle = (TextView) view.findViewById(R.id.feedback_cancle);
            feedbackSubmit = (TextView) view.findViewById(R.id.feedback_submit);
            feedbackCancle.setOnClickListener(this);
            feedbackSubmit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.feedback_cancle:
                    feedBackInterface.feedbackCancle();
                    dismiss();
                    break;
                case R.id.feedback_submit:
                    // feedbackContent is only assigned by a row click, so if no row was picked the
                    // callback receives null.
                    feedBackInterface.feedback(feedbackContent);
                    dismiss();
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Reports either a submission with the chosen label or a cancellation to the popup's owner.
     */
    public interface FeedBack {
        void feedback(String feedbackContent);

        void feedbackCancle();
    }
}
