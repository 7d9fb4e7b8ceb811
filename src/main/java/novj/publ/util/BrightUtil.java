/*
 * Scales a 0–255 brightness level to a rounded percentage, e.g. 128 gives 50. Zero or negative
 * levels give 0.
 */
package novj.publ.util;

public class BrightUtil {
    /**
     * 转换亮度-将亮度值转换为百分比
     * @param level 亮度值，0~255范围
     * @return
     */
    public static int ConvertToPercent(int level) {
        int result = 0;
        if(level <= 0){
            return result;
        }
        result = Math.round(level/255f * 100);
        return result;
    }
}
