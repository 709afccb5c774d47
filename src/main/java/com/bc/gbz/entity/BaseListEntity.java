package com.bc.gbz.entity;

import java.util.List;

/**
 * One page of a list reply: the rows, the current page and the total. total and page are int and
 * read 0 when the reply leaves them out.
 */
public class BaseListEntity {
    private List<RowsBean> rows;
    private int total;
    private int page;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * One row: its text, its author and its creation time, all null until set.
     */
    public static class RowsBean {
        private String detail;
        private String author;
        private String createTime;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
