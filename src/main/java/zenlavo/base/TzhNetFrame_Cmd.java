/*
 * Holds a network frame's fields for hxNetGetFrame; MSDSearchDev reads parameter and parameter_len
 * from it after parsing.
 */
package zenlavo.base;

public class TzhNetFrame_Cmd {
	public byte head;
	public byte[] frame_head;
	public int frame_len;

	public byte[] flag;
	public int checksum;
	public int command;
	public short parameter_len;

	public byte[] parameter;  //parameter

	public byte end;
}
