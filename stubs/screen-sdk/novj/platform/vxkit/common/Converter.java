// Stands in for the screen SDK's missing Converter.
package novj.platform.vxkit.common;

public interface Converter<S, R> {
    R convert(S source);
}
