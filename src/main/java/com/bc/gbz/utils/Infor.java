package com.bc.gbz.utils;

/**
 * Infor
 * 提示信息接口
 */
public interface Infor {
	/**
	 * Fixed failure message strings, kept here so every use shares one wording.
	 */
	String FILE_DOWNLOAD_FAILURE="文件下载失败";// 文件下载失败
	String NETWORK_CONNECT_FAILURE="网络链接失败";// 网络链接失败
	
	
	String LOGIN_FAILED="登录失败";// 登录失败
	String REGISTER_FAILED="注册失败";// 注册失败
	String CODE_GET_FAILED="验证码获取失败";// 验证码获取失败
	String PSD_MODIFY_FAILED="密码修改失败";// 密码修改失败

    String UP_IMG_FAILED="图片上传失败";// 图片上传失败
}
