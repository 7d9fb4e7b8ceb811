/*
 * Wraps device monitoring calls for one device into asynchronous requests through the shared Api
 * singleton, each sent to module 33 with a command packed by CommandUtil.jointArgument. The
 * one-shot getters send a request and pass the decoded body, or the error, to the caller's
 * OnResultListenerN. The add and delete picker pairs register or remove periodic pushes through a
 * fresh PickerReceiverManager. The class holds no state, so calls can be made in any order, and
 * each returns the IRequestAsync handle of its request. A picker added here is removed only by the
 * delete method that uses the same name and id pair.
 */
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.CareConfigInfo;
import novj.platform.vxkit.common.bean.ValueBean;
import novj.platform.vxkit.common.bean.monitor.DiskSizeBean;
import novj.platform.vxkit.common.bean.monitor.LanguageBean;
import novj.platform.vxkit.common.bean.monitor.ReceiveRegionInfo;
import novj.platform.vxkit.common.bean.monitor.ScreenMonitorDataBaseReceive;
import novj.platform.vxkit.common.bean.monitor.SendCardMonitorInfo;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.converter.ValueBean2FloatConverter;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class MonitorManager {
    public IRequestAsync getMonitorStorageInfo(String deviceId, final OnResultListenerN<DiskSizeBean, ErrorDetail> listener) {
        // The middle argument differs per query (1 to 8 across this class). Every read here ends
        // in 5, while the write in setCareConfigInfo ends in 4.
        int command = CommandUtil.jointArgument((short) 0, (byte) 4, (byte) 5);
        // The arguments are 0, the device id, module 33, the command, no request body (null), the
        // success and error callbacks, and the class the response body is decoded into.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, new ObjectResultListener<DiskSizeBean>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<DiskSizeBean> result) {
                // The decoded body is passed on without a check, unlike the Float getters, which
                // guard against a null body.
                listener.onSuccess(requestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                // Errors are passed on unchanged, together with the same request handle.
                listener.onError(requestAsync, error);
            }
        }, DiskSizeBean.class);
    }

    public IRequestAsync getCpuUsageData(String deviceId, final OnResultListenerN<Float, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 5);
        // The response is expected as a ValueBean wrapping a Float and is unwrapped before
        // delivery. The anonymous TypeToken subclass below supplies the generic type
        // ValueBean<Float>, which a class literal cannot express because of erasure.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, new ObjectResultListener<ValueBean<Float>>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<ValueBean<Float>> result) {
                // A missing body yields null rather than an exception, so listeners must accept a
                // null Float.
                listener.onSuccess(requestAsync, result.bodyObject != null ? result.bodyObject.getValue() : null);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, new TypeToken<ValueBean<Float>>() {
        }.getType());
    }

    public IRequestAsync getCpuTempData(String deviceId, final OnResultListenerN<Float, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 2, (byte) 5);
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, new ObjectResultListener<ValueBean<Float>>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<ValueBean<Float>> result) {
                // Uses the same null guard as getCpuUsageData; only the command differs (middle
                // argument 2).
                listener.onSuccess(requestAsync, result.bodyObject != null ? result.bodyObject.getValue() : null);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, new TypeToken<ValueBean<Float>>() {
        }.getType());
    }

    public IRequestAsync getAvailableMemoryData(String deviceId, final OnResultListenerN<Float, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 3, (byte) 5);
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, new ObjectResultListener<ValueBean<Float>>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<ValueBean<Float>> result) {
                // Unlike the two CPU getters, unwrapping is delegated to a
                // ValueBean2FloatConverter, which is created for each response.
                ValueBean2FloatConverter converter = new ValueBean2FloatConverter();
                listener.onSuccess(requestAsync, converter.convert(result.bodyObject));
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, new TypeToken<ValueBean<Float>>() {
        }.getType());
    }

    public IRequestAsync addCpuUsagePicker(String deviceId, OnResultListenerN<Float, ErrorDetail> listener) {
        // Each call builds a new PickerReceiverManager; it has no fields, so nothing is shared
        // between calls.
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        // Registers picker "CPU_USAGE" under id 257 with a 1000 ms period. The listener then
        // receives each pushed value after the converter below unwraps it.
        return pickerReceiverManager.addSystemParamPicker(deviceId, "CPU_USAGE", (short) 257, 1000L, listener, new TypeToken<ValueBean<Float>>() {
        }.getType(), new Converter<ValueBean<Float>, Float>() {
            @Override
            public Float convert(ValueBean<Float> value) {
                // Unwraps without failing on null: a null ValueBean becomes a null Float.
                return value != null ? value.getValue() : null;
            }
        });
    }

    public IRequestAsync deleteCpuUsagePicker(String deviceId, OnResultListenerN listener) {
        // The map pairs the picker name with its id. Both must match addCpuUsagePicker
        // ("CPU_USAGE", 257) so that the right picker is dropped.
        Map<String, Short> deletePickerMap = new HashMap<>();
        deletePickerMap.put("CPU_USAGE", (short) 257);
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        return pickerReceiverManager.deletePicker(deviceId, deletePickerMap, listener);
    }

    public IRequestAsync addCpuTempPicker(String deviceId, OnResultListenerN<Float, ErrorDetail> listener) {
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        // Same as the CPU usage picker, but with name "CPU_TEMPERATURE" and id 258.
        return pickerReceiverManager.addSystemParamPicker(deviceId, "CPU_TEMPERATURE", (short) 258, 1000L, listener, new TypeToken<ValueBean<Float>>() {
        }.getType(), new Converter<ValueBean<Float>, Float>() {
            @Override
            public Float convert(ValueBean<Float> value) {
                return value != null ? value.getValue() : null;
            }
        });
    }

    public IRequestAsync deleteCpuTempPicker(String deviceId, OnResultListenerN listener) {
        Map<String, Short> deletePickerMap = new HashMap<>();
        // Must match the pair used by addCpuTempPicker.
        deletePickerMap.put("CPU_TEMPERATURE", (short) 258);
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        return pickerReceiverManager.deletePicker(deviceId, deletePickerMap, listener);
    }

    public IRequestAsync addMemoryStoragePicker(String deviceId, OnResultListenerN<Float, ErrorDetail> listener) {
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        // Memory picker "MEMORY_USAGE" with id 259 and the same 1000 ms period.
        return pickerReceiverManager.addSystemParamPicker(deviceId, "MEMORY_USAGE", (short) 259, 1000L, listener, new TypeToken<ValueBean<Float>>() {
        }.getType(), new Converter<ValueBean<Float>, Float>() {
            @Override
            public Float convert(ValueBean<Float> value) {
                return value != null ? value.getValue() : null;
            }
        });
    }

    public IRequestAsync deleteMemoryStoragePicker(String deviceId, OnResultListenerN listener) {
        Map<String, Short> deletePickerMap = new HashMap<>();
        // Must match the pair used by addMemoryStoragePicker.
        deletePickerMap.put("MEMORY_USAGE", (short) 259);
        PickerReceiverManager pickerReceiverManager = new PickerReceiverManager();
        return pickerReceiverManager.deletePicker(deviceId, deletePickerMap, listener);
    }

    public IRequestAsync getCareConfigInfo(String deviceId, String language, final OnResultListenerN<CareConfigInfo, ErrorDetail> listener) {
        // Unlike most getters here, this one sends a body: the requested language wrapped in a
        // LanguageBean.
        LanguageBean languageBean = new LanguageBean();
        languageBean.setLanguage(language);
        // Shares middle argument 5 with setCareConfigInfo; the final argument is 5 here and 4
        // there.
        int command = CommandUtil.jointArgument((short) 0, (byte) 5, (byte) 5);
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, languageBean, new ObjectResultListener<CareConfigInfo>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<CareConfigInfo> result) {
                listener.onSuccess(requestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, CareConfigInfo.class);
    }

    public IRequestAsync setCareConfigInfo(String deviceId, CareConfigInfo info, final OnResultListenerN<Integer, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 5, (byte) 4);
        // Uses the shorter baseRequest overload, which takes the listener directly, with no
        // callbacks and no result type. No response body is decoded here, and the listener is
        // typed for an Integer result.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, info, listener);
    }

    public IRequestAsync getSendCardMonitorInfo(String deviceId, final OnResultListenerN<SendCardMonitorInfo, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 6, (byte) 5);
        // Lambdas replace the anonymous classes above. The first passes on the decoded body, and
        // listener::onError serves as the error callback because its signature matches.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, (requestAsync, result) -> listener.onSuccess(requestAsync, result.bodyObject), listener::onError, SendCardMonitorInfo.class);
    }

    public IRequestAsync getReceiveCardRegionInfo(String deviceId, final OnResultListenerN<ReceiveRegionInfo, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 7, (byte) 5);
        // Uses command 7. The reply decodes into a ReceiveRegionInfo, the same type that
        // getMonitorInfoByReceiveCards takes as input.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, null, (requestAsync, result) -> listener.onSuccess(requestAsync, result.bodyObject), listener::onError, ReceiveRegionInfo.class);
    }

    public IRequestAsync getMonitorInfoByReceiveCards(String deviceId, ReceiveRegionInfo info, final OnResultListenerN<ScreenMonitorDataBaseReceive, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 8, (byte) 5);
        // Sends the given region info as the request body with command 8; the reply decodes into
        // ScreenMonitorDataBaseReceive.
        return Api.getInstance().baseRequest(0, deviceId, (short) 33, command, info, (requestAsync, result) -> listener.onSuccess(requestAsync, result.bodyObject), listener::onError, ScreenMonitorDataBaseReceive.class);
    }

}
