/*
 * Adds the bytes as signed values into a wrapping short, so {0x01, 0xFF} sums to 1 + (-1) = 0.
 */
package novj.publ.util;

/**
 * 校验算法
 */
public class CheckUtil
{
    // 累加和
    public static short checkSum(byte[] data, int offset, int len)
    {
        short sum = 0;
        for (int i = 0; i < len; i++)
        {
            sum += data[offset + i];
        }
        return sum;
    }

}
