package com.bc.gbz.utils;

/**
 * 消息定义标记类
 */
public interface HandMessage {
	/**
	 * Codes must stay distinct so one message cannot be taken for another.
	 */
	int  GETCOD_SUCCESS=10000001; //获取验证码成功标志
	int  GETCOD_FAIL=10000002; // 获取验证码失败标志
	int  LOGIN_SUCCESS=10000003; //登陆成功
	int LOGIN_FAIL=10000004; //登陆失败
	int TIMEOVER=10000005; //超时
	int TIMEDOWN=10000006; //时间刷新
	int FEEDBACKSUGESST=10000007;//意见反馈成功
	int FEEDBACKFAIL=10000008; //意见反馈失败
	int FINISHACTIVITY=10000009; //全部结束当前Activity
	int GETCODREAD=10000010; //获取验证码可以读区
}
