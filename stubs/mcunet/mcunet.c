/*
 * Stands in for libmcunet, the absent native library that zenlavo.base.HXNetProtocol loads to
 * build and parse the lamp's UDP frames. Written from the Java callers (MSDSearchDev,
 * LightPaletteActivity); the layout beyond what they fix is this replacement's own.
 *
 * Frame (multi-byte fields little-endian), 13 + n bytes:
 *   0      head 0xAA
 *   1      command (low byte)
 *   2-3    parameter length n
 *   4-5    checksum: sum of the parameter bytes, low 16 bits
 *   6      return code (0xFF in a reply = wrong password)
 *   7      1 if the frame carries a return code (a return message), else 0
 *   8-11   flag, e.g. "lamp", zero padded
 *   12..   parameter (n bytes)
 *   12+n   end 0x55
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define FRAME_HEAD 0xAA
#define FRAME_END 0x55
#define HDR_LEN 12

JNIEXPORT jbyteArray JNICALL Java_zenlavo_base_HXNetProtocol_hxNetCreateFrame(JNIEnv *env, jclass cls,
        jstring flag, jint command, jint returnCode, jbyteArray parameter, jboolean hasReturnCode)
{
    jsize n = parameter ? (*env)->GetArrayLength(env, parameter) : 0;
    if (n > 0xFFFF) return NULL;
    unsigned char *buf = calloc(1, HDR_LEN + n + 1);
    if (!buf) return NULL;
    if (n > 0) (*env)->GetByteArrayRegion(env, parameter, 0, n, (jbyte *) buf + HDR_LEN);
    unsigned sum = 0;
    for (jsize i = 0; i < n; i++) sum += buf[HDR_LEN + i];
    buf[0] = FRAME_HEAD;
    buf[1] = (unsigned char) command;
    buf[2] = n & 0xFF;
    buf[3] = (n >> 8) & 0xFF;
    buf[4] = sum & 0xFF;
    buf[5] = (sum >> 8) & 0xFF;
    buf[6] = hasReturnCode ? (unsigned char) returnCode : 0;
    buf[7] = hasReturnCode ? 1 : 0;
    if (flag) {
        const char *f = (*env)->GetStringUTFChars(env, flag, NULL);
        if (f) {
            size_t fl = strlen(f);
            memcpy(buf + 8, f, fl > 4 ? 4 : fl);
            (*env)->ReleaseStringUTFChars(env, flag, f);
        }
    }
    buf[HDR_LEN + n] = FRAME_END;
    jbyteArray out = (*env)->NewByteArray(env, HDR_LEN + n + 1);
    if (out) (*env)->SetByteArrayRegion(env, out, 0, HDR_LEN + n + 1, (jbyte *) buf);
    free(buf);
    return out;
}

static jbyteArray copy_out(JNIEnv *env, const unsigned char *p, jsize len)
{
    jbyteArray a = (*env)->NewByteArray(env, len);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *) p);
    return a;
}

/* Fills frame and isReturnMsg.b from data; returns the frame length, or -1 if data holds no valid frame. */
JNIEXPORT jint JNICALL Java_zenlavo_base_HXNetProtocol_hxNetGetFrame(JNIEnv *env, jclass cls,
        jbyteArray data, jint data_len, jobject frame, jobject isReturnMsg)
{
    jint result = -1;
    int ret = 0;
    jsize len = data ? (*env)->GetArrayLength(env, data) : 0;
    if (data_len < len) len = data_len < 0 ? 0 : data_len;
    unsigned char *buf = malloc(len > 0 ? len : 1);
    if (!buf) return -1;
    if (len > 0) (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) buf);
    if (len >= HDR_LEN + 1 && buf[0] == FRAME_HEAD && frame) {
        int n = buf[2] | (buf[3] << 8);
        int total = HDR_LEN + n + 1;
        unsigned sum = 0;
        for (int i = 0; i < n && HDR_LEN + i < len; i++) sum += buf[HDR_LEN + i];
        if (total <= len && buf[total - 1] == FRAME_END && (sum & 0xFFFF) == (unsigned) (buf[4] | (buf[5] << 8))) {
            jclass fc = (*env)->GetObjectClass(env, frame);
            (*env)->SetByteField(env, frame, (*env)->GetFieldID(env, fc, "head", "B"), (jbyte) buf[0]);
            (*env)->SetObjectField(env, frame, (*env)->GetFieldID(env, fc, "frame_head", "[B"), copy_out(env, buf, HDR_LEN));
            (*env)->SetIntField(env, frame, (*env)->GetFieldID(env, fc, "frame_len", "I"), total);
            (*env)->SetObjectField(env, frame, (*env)->GetFieldID(env, fc, "flag", "[B"), copy_out(env, buf + 8, 4));
            (*env)->SetIntField(env, frame, (*env)->GetFieldID(env, fc, "checksum", "I"), buf[4] | (buf[5] << 8));
            (*env)->SetIntField(env, frame, (*env)->GetFieldID(env, fc, "command", "I"), buf[1]);
            (*env)->SetShortField(env, frame, (*env)->GetFieldID(env, fc, "parameter_len", "S"), (jshort) n);
            (*env)->SetObjectField(env, frame, (*env)->GetFieldID(env, fc, "parameter", "[B"), copy_out(env, buf + HDR_LEN, n));
            (*env)->SetByteField(env, frame, (*env)->GetFieldID(env, fc, "end", "B"), (jbyte) buf[total - 1]);
            ret = buf[7] == 1;
            result = total;
        }
    }
    free(buf);
    if (isReturnMsg && !(*env)->ExceptionCheck(env)) {
        jclass bc = (*env)->GetObjectClass(env, isReturnMsg);
        (*env)->SetBooleanField(env, isReturnMsg, (*env)->GetFieldID(env, bc, "b", "Z"), ret ? JNI_TRUE : JNI_FALSE);
    }
    return result;
}
