// Stand-in for the JPush push service SDK: the answer to setting an alias and tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /**
     * @param code 0 表示成功
     */
    void gotResult(int code, String alias, Set<String> tags);
}
