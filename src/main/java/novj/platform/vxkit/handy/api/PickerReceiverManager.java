/*
 * Registers and removes periodic data pickers on a device under module 36 through the Api
 * singleton. The convenience add overload builds a request for a single picker and delegates to
 * the general overload. The general overload hands the listener, result type and converter to Api.
 * Deletion first removes the local receivers by id, then sends one request that names every
 * picker.
 */
package novj.platform.vxkit.handy.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.DeletePickerInfo;
import novj.platform.vxkit.common.bean.PickerReceiverInfo;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class PickerReceiverManager {
    public <S, R> IRequestAsync addSystemParamPicker(String deviceId, short pickerID, PickerReceiverInfo pickerReceiverInfo, OnResultListenerN<R, ErrorDetail> listener, Type type, Converter<S, R> converter) {
        // The add command ends in 2; deletePicker uses 3 with the same middle argument.
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 2);
        // The picker id, result type and converter go to Api along with the listener; the
        // converter turns each decoded S into the R the listener expects.
        return Api.getInstance().basePickerRequest(0, deviceId, (short) 36, pickerID, command, pickerReceiverInfo, listener, type, converter);
    }

    public <S, R> IRequestAsync addSystemParamPicker(String deviceId, String pickerName, short pickerID,
                                                     long periodMillis, OnResultListenerN<R, ErrorDetail> listener, Type type, Converter<S, R> converter) {
        // Uses a single receiver, "TCP_NET_WORK", with its flag set to true. The picker runs in
        // "PERIOD" mode every periodMillis, for example 1000 ms as MonitorManager passes.
        PickerReceiverInfo.ReceiverInfo receiverInfo = new PickerReceiverInfo.ReceiverInfo("TCP_NET_WORK", true);
        List<PickerReceiverInfo.ReceiverInfo> receiverInfos = new ArrayList<>();
        receiverInfos.add(receiverInfo);
        PickerReceiverInfo.PickerInfo pickerInfo = new PickerReceiverInfo.PickerInfo(pickerName, "PERIOD", periodMillis, receiverInfos);
        List<PickerReceiverInfo.PickerInfo> pickInfos = new ArrayList<>();
        pickInfos.add(pickerInfo);
        return addSystemParamPicker(deviceId, pickerID, new PickerReceiverInfo(pickInfos), listener, type, converter);
    }

    public IRequestAsync deletePicker(String deviceId, Map<String, Short> deletePickerMap, OnResultListenerN listener) {
        // A null or empty map sends nothing and returns null, so callers must handle a null
        // handle.
        if (deletePickerMap == null || deletePickerMap.isEmpty()) {
            return null;
        }
        List<String> deletePicNames = new ArrayList<>();

        for (Map.Entry<String, Short> entry : deletePickerMap.entrySet()) {
            String pickerName = entry.getKey();
            // Unboxing a null id would throw a NullPointerException, so every entry needs a value.
            short pickId = entry.getValue();
            deletePicNames.add(pickerName);
            // Local receivers are removed before the request is sent, so they are gone even if the
            // device call then fails.
            Api.getInstance().deletePickerReceiver(0, deviceId, pickId);
        }
        String[] params = new String[deletePicNames.size()];
        // toArray fills the exactly sized array, and one request then carries all the names.
        DeletePickerInfo deletePickerInfo = new DeletePickerInfo(deletePicNames.toArray(params));
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 3);
        return Api.getInstance().baseRequest(0, deviceId, (short) 36, command, deletePickerInfo, listener);
    }

}
