/*
 * Mutable boolean holder passed to the native parse calls; callers read b afterwards as a result
 * flag.
 */
package zenlavo.base;

public class TzhBoolean {
	public boolean b;
}
