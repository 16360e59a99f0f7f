/*
 * Read-only three-level tree matching nested JSON, where every level keeps a code and a name and
 * the middle level also keeps a type and a pinyin. Only the leaf level has setters, so only its
 * code and name can change after parsing. The upper levels can be filled only by reflection.
 */
package com.pelrelor.common.ui.lib.bean;

import java.util.List;

/**
 * 题库类目树：类目 → 项目（ChildCategoryListBeanX）→ 科目（ChildCategoryListBean）。
 * 选中的项目以 JSON 存在 SP 的 "key_project_bean" 中。
 */
public class QB_CategoryBean {

    private String code;
    private String name;
    /**
     * Stays null when the data carries no such list, so check it before iterating.
     */
    private List<ChildCategoryListBeanX> childCategoryList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildCategoryListBeanX> getChildCategoryList() {
        return childCategoryList;
    }

    /**
     * 项目。type 为 2 时点击打开以 pinyin 拼出地址的 H5 页面。
     */
    public static class ChildCategoryListBeanX {
        private String code;
        private String name;
        /**
         * Defaults to 0 when absent; the class comment gives a meaning only to the value 2.
         */
        private int type;
        private String pinyin;
        private List<ChildCategoryListBean> childCategoryList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getPinyin() {
            return pinyin;
        }

        public List<ChildCategoryListBean> getChildCategoryList() {
            return childCategoryList;
        }

        /**
         * 科目
         */
        public static class ChildCategoryListBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
