// Stands in for the screen SDK's missing PickerReceiverInfo beans.
package novj.platform.vxkit.common.bean;

import java.util.List;

public class PickerReceiverInfo {
    private List<PickerInfo> pickers;

    public PickerReceiverInfo(List<PickerInfo> pickers) {
        this.pickers = pickers;
    }

    public static class PickerInfo {
        private String name;
        private String mode;
        private long period;
        private List<ReceiverInfo> receivers;

        public PickerInfo(String name, String mode, long period, List<ReceiverInfo> receivers) {
            this.name = name;
            this.mode = mode;
            this.period = period;
            this.receivers = receivers;
        }
    }

    public static class ReceiverInfo {
        private String type;
        private boolean enable;

        public ReceiverInfo(String type, boolean enable) {
            this.type = type;
            this.enable = enable;
        }
    }
}
