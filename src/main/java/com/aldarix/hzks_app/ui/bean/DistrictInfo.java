/*
 * Models a region tree three levels deep in which each node has pinyin, code and name strings.
 * DistrictInfo is the top node and lists ChildrenBeanX nodes, each ChildrenBeanX lists
 * ChildrenBean nodes, and ChildrenBean is a leaf with no list of its own. A walk goes through
 * getChildren() at the first two levels. Each of those returns an empty list when nothing was set,
 * so a loop over an absent level does nothing rather than failing.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class DistrictInfo {

    /**
     * Every String getter in this tree maps null to "" and every String setter stores "" for a
     * null argument, so pinyin, code and name do not read back as null.
     */
    private String pinyin;
    private String code;
    private String name;

    private List<ChildrenBeanX> children;

    public String getPinyin() {
        if (pinyin == null) {
            return "";
        } else {
            return pinyin;
        }
    }

    public void setPinyin(String pinyin) {
        if (pinyin == null) {
            pinyin = "";
        }
        this.pinyin = pinyin;
    }

    public String getCode() {
        if (code == null) {
            return "";
        } else {
            return code;
        }
    }

    public void setCode(String code) {
        if (code == null) {
            code = "";
        }
        this.code = code;
    }

    public String getName() {
        if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    /**
     * Returns the stored list itself for in-place edits. When children is null it returns a new
     * empty ArrayList per call without saving it, so getChildren().add(x) on an unset node is
     * dropped and setChildren must be used to attach nodes.
     */
    public List<ChildrenBeanX> getChildren() {
        if (children == null) {
            return new ArrayList<>();
        } else {
            return children;
        }
    }

    /**
     * A null argument is kept as is; getChildren hides it behind the empty-list fallback.
     */
    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Middle level: the same three strings as the top node plus a list of leaf nodes, reached
     * through the top node's getChildren().
     */
    public static class ChildrenBeanX {

        private String pinyin;
        private String code;
        private String name;

        private List<ChildrenBean> children;

        public String getPinyin() {
            if (pinyin == null) {
                return "";
            } else {
                return pinyin;
            }
        }

        public void setPinyin(String pinyin) {
            if (pinyin == null) {
                pinyin = "";
            }
            this.pinyin = pinyin;
        }

        public String getCode() {
            if (code == null) {
                return "";
            } else {
                return code;
            }
        }

        public void setCode(String code) {
            if (code == null) {
                code = "";
            }
            this.code = code;
        }

        public String getName() {
            if (name == null) {
                return "";
            } else {
                return name;
            }
        }

        public void setName(String name) {
            if (name == null) {
                name = "";
            }
            this.name = name;
        }

        /**
         * Same fallback as the top level: while children is null, each call gets an unsaved empty
         * list, so additions through it are lost.
         */
        public List<ChildrenBean> getChildren() {
            if (children == null) {
                return new ArrayList<>();
            } else {
                return children;
            }
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf level with no children field, so the typed tree stops at three levels.
         */
        public static class ChildrenBean {
            private String code;
            private String name;
            private String pinyin;

            public String getPinyin() {
                if (pinyin == null) {
                    return "";
                } else {
                    return pinyin;
                }
            }

            public void setPinyin(String pinyin) {
                if (pinyin == null) {
                    pinyin = "";
                }
                this.pinyin = pinyin;
            }

            public String getCode() {
                if (code == null) {
                    return "";
                } else {
                    return code;
                }
            }

            public void setCode(String code) {
                if (code == null) {
                    code = "";
                }
                this.code = code;
            }

            public String getName() {
                if (name == null) {
                    return "";
                } else {
                    return name;
                }
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }
        }
    }
}
