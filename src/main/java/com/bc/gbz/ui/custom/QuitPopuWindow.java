/*
 * Shows a quit-confirmation popup from the pp_quit layout and hands its two button taps to the
 * Quit callback given at construction. init wraps getView() in a ViewHolder, which finds both
 * buttons and registers itself as their click listener.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class QuitPopuWindow extends BasePopuwindow {

    private Quit quit;
    private Context context;
    private ViewHolder viewHolder;


    public QuitPopuWindow(Context context,Quit quit) {
        super(context);
        this.context=context;
        this.quit=quit;
    }
    class ViewHolder implements View.OnClickListener {
        private TextView ppQuitCancle;
        private TextView ppQuitSure;
        ViewHolder(final View view) {
            ppQuitCancle =(TextView)view.findViewById(R.id.pp_quit_cancle);
            ppQuitSure =(TextView)view.findViewById(R.id.pp_quit_sure);
            ppQuitCancle.setOnClickListener(this);
            ppQuitSure.setOnClickListener(this);
            initView();
        }
        @Override public void onClick(View v) {
            switch (v.getId()){
                // Confirm only calls quit(), so the popup stays open unless the callback closes
                // it.
                case R.id.pp_quit_sure:
                    quit.quit();
                    break;
                // Cancel notifies the callback first, then dismisses the popup.
                case R.id.pp_quit_cancle:
                    quit.cancleQuit();
                    dismiss();
                    break;
            }
        }
    }
    public ViewHolder getViewHolder() { return viewHolder; }
    public void setViewHolder(ViewHolder viewHolder) { this.viewHolder = viewHolder; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    @Override
    public void init() {
        // getView() must already hold the inflated layout, because the ViewHolder looks up the
        // button ids at once.
        viewHolder=new ViewHolder(getView());
        initView();
    }
    @Override
    public int getViewResId() {
        return R.layout.pp_quit;
    }

    private void initView() {

    }
    public interface Quit{
        void quit();
        void cancleQuit();
    }
}
