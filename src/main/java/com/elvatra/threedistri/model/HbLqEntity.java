/*
 * Wraps a red packet claim result in a data object holding its content text and its money amount
 * as a String.
 */
package com.elvatra.threedistri.model;

/**
 * 领取红包结果
 */
public class HbLqEntity {

    private DataBean data;

    /**
     * Returns null when data was never set, so check it before reading content or money.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 红包内容和金额
     */
    public static class DataBean {

        private String content;
        private String money;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
