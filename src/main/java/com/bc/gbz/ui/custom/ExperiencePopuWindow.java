/*
 * Shows the pp_experience layout as a popup with a cancel and a confirm button, and routes each
 * tap to the IsToLogin callback given at construction. init() wraps the view from getView() in a
 * ViewHolder, which looks up both buttons and registers itself as their click listener. The
 * holder's onClick calls back into the outer popup to dismiss it.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class ExperiencePopuWindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    private Context context;
    private IsToLogin isToLogin;
    /**
     * Keeps the callback that ViewHolder.onClick invokes, so it must not be null once either
     * button can be tapped.
     */
    public ExperiencePopuWindow(Context context, IsToLogin isToLogin) {
        super(context);
        this.context=context;
        this.isToLogin = isToLogin;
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
        // The holder must be created here, after the layout from getViewResId() is available,
        // because its constructor looks up both buttons in that view.
        viewHolder = new ViewHolder(getView());
        initView();
    }

    private void initView() {

    }

    @Override
    public int getViewResId() {
        return R.layout.pp_experience;
    }
    /**
     * Looks up the two buttons and acts as the single click listener for both, telling them apart
     * by view id.
     */
    class ViewHolder implements View.OnClickListener{
        private TextView ppReminderCancle, ppReminderSure;

        ViewHolder(View view) {
            ppReminderCancle = (TextView) view.findViewById(R.id.pp_reminder_cancle);
            ppReminderSure = (TextView) view.findViewById(R.id.pp_reminder_sure);
            ppReminderCancle.setOnClickListener(this);
            ppReminderSure.setOnClickListener(this);
            initView();
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Cancel notifies the callback first and then dismisses the popup.
                case R.id.pp_reminder_cancle:
                    isToLogin.closeFuntion();
                    dismiss();
                    break;
                // Confirm only calls toLogin and does not dismiss, so closing the popup in that
                // case is left to the callback or its caller.
                case R.id.pp_reminder_sure:
                    //前往登录页面
                    isToLogin.toLogin();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Two actions reported to the popup's owner: the user closed it, or the user asked to go to
     * login.
     */
    public interface IsToLogin{
        void closeFuntion();
        void toLogin();
    }
}
