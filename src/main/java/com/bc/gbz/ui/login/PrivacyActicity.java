/*
 * Shows the app's privacy policy as HTML in a WebView, under a shared title bar. initViews looks
 * up the views, loads the policy fragment into the WebView and attaches click handlers, and
 * initDatas then sets the title text. The views that initView looks up come from the layout
 * returned by getViewResId, and tapping the back icon closes the screen.
 */
package com.bc.gbz.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;

public class PrivacyActicity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in initView and null until then, so nothing may touch it before initViews has run.
     */
    private WebView privacy;
    /**
     * Passed with enCoding to loadDataWithBaseURL, so the WebView renders the string as HTML and
     * reads its characters as UTF-8. The policy text is Chinese, so a different encoding would
     * garble it.
     */
    String mimeType="text/html";//页面类型
    String enCoding="utf-8";//页面编码方式
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private TextView tvFinish;
    private ImageView ivFinish;
/**
 * Holds the policy content as one HTML fragment: a div of headings and paragraphs, with escaped
 * quotes and \n breaks kept inside the Java literal. Edits to the shown policy go here.
 */
String privacyC=" <div id=\"write\" class=\"\">\n        <h2 id=\"隐私政策\"><span>隐私政策</span></h2>\n        <p>&nbsp;</p>\n        <p><span>极智扫描（下称本应用）由示例软件工作室（下称本公司）研发，尊重并保护所有使用服务用户的个人隐私权。本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。</span>\n        </p>\n        <p><span> </span></p>\n        <h3 id=\"适用范围\"><span>适用范围</span></h3>\n        <p><span>(a) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；</span>\n        </p>\n        <p><span>(b) 本应用通过合法途径从商业伙伴处取得的用户个人数据。</span></p>\n        <p><span>您了解并同意，以下信息不适用本隐私权政策：</span></p>\n        <p><span>(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；</span></p>\n        <p><span>(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于功能建议及使用问题；</span></p>\n        <p><span>(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。</span></p>\n        <p><span> </span></p>\n        <h3 id=\"信息使用\"><span>信息使用</span></h3>\n        <p><span>(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。</span>\n        </p>\n        <p><span>(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。</span></p>\n        <p><span>(c) 在您使用该业务时，我们的App会向您申请下列与个人信息相关的系统权限，用于数据分析或社交账户登录：</span></p>\n        <p><span>允许应用获取设备已安装应用的帐户列表。</span></p>\n        <p><span>允许应用获取手机账户。</span></p>\n        <p><span>允许应用获取手机号、唯一设备识别码（是指由设备制造商编入到设备中的一串字符，可用于以独有方式标识相应设备，如IMEI/Android ID/IDFA/OpenUDID/GUID/SIM卡/IMSI信息等）。</span></p>\n        <p><span>允许应用修改或删除存储卡上的照片、媒体内容和文件。</span></p>\n        <p><span>允许应用拍摄照片和视频。</span></p>\n        <p><span>允许应用读取存储卡上的照片、媒体内容和文件。</span></p>\n        <p><span>允许应用获取本机号码、通话状态以及拨打的号码。</span></p>\n        <p><span>修改设置应用中的设置项。</span></p>\n        <p><span>如果您不授权，将会导致我们无法提供该业务功能。除上述权限之外，您可自主选择是否额外授予App其他的系统权限。</span></p>\n        <p><span> </span></p>\n        <h3 id=\"信息披露\"><span>信息披露</span></h3>\n        <p><span>在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：</span></p>\n        <p><span>(a) 经您事先同意，向第三方披露；</span></p>\n        <p><span>(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；</span></p>\n        <p><span>(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；</span></p>\n        <p><span>(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；</span></p>\n        <p><span>(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；</span></p>\n        <p><span>(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。</span>\n        </p>\n        <p><span>(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。</span></p>\n        <p><span> </span></p>\n        <h3 id=\"信息存储和交换\"><span>信息存储和交换</span></h3>\n        <p><span>本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。</span></p>\n        <p><span> </span></p>\n        <h3 id=\"本隐私政策的更改\"><span>本隐私政策的更改</span></h3>\n        <p><span>(a)如果决定更改隐私政策，我们会在本政策中、本网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息</span>\n        </p>\n        <p><span>(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。</span></p>\n        <p><span> </span></p>\n        <p><strong><span>应用名称：极智扫描</span></strong></p>\n        <p><strong><span>开发者名称：示例软件工作室</span></strong></p>\n        <p><span>2022.06.01</span></p>\n    </div>";
    final String s1="<html>"+"<head></head>"+"<body>"+"<p style=\"text-align:justify;justify-content:space-around|space-between;line-height:1.4rem;color:rgba(0,0,0);\">"+privacyC+"</p></body></html>";
    @Override
    protected void initViews() {
        // initView must run before setOnclick, because the listeners are set on ivBack and
        // ivFinish, which stay null until findViewById has filled them.
        initView();
        setOnclick();
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        // Depends on initViews having filled publicTitle first; if it has not, this line throws a
        // NullPointerException.
        publicTitle.setText("隐私政策");
    }

    private void initView() {
        // Each cast must match the view type that the layout from getViewResId declares for that
        // id, or a ClassCastException is thrown when the screen starts.
        privacy = (WebView) findViewById(R.id.privacy);
        // The fragment is loaded on its own, with no surrounding html or body tags. Because the
        // string is loaded with a base URL call, the WebView takes it as it stands rather than
        // decoding it.
        privacy.loadDataWithBaseURL(null, privacyC, mimeType, enCoding, null);
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
    }

    @Override
    protected int getViewResId() {
        // Supplies the layout that holds every id looked up in initView, so renaming or removing
        // an id there breaks those lookups.
        return R.layout.ac_login_privacy;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon's id is matched. A click from any other view using this listener,
        // such as ivFinish, falls through the switch with no effect.
        switch (v.getId()){
            case R.id.iv_back:
                // finish() closes this activity, which returns the user to whichever screen
                // started it.
                finish();
                break;
        }
    }
}
