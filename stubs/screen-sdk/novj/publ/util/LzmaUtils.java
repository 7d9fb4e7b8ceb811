// Stands in for the screen SDK's missing LzmaUtils: raw LZMA through org.tukaani:xz. A compressed block is
// the 5 property bytes (lc/lp/pb byte, dictionary size LE) followed by the stream without an end marker.
package novj.publ.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAInputStream;
import org.tukaani.xz.LZMAOutputStream;

public class LzmaUtils {
    /** Returns props + data of src[0, srcLen); the props are also copied into props. */
    public static byte[] lzmaCompress(byte[] dest, int destLen, byte[] src, int srcLen, byte[] props, int propsSize,
                                      int endMarker, int dictSize, int lc, int lp, int pb, int fb, int threads) throws IOException {
        LZMA2Options options = new LZMA2Options();
        options.setDictSize(dictSize);
        options.setLcLp(lc, lp);
        options.setPb(pb);
        options.setNiceLen(fb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (LZMAOutputStream lzma = new LZMAOutputStream(out, options, srcLen)) {
            lzma.write(src, 0, srcLen);
        }
        byte[] lzmaFile = out.toByteArray(); // 5 props, 8 size, data
        System.arraycopy(lzmaFile, 0, props, 0, Math.min(propsSize, 5));
        byte[] block = Arrays.copyOf(lzmaFile, lzmaFile.length - 8);
        System.arraycopy(lzmaFile, 13, block, 5, lzmaFile.length - 13);
        return block;
    }

    /** Decodes destLen bytes into dest. */
    public static int lzmaUncompress(byte[] dest, int destLen, byte[] src, int srcLen, byte[] props, int propsSize) throws IOException {
        try (LZMAInputStream in = new LZMAInputStream(new ByteArrayInputStream(src, 0, srcLen), destLen, props[0],
                BitConverter.bytesToInt(props, 1))) {
            int n = 0;
            for (int r; n < destLen && (r = in.read(dest, n, destLen - n)) > 0; ) n += r;
            return n;
        }
    }
}
