/*
 * Holds one PDF list entry for display: its name, size, time text, path and a selection flag, each
 * with a plain getter and setter. The fields are package-private, so PDF_ListAdapter reads
 * FileName, FileSize and Select directly and uses getTime only for the time.
 */
package com.bc.gbz.ui.home.pdf;

public class PDFFileInfo {
    boolean   Select;
    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }

    String FileName;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    String Time;

    /**
     * The adapter treats this as a byte count and divides it by 1024 to get kilobytes.
     */
    long FileSize;

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    String FilePath;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

}
