/*
 * Lists a user agreement for consent in a RecyclerView. It shows a header row, content rows with
 * the agreement text and two tappable link ranges, and a footer with agree and cancel buttons.
 * When isNeedReading is true, the footer runs a ten-second countdown that relabels the agree
 * button on every tick, then restyles it and makes it clickable when the countdown ends. An agree
 * tap reaches Monitor.monitorConfirme only while the label reads exactly 同意, and cancel reports to
 * Monitor.monitorCancle and forces the finished state. The bound holders and the timer are kept in
 * fields, so the timer callbacks always write to the footer that was bound most recently.
 */
package com.bc.gbz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.ItemClick;
import com.bc.gbz.ui.login.AgreementContentActicity;
import com.bc.gbz.ui.login.PrivacyActicity;

public class Agreement_ListAdapter extends BaseRecyclerViewAdapter<String> {
    private boolean isNeedReading;
    private ItemClick itemClick;
    private boolean noMore;
    /**
     * This is the default agreement text, but the constructor always overwrites it with its
     * contentTV argument, so the fixed link offsets in onBindViewHolder apply to the caller's
     * text.
     */
    private String contentTV = "用户隐私协议指引为了向您提供更好的使用体验，同时你可以查看完整版《用户协议》和《隐私政策》，以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施；在保护您数据的隐私与安全的基础上尽可能让您更高效。当您点击同意即代表您已阅读并同意《用户协议》和《隐私政策》。";
    private Monitor monitor;
    private  ContentViewHolder contentViewHolder;
    private  HeaderViewHolder  headerViewHolder;
    private  FooterViewHolder  footerViewHolder;
    /**
     * The adapter owns one timer, and rebinding the footer cancels the old timer before starting
     * another, so only one countdown writes to the agree label.
     */
    private  CountDownTimer countDownTimer;
    /**
     * The countdown length is in milliseconds; 10000 makes the label count down from about 10 to 0
     * seconds.
     */
    private int timeNum = 10000;

    /**
     * Stores the listener and rebinds every row through notifyDataSetChanged.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    public void noMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * isNeedReading both enables the footer countdown and is forwarded to the user-agreement
     * screen. monitor receives the footer button events and must be non-null by the time they are
     * tapped.
     */
    public Agreement_ListAdapter(Context context,boolean isNeedReading,String contentTV, Monitor monitor) {
        super(context);
        this.isNeedReading = isNeedReading;
        this.contentTV = contentTV;
        this.monitor = monitor;

    }

    /**
     * View type 0 inflates the header, 1 inflates a content row, and any other value inflates the
     * footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//展示页面
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.agrement_item_head, parent, false));//头部内容展示
        } else if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(R.layout.agrement_item_content, parent, false));//内容展示
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.agreement_item_foot, parent, false));//底部展示
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//设置数据展示
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                headerViewHolder = (HeaderViewHolder) holder;
                break;
            case 1: {
                contentViewHolder = ((ContentViewHolder) holder);
                SpannableStringBuilder sst = new SpannableStringBuilder();
                SpannableStringBuilder builder = new SpannableStringBuilder(contentTV);

                // Opens the user-agreement screen and draws its range in the back_blue color
                // instead of the default link color.
                ClickableSpan clickableSpan_yhxy = new ClickableSpan() {
                    @Override   //处理点击事件
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(context, AgreementContentActicity.class);
                        intent.putExtra("isNeedReading",isNeedReading );
                        context.startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {//设置文件的颜色
                        ds.setColor(context.getColor(R.color.back_blue));
                    }
                };
                ClickableSpan clickableSpan_yszX = new ClickableSpan() {
                    @Override   //处理点击事件
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(context, PrivacyActicity.class);
                        context.startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {//设置文件的颜色
                        ds.setColor(context.getColor(R.color.back_blue));
                    }


                };

                // The link ranges are fixed character offsets, [32,38) for the agreement link and
                // [39,45) for the privacy link. contentTV must have its link titles at exactly
                // these positions and be at least 45 characters long, or setSpan throws
                // IndexOutOfBoundsException.
                builder.setSpan(clickableSpan_yhxy, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(clickableSpan_yszX, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentViewHolder.ppAreementcontentContent.setMovementMethod(LinkMovementMethod.getInstance()); //这句必须有，否则无效
                contentViewHolder.ppAreementcontentContent.setText(builder);

            }
                break;
            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                if(isNeedReading){
                    footerViewHolder.loginAgreeContentBt.setVisibility(View.VISIBLE);
                    // Cancel any running countdown first, because a rebind would otherwise leave
                    // two timers relabelling the same button.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The 1 ms interval asks for ticks as often as the framework allows, but the
                    // label only changes when the whole-second value does.
                    countDownTimer = new CountDownTimer(timeNum,1) {


                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates, so for example 4300 ms left shows
                            // 同意（4）s.
                            String str = String.valueOf((int)(millisUntilFinished /1000));
                            footerViewHolder.ppAgreementContentSure.setText("同意（"+str+"）s");
                            Log.d("TAG", "onTick: ");
                        }

                        @Override
                        public void onFinish() {
                            // Switches the label to the read-complete string, paints it blue with
                            // white text and makes it clickable; the cancel handler also calls
                            // this directly.
                            footerViewHolder.ppAgreementContentSure.setText(context.getResources().getString(R.string.login_agreement_read_complete));
                            footerViewHolder.ppAgreementContentSure.setBackground(context.getDrawable(R.drawable.box_blue_10));
                            footerViewHolder.ppAgreementContentSure.setTextColor(context.getResources().getColor(R.color.text_white));
                            footerViewHolder.ppAgreementContentSure.setClickable(true);
                        }


                    };
                    countDownTimer.start();
                    footerViewHolder.ppAgreementContentSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label text must equal the String 同意, so taps during the
                            // countdown (label 同意（N）s) are ignored. Whether the finished label
                            // passes depends on the login_agreement_read_complete resource.
                            if("同意".equals(footerViewHolder.ppAgreementContentSure.getText())){
                                monitor.monitorConfirme();
                            }

                        }
                    });
                    footerViewHolder.ppAgreementcontentCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            monitor.monitorCancle();
                            // Cancelling and then calling onFinish directly applies the finished
                            // label and style at once.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();


                        }
                    });
                }else {
                    // Without the reading requirement, the whole button bar is hidden and no timer
                    // starts.
                    footerViewHolder.loginAgreeContentBt.setVisibility(View.GONE);
                }
                break;

        }
    }


    private void initView() {
    }

    /**
     * The base adapter is told of one footer row and no header rows, and the footer is where the
     * agree and cancel buttons live.
     */
    @Override
    protected int getFooterCount() {
        return 1;
    }

    @Override
    protected int getHeaderCount() {
        return 0;
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ppAreementcontentContent;

        ContentViewHolder(View view) {
            super(view);
            ppAreementcontentContent = (TextView) view.findViewById(R.id.pp_agreementcontent_content);
        }
        @Override
        public void onClick(View v) {

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder   {
        TextView ppAgreementcontentHead;

        public HeaderViewHolder(View view) {
            super(view);
            ppAgreementcontentHead = (TextView) view.findViewById(R.id.pp_agreementcontent_head);

        }

    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView ppAgreementcontentCancle;
        private TextView ppAgreementContentSure;
        private LinearLayout loginAgreeContentBt;
        public FooterViewHolder(View view) {
            super(view);
            loginAgreeContentBt = (LinearLayout) view.findViewById(R.id.login_agree_content_bt);
            ppAgreementcontentCancle = (TextView) view.findViewById(R.id.pp_agreementcontent_cancle);
            ppAgreementContentSure = (TextView) view.findViewById(R.id.pp_agreementContent_sure);
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Callbacks from the footer buttons: monitorConfirme on an accepted agree tap and
     * monitorCancle on cancel.
     */
    public interface Monitor {
        void monitorConfirme();

        void monitorCancle();

        void monitorBack();

    }

    /**
     * A ClickableSpan that forwards taps to a View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {

            this.mListener = mListener;

        }

        @Override

        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the paint's own linkColor rather than setting a fixed color.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);//去除超链接的下划线

        }

    }


}
