package com.bc.gbz.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 监听短信，自动获取验证码
 * <p>
 * Registered by the caller on content://sms/. On every change it reads the newest inbox message
 * from the given sender number and reports the first run of 4 to 8 digits in its body (the
 * verification code) to the listener, on the handler's thread.
 */
public class PhoneCode extends ContentObserver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");

    private Context mContext;
    private String mPhone;
    private SmsListener mListener;

    public interface SmsListener {
        void onResult(String code);
    }

    /**
     * @param phone    发送验证码的号码
     * @param listener 收到验证码后回调
     */
    public PhoneCode(Context context, Handler handler, String phone, SmsListener listener) {
        super(handler);
        mContext = context;
        mPhone = phone;
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{Telephony.Sms.BODY},
                Telephony.Sms.ADDRESS + " = ?", new String[]{mPhone},
                Telephony.Sms.DATE + " desc");
        if (cursor == null) {
            return;
        }
        String body = null;
        if (cursor.moveToFirst()) {
            body = cursor.getString(0);
        }
        cursor.close();
        if (body == null) {
            return;
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            mListener.onResult(matcher.group());
        }
    }
}
