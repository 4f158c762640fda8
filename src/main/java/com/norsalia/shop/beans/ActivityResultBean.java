/*
 * Response model for the activity list: a nested Result holding two JoinActivityBean lists, slist
 * and plist.
 */
package com.norsalia.shop.beans;

import java.util.ArrayList;

/**
 * queryAppActivityList 的结果：slist 店铺创建的（或可创建的活动种类），plist 平台创建的。
 */
public class ActivityResultBean extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Both lists start empty, so the getters return a list until a setter replaces it; they
         * hand back the stored list, not a copy.
         */
        private ArrayList<JoinActivityBean> slist = new ArrayList<>();
        private ArrayList<JoinActivityBean> plist = new ArrayList<>();

        public ArrayList<JoinActivityBean> getSlist() {
            return slist;
        }

        public void setSlist(ArrayList<JoinActivityBean> slist) {
            this.slist = slist;
        }

        public ArrayList<JoinActivityBean> getPlist() {
            return plist;
        }

        public void setPlist(ArrayList<JoinActivityBean> plist) {
            this.plist = plist;
        }
    }
}
