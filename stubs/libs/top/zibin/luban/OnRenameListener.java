// Stand-in for the Luban library: names the output file of an image.
package top.zibin.luban;

public interface OnRenameListener {
    /**
     * @param filePath 原图路径
     * @return 输出文件名（不含目录）
     */
    String rename(String filePath);
}
