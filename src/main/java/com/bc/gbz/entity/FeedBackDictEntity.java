package com.bc.gbz.entity;

import java.util.List;

/**
 * Reply of the dictionary request: the feedback options, in the order they are shown.
 */
public class FeedBackDictEntity {
    private boolean success;
    private String message;
    private List<DataDTO> data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One option: its label, and whether the user has ticked it in the popup (false as parsed).
     */
    public static class DataDTO {
        private String itemLabel;
        private boolean isSelect;

        public String getItemLabel() {
            return itemLabel;
        }

        public void setItemLabel(String itemLabel) {
            this.itemLabel = itemLabel;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
