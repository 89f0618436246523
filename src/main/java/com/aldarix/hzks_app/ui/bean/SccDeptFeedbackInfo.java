/*
 * Holds one page of store feedback: status fields and a ResBean with total and this page's rows,
 * each a RowsBean with the author name, the text and a comma-joined image list. Only getMsg
 * substitutes a default; res, rows and all row text can come back null.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * 门店点评（到店反馈）分页列表。
 */
public class SccDeptFeedbackInfo {

    private boolean success;
    private int code;
    private String msg;
    private ResBean res;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        // Null when absent; check it before reading total or rows.
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * total covers all pages while rows holds only this page, so more pages remain while the
         * loaded count is below total.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String name;
            private String content;
            /**
             * 图片路径，多张以逗号分隔
             */
            private String images;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImages() {
                // Returned as stored, possibly null, before any split on commas.
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }
        }
    }
}
