/*
 * Builds and parses Luna packets: a 24-byte header followed by an optional body. The header holds
 * flag, sequence, type, command, argument, body length, a reserved short whose first byte records
 * the encoding type, and a checksum. The builders write every header field first and then store a
 * checksum over header bytes 0–21. Helper methods pack the argument's high byte (type), bits 16–23
 * (action) and low 16 bits (arg) into one int and split them apart again.
 */
package novj.publ.net.speer;

import novj.publ.util.BitConverter;
import novj.publ.util.CheckUtil;
import novj.publ.util.EncodeDecodeUtil;

import java.util.Arrays;

public class PeerUtils {
// luna协议包头
	
//	INT32	    包标识                      		固定值， 用来标识包的开始
//	INT32       包序号
//	USHORT      包类型
//	SHORT	    包命令
//	INT32		包附带参数           type(uint8) action(uint8) arg(uint16)
//	INT32		包体长度
//	USHORT	    reserved（首字节为编码类型）
//	USHORT	    Checksum
	public static final int PACKET_FLAG_OFFSET = 0;
	public static final int PACKET_SEQUENCE_OFFSET = 4;
	public static final int PACKET_TYPE_OFFSET = 8;
	public static final int PACKET_WHAT_OFFSET = 10;
	public static final int PACKET_ARG_OFFSET = 12;
	public static final int PACKET_LEN_OFFSET = 16;
	/**
	 * Offset 20 holds the codeType byte; offset 21 is left zero by the builders.
	 */
	public static final int PACKET_HEAD_RESEVD = 20;
	public static final int PACKET_HEAD_CHECKSUM_OFFSET = 22;
	public static final int PACKET_HEAD_SIZE = 24;
	public static final int PACKET_BODY_OFFSET = PACKET_HEAD_SIZE;
	
	// packet's flag	
	public static final int FLAG = 1313822273;
		
	/**
	 * Values written at the type offset to mark post, request and response packets.
	 */
	public static final short PTYPE_POST = 20559;
	public static final short PTYPE_REQUEST = 21073;
	public static final short PTYPE_REPONSE = 21072;
	
	/**
	 * A heartbeat is a post packet with what 3, sequence 0 and no body.
	 */
	public static final short WHAT_HEART_BEAT = 3;
	public static final short SEQUENCE_HEART_BEAT = 0;
	
	/**
	 * 获取luna的sequence信息。
	 * @param data
	 * @return
	 */
	public static int getSequence(byte[] data) {
		return BitConverter.bytesToInt(
				data, PeerUtils.PACKET_SEQUENCE_OFFSET);
	}
	
	public static short getWhat(byte[] data) {
		return BitConverter.bytesToShort(data, PeerUtils.PACKET_WHAT_OFFSET);
	}
	
	public static int getArgument(byte[] data) {
		return BitConverter.bytesToInt(
				data, PeerUtils.PACKET_ARG_OFFSET);
	}
	
	/**
	 * The declared length is clamped to the bytes that are actually there. For example, a 30-byte
	 * packet that declares 100 gives available 6, so 6 bytes are returned. A negative length also
	 * returns everything after the header, and data shorter than 24 bytes gives length 0.
	 */
	public static byte[] getBody(byte[] data) {
		int len = BitConverter.bytesToInt(data, PeerUtils.PACKET_LEN_OFFSET);
		int available = Math.max(0, data.length - PACKET_BODY_OFFSET);
		if (len < 0 || len > available) {
			len = available;
		}
		byte[] body = BitConverter.subBytes(data, data.length, PACKET_BODY_OFFSET, len);
		return body;
	}
	
	public static short getType(byte[] data) {
		return BitConverter.bytesToShort(
				data, PeerUtils.PACKET_TYPE_OFFSET);
	}
	
	/**
	 * The body is encoded only when codeType is 1 and the body is non-empty. The length field then
	 * records the encoded length, not the original one.
	 */
	public static byte[] makeResponsePacket(int seq, short what,
			int argument, byte codeType, byte[] body) {
		if (codeType == 1 && body != null && body.length > 0) {
			body = EncodeDecodeUtil.encodeData(body, codeType);
		}
		int dlen = body == null ? 0 : body.length;
		byte[] data = new byte[PACKET_HEAD_SIZE + dlen];
		data[PACKET_HEAD_RESEVD] = codeType;
		if (dlen > 0) {
			System.arraycopy(body, 0, data, PACKET_HEAD_SIZE, dlen);
		}
		BitConverter.intToBytes(data, PACKET_FLAG_OFFSET, FLAG);
		BitConverter.intToBytes(data, PACKET_SEQUENCE_OFFSET, seq);
		BitConverter.shortToBytes(data, PACKET_TYPE_OFFSET, PTYPE_REPONSE);
		BitConverter.shortToBytes(data, PACKET_WHAT_OFFSET, what);
		BitConverter.intToBytes(data, PACKET_ARG_OFFSET, argument);
		BitConverter.intToBytes(data, PACKET_LEN_OFFSET, dlen);
		// The checksum is computed last, over bytes 0–21, so it covers every header field except
		// itself.
		short sum = checkSum(data, 0, PACKET_HEAD_CHECKSUM_OFFSET);
		BitConverter.shortToBytes(data, PACKET_HEAD_CHECKSUM_OFFSET, sum);
		return data;
	}

	/**
	 * When encoding, the slice [offset, offset+length) is copied and encoded first, then offset
	 * becomes 0 and length becomes the encoded length. Otherwise the slice is copied as is. A null
	 * body gives a header-only packet.
	 */
	public static byte[] makeSendPacket(int seq, short type, short what, 
			int argument, byte[] body, int offset, int length, byte codeType) {
		if (codeType == 1 && body != null && length > 0) {
			body = EncodeDecodeUtil.encodeData(Arrays.copyOfRange(body, offset, offset + length), codeType);
			offset = 0;
			length = body == null ? 0 : body.length;
		}
		int dlen = body == null ? 0 : length;
		byte[] data = new byte[dlen + PACKET_HEAD_SIZE];
		data[PACKET_HEAD_RESEVD] = codeType;
		if (dlen > 0) {
			System.arraycopy(body, offset, data, PACKET_HEAD_SIZE, dlen);
		}
		BitConverter.intToBytes(data, PACKET_FLAG_OFFSET, FLAG);
		BitConverter.intToBytes(data, PACKET_SEQUENCE_OFFSET, seq);
		BitConverter.shortToBytes(data, PACKET_TYPE_OFFSET, type);
		BitConverter.shortToBytes(data, PACKET_WHAT_OFFSET, what);
		BitConverter.intToBytes(data, PACKET_ARG_OFFSET, argument);
		BitConverter.intToBytes(data, PACKET_LEN_OFFSET, dlen);
		short sum = CheckUtil.checkSum(data, 0, PACKET_HEAD_CHECKSUM_OFFSET);
		BitConverter.shortToBytes(data, PACKET_HEAD_CHECKSUM_OFFSET, sum);
		return data;
	}
	
	/**
	 * The reserved byte stays 0 here, so no encoding type is recorded.
	 */
	public static byte[] makeHeartBeatPacket() {
		byte[] data = new byte[PACKET_HEAD_SIZE];
		BitConverter.intToBytes(data, PACKET_FLAG_OFFSET, FLAG);
		BitConverter.intToBytes(data, PACKET_SEQUENCE_OFFSET, SEQUENCE_HEART_BEAT);
		BitConverter.shortToBytes(data, PACKET_TYPE_OFFSET, PTYPE_POST);
		BitConverter.shortToBytes(data, PACKET_WHAT_OFFSET, WHAT_HEART_BEAT);
		BitConverter.intToBytes(data, PACKET_ARG_OFFSET, 0);
		BitConverter.intToBytes(data, PACKET_LEN_OFFSET, 0);
		short sum = CheckUtil.checkSum(data, 0, PACKET_HEAD_CHECKSUM_OFFSET);
		BitConverter.shortToBytes(data, PACKET_HEAD_CHECKSUM_OFFSET, sum);
		return data;
	}

	/**
	 * 校验（按有符号字节累加）.
	 * @param data
	 * @param offset
	 * @param count
	 * @return
	 */
	public static short checkSum(byte[] data, int offset, int count) {
		// Signed bytes are summed into a short, which wraps modulo 65536. For example, bytes 0x7F
		// and 0x80 give 127 + (-128) = -1.
		short ch = 0;
		for (int i = 0; i < count; i++) {
			ch += data[offset + i];
		}
		return ch;
	}

	/**
	 * 
	 * 获得argument参数的第16~23位.
	 * @param argument
	 * @return
	 */
	public static byte action(int argument) {
		return (byte) ((argument >> 16) & 0xff);
	}

	/**
	 * 获得user argument参数的后16位（低16位）.
	 * @return
	 */
	public static short arg(int argument) {
		return (short) (argument & 0x0ffff);
	}
	
	/**
	 * 拼合参数：type占最高8位，action占第16~23位，arg占低16位.
	 * @param arg
	 * @param action
	 * @param type
	 * @return
	 */
	public static int jointArgument(short arg, byte action, byte type) {
		// Masking stops negative bytes from sign-extending into the other fields. For example,
		// type 1, action 2, arg -1 gives 0x0102FFFF, and a type of 0x80 or above makes the result
		// negative.
		int val = ((type & 0x0ff) << 24)
				+ ((action & 0x0ff) << 16)
				+ (arg & 0x0ffff);
		return val;
	}
	
	/**
	 * 获得argument参数的最高8位.
	 * @param argument
	 * @return
	 */
	public static byte type(int argument) {
		// The right shift is arithmetic, so the & 0xff mask is what isolates the top byte.
		return (byte) ((argument >> 24) & 0xff);
	}
}
