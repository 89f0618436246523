// Stand-in for the Luban library: decides which images are compressed; the others are handed on
// unchanged.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
