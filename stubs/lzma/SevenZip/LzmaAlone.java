// Stand-in for the LZMA SDK's SevenZip.LzmaAlone (no Maven coordinate): EncodeDecodeUtil only creates
// its CommandLine; the compression itself is handed on to org.tukaani:xz (screen-sdk's LzmaUtils).
package SevenZip;

public class LzmaAlone {
    public static class CommandLine {
    }
}
