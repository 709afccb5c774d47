/*
 * A share-target popup built from the pp_share layout that turns each tapped target into an
 * integer code for the ShareOnclick callback. init wraps getView() in a ViewHolder, which assigns
 * the popup's six button fields and registers itself as their click listener. Each target tap
 * calls itemClick with its code and then dismisses, even when itemClick throws IOException, which
 * is only printed. Cancel calls cancleShare and dismisses.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

import java.io.IOException;

public class SharePopuwindow extends BasePopuwindow {
    private ShareOnclick mShareOnclick;
    private ViewHolder viewHolder;
    /**
     * The callback is required, because every button tap dereferences it without a null check.
     */
    public SharePopuwindow(Context context, ShareOnclick shareOnclick) {
        super(context);
        mShareOnclick=shareOnclick;
    }

    @Override
    public void init() {
        viewHolder=new ViewHolder(getView());
    }

    private void initView() {


    }

    @Override
    public int getViewResId() {
        return R.layout.pp_share;
    }


    /**
     * These button fields live on the popup, not the holder, and stay null until init runs the
     * ViewHolder constructor.
     */
    private  TextView shareDd,shareWecart2,shareQq,shareQqkongjian,shareWeibo,shareCancel;

    class ViewHolder implements View.OnClickListener {
        ViewHolder(final View view) {
            shareDd =(TextView)view.findViewById(R.id.share_dd);
            shareWecart2 =(TextView)view.findViewById(R.id.share_wecart2);
            shareQq =(TextView)view.findViewById(R.id.share_qq);
            shareQqkongjian =(TextView)view.findViewById(R.id.share_qqkongjian);
            shareWeibo =(TextView)view.findViewById(R.id.share_weibo);
            shareCancel =(TextView)view.findViewById(R.id.share_cancel);
            shareDd.setOnClickListener(this);
            shareWecart2.setOnClickListener(this);
            shareQqkongjian.setOnClickListener(this);
            shareWeibo.setOnClickListener(this);
            shareCancel.setOnClickListener(this);
            shareQq.setOnClickListener(this);

        }

        @Override public void onClick(View v) {
            // The codes passed to itemClick are wecart2 1, qq 2, qqkongjian 3, weibo 4 and dd 5;
            // the receiver must use the same numbering.
            switch (v.getId()){
                case R.id.share_dd:
                    try {
                        mShareOnclick.itemClick(5);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Dismissal follows the call whether or not it threw IOException, so a failed
                    // share still closes the popup.
                    dismiss();
                    break;
                case R.id.share_cancel:
                    mShareOnclick.cancleShare();
                    dismiss();
                    break;
                case R.id.share_qq:
                    try {
                        mShareOnclick.itemClick(2);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    break;
                case R.id.share_qqkongjian:
                    try {
                        mShareOnclick.itemClick(3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    break;
                case R.id.share_weibo:
                    try {
                        mShareOnclick.itemClick(4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    break;
                case R.id.share_wecart2:
                    try {
                        mShareOnclick.itemClick(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    dismiss();
                    break;
            }

        }
    }
    /**
     * itemClick may throw IOException; the popup catches and prints it for each target.
     */
    public interface ShareOnclick{
        void itemClick(int i) throws IOException;
        void cancleShare();
    }

}
