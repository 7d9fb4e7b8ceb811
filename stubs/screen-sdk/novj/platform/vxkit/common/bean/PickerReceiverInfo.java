// Stands in for the screen SDK's missing PickerReceiverInfo beans.
package novj.platform.vxkit.common.bean;

import java.util.List;

public class PickerReceiverInfo {
    private List<PickerInfo> pickers;

    public PickerReceiverInfo() {}

    public PickerReceiverInfo(List<PickerInfo> pickers) {
        this.pickers = pickers;
    }

    public List<PickerInfo> getPickers() { return pickers; }
    public void setPickers(List<PickerInfo> pickers) { this.pickers = pickers; }

    public static class PickerInfo {
        private String name;
        private String mode;
        private long period;
        private List<ReceiverInfo> receivers;

        public PickerInfo() {}

        public PickerInfo(String name, String mode, long period, List<ReceiverInfo> receivers) {
            this.name = name;
            this.mode = mode;
            this.period = period;
            this.receivers = receivers;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getMode() { return mode; }
        public void setMode(String mode) { this.mode = mode; }
        public long getPeriod() { return period; }
        public void setPeriod(long period) { this.period = period; }
        public List<ReceiverInfo> getReceivers() { return receivers; }
        public void setReceivers(List<ReceiverInfo> receivers) { this.receivers = receivers; }
    }

    public static class ReceiverInfo {
        private String type;
        private boolean enable;

        public ReceiverInfo() {}

        public ReceiverInfo(String type, boolean enable) {
            this.type = type;
            this.enable = enable;
        }

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public boolean isEnable() { return enable; }
        public void setEnable(boolean enable) { this.enable = enable; }
    }
}
