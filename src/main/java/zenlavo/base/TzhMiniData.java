/*
 * Field holder for a mini-data frame, passed to HXMiniData.miniDataGet for parsing.
 */
package zenlavo.base;

public class TzhMiniData {
	public byte head;
	public byte[] frame_head;
	public int frame_len;
	
	
	public short parameter_len;
		
	public byte[] parameter;
	
	public byte end;
}
