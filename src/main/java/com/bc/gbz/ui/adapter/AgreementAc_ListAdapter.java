/*
 * Renders an agreement as a RecyclerView with one header row, content rows and one footer row.
 * View type 0 is the header, 1 is content, and anything else is the footer. The header shows a
 * notice, and every content row shows the same clause HTML. When isNeedReading is true, binding
 * the footer starts a ten-second CountDownTimer that shows the remaining seconds on the agree
 * button and restyles it when done. Tapping agree reaches Monitor.monitorConfirme only when the
 * button's text equals the literal checked there. Cancel calls monitorCancle and forces the
 * timer's finish step at once.
 */
package com.bc.gbz.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseRecyclerViewAdapter;
import com.bc.gbz.ui.base.ItemClick;

public class AgreementAc_ListAdapter extends BaseRecyclerViewAdapter<String> {
    private boolean isNeedReading;
    /**
     * Countdown length in milliseconds: 10000 gives ten seconds, ticked every 1 ms at
     * construction.
     */
    private int timeNum = 10000;//倒计时   毫秒
    private FooterViewHolder footerViewHolder;
    private CountDownTimer countDownTimer;
    private boolean noMore;
    private String contentTV = "&ensp;&ensp;&ensp;&ensp;" + 1 + "、您使用极智扫描软件，即视为您签署了本协议，表明您自愿接受本协议全部条款的约束，本协议将构成您与示例软件股份集团（以下称我公司）就“极智扫描”软件及服务之间具备法律效应的约束力。无论您是进入极智扫描浏览网页，还是在极智扫描APP上使用任何功能，或者间接通过各类方式（如站外API引用等）使用极智扫描的行为，都将被视作已无条件接受本声明所涉全部内容。\n" +
            "<br/><br/>&ensp;&ensp;&ensp;&ensp; 2" + "、我公司有权利对本协议进行修改，将在极智扫描APP相关页面公告或通过发送通知等方式公布修改的内容，修改后的协议一经公布即有效的代替原协议。如果您不同意本协议的修改，请立即停止访问或使用极智扫描已经获得的服务；如果您选择继续访问或使用极智扫描，则视为您已接受本协议的修改。\n<br/><br/>&ensp;&ensp;&ensp;&ensp; 3、本协议所列明的条款，并不能完全涵盖您"  +
            "与我公司之间所有的权利和义务。因此，我公司不定期公布的其他声明、规则、子协议等均视为本协议之补充协议，为本协议不可分割的组成部分，与本协议具有同等法律效力。";

    private String contentHeadTV = "重要提示： 请您仔细阅读以下条款来了解详情。并确认您已完全理解本协议之规定。如您对本声明或本协议任何条款有异议，请停止注册或使用极智扫描软件所提供的全部服务。";


    /**
     * Html.fromHtml renders the &ensp; entities and <br/> tags in contentTV. The plain "\n"
     * characters collapse into whitespace the way HTML treats them.
     */
    private String s1 = "<font color=\"#000000\">" + contentTV + "</font>";
    /**
     * Last bound holders; the timer callbacks write through footerViewHolder, so they always
     * update the most recently bound footer.
     */
    private ItemClick itemClick;
    private HeaderViewHolder headerViewHolder;
    private ContentViewHolder contentViewHolder;
    private Monitor monitor;


    /**
     * isNeedReading decides whether the footer shows its buttons and runs the countdown. monitor
     * receives the button events, so it must be non-null whenever isNeedReading is true.
     */
    public AgreementAc_ListAdapter(Context context, boolean isNeedReading, String type, Monitor monitor) {
        super(context);
        this.isNeedReading = isNeedReading;
        this.monitor = monitor;
    }

    /**
     * notifyDataSetChanged rebinds every row. That includes the footer, which restarts the
     * countdown when reading is required.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    /**
     * 设置是否没有更多数据并刷新
     *
     * @param noMore
     */
    public void noMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 builds a footer holder.
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.agrement_item_head, parent, false));
        } else if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(R.layout.agrement_item_content, parent, false));
        } else {
            return new FooterViewHolder(inflater.inflate(R.layout.agreement_item_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                headerViewHolder = (HeaderViewHolder) holder;
                SpannableStringBuilder spannableStringBuilderHead = new SpannableStringBuilder(contentHeadTV);
                // LinkMovementMethod lets any ClickableSpan in the header text respond to taps.
                headerViewHolder.ppAgreementcontentHead.setMovementMethod(LinkMovementMethod.getInstance());
                headerViewHolder.ppAgreementcontentHead.setText(spannableStringBuilderHead);
                break;
            case 1:
                contentViewHolder = (ContentViewHolder) holder;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(contentTV);
                // Each content row binds the same HTML string, whatever its position.
                contentViewHolder.ppAreementcontentContent.setText(Html.fromHtml(s1));
                break;
            case 2:
                footerViewHolder = (FooterViewHolder) holder;
                if (isNeedReading) {
                    footerViewHolder.loginAgreeContentBt.setVisibility(View.VISIBLE);
                    /**
                     * 同意协议的按钮开启
                     */

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(timeNum, 1) {
                        @Override
                        public void onTick(long l) {
                            // Integer division truncates: l = 9500 shows 9 and l = 999 shows 0.
                            String len = String.valueOf((int) (l / 1000));
                            footerViewHolder.ppAgreementContentSure.setText("同意（" + len + "）s");
                            Log.d("TAG", "onTick: ");
                        }

                        @Override
                        public void onFinish() {
                            // The label comes from a string resource. Whether agree works
                            // afterwards depends on that text matching the literal compared in the
                            // click listener.
                            footerViewHolder.ppAgreementContentSure.setText(context.getResources().getString(R.string.login_agreement_read_complete));
                            // 设置按钮当前的状态
                            footerViewHolder.ppAgreementContentSure.setBackground(context.getDrawable(R.drawable.box_blue_10));
                            footerViewHolder.ppAgreementContentSure.setTextColor(context.getResources().getColor(R.color.text_white));
                            footerViewHolder.ppAgreementContentSure.setClickable(true);
                        }
                    };
                    countDownTimer.start();
                    footerViewHolder.ppAgreementContentSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Compares the displayed label with a fixed literal, so the countdown
                            // labels such as "同意（3）s" never confirm.
                            if ("同意".equals(footerViewHolder.ppAgreementContentSure.getText())){
                                monitor.monitorConfirme();
                            }
                        }
                    });
                    footerViewHolder.ppAgreementcontentCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            monitor.monitorCancle();
                            // Stops further ticks and calls onFinish directly, so the agree button
                            // gets its finished text and styling immediately.
                            countDownTimer.cancel();
                            countDownTimer.onFinish();
                        }
                    });
                } else {
                    footerViewHolder.loginAgreeContentBt.setVisibility(View.GONE);
                }

                break;
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout loginAgreeContentBt;
        private TextView ppAgreementcontentCancle;
        private TextView ppAgreementContentSure;

        public FooterViewHolder(View view) {
            super(view);
            loginAgreeContentBt = (LinearLayout) view.findViewById(R.id.login_agree_content_bt);
            ppAgreementcontentCancle = (TextView) view.findViewById(R.id.pp_agreementcontent_cancle);
            ppAgreementContentSure = (TextView) view.findViewById(R.id.pp_agreementContent_sure);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * A span that forwards taps to the listener given at construction.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the span in the paint's link colour without an underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    private void initView() {

    }

    /**
     * Exactly one footer row, which onBindViewHolder reaches as view type 2.
     */
    @Override
    protected int getFooterCount() {
        return 1;
    }

    @Override
    protected int getHeaderCount() {
        // Exactly one header row, bound as view type 0.
        return 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView ppAgreementcontentHead;

        public HeaderViewHolder(View view) {
            super(view);
            ppAgreementcontentHead = (TextView) view.findViewById(R.id.pp_agreementcontent_head);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView ppAreementcontentContent;

        ContentViewHolder(View itemView) {
            super(itemView);
            ppAreementcontentContent = (TextView) itemView.findViewById(R.id.pp_agreementcontent_content);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Host callbacks for the footer buttons: monitorCancle comes from cancel and monitorConfirme
     * from an accepted agree tap.
     */
    public interface Monitor{
        void monitorCancle();

        void monitorConfirme();

        void monitorBack();
    }
}
