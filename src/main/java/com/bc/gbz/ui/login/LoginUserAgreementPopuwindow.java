/*
 * Popup built on BasePopuwindow from the login_useragrreement layout that shows an agreement text.
 * init() wraps the popup view in a ViewHolder, and setMessage writes the content into it. The
 * constructor calls setMessage right after super(mContext), so viewHolder must already have been
 * assigned through init() by then.
 */
package com.bc.gbz.ui.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BasePopuwindow;

public class LoginUserAgreementPopuwindow extends BasePopuwindow {
    private ViewHolder viewHolder;
    public LoginUserAgreementPopuwindow(Context mContext, String content) {
        super(mContext);
        setMessage(content);
    }
    public void setMessage(String content){
        // Empty or null content hides the text view instead of showing a blank area. Later
        // non-empty content makes it visible again.
        if (TextUtils.isEmpty(content)){
            viewHolder.loginAgreeContent.setVisibility(View.GONE);
        }else {
            viewHolder.loginAgreeContent.setText(content);
            viewHolder.loginAgreeContent.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void init() {
        viewHolder = new ViewHolder(getView());
    }

    @Override
    public int getViewResId() {
        return R.layout.login_useragrreement;
    }
    /**
     * Looks up the content view, the read-complete text and the close icon once from the inflated
     * layout.
     */
    class ViewHolder {
        private TextView loginAgreeContent;
        private TextView loginAgreeReadcomplete;
        private ImageView lginAgreeReadClose;

        ViewHolder(View view) {
            loginAgreeContent = (TextView) view.findViewById(R.id.login_agree_content);
            loginAgreeReadcomplete = (TextView) view.findViewById(R.id.login_agree_readcomplete);
            lginAgreeReadClose = (ImageView) view.findViewById(R.id.lgin_agree_readClose);
        }

    }
}
