// Stand-in for the LZMA SDK's SevenZip.LzmaAlone (no Maven coordinate): its CommandLine, the LZMA
// parameters (.lzma format), handed on to org.tukaani:xz, which reads and writes that format.
package SevenZip;

import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.UnsupportedOptionsException;

public class LzmaAlone {
    public static class CommandLine {
        public int DictionarySize = 1 << 23;
        public int Lc = 3;
        public int Lp = 0;
        public int Pb = 2;
        public int Fb = 128;
        public boolean Eos = false;

        /** These parameters as xz options for LZMAOutputStream. */
        public LZMA2Options options() throws UnsupportedOptionsException {
            LZMA2Options options = new LZMA2Options();
            options.setDictSize(DictionarySize);
            options.setLcLp(Lc, Lp);
            options.setPb(Pb);
            options.setNiceLen(Fb);
            return options;
        }
    }
}
