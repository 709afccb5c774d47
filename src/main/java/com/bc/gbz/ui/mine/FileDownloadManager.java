package com.bc.gbz.ui.mine;

/**
 * 文件管理
 */
public class FileDownloadManager
{
}
