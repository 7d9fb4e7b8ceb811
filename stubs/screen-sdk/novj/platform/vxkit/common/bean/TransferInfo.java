// Stands in for the screen SDK's missing TransferInfo beans (program transfer requests and replies).
package novj.platform.vxkit.common.bean;

import java.util.List;

public class TransferInfo {
    public static class AppliedInfo {
        private int statusCode;
        private String uploadUrl;
        private String name;
        private String identifier;

        public int getStatusCode() { return statusCode; }
        public String getUploadUrl() { return uploadUrl; }
        public String getName() { return name; }
        public String getIdentifier() { return identifier; }
    }

    public static class BaseProgramInfo {
        private String name;
        private String identifier;

        public BaseProgramInfo() {}

        public BaseProgramInfo(String name, String identifier) {
            this.name = name;
            this.identifier = identifier;
        }

        public void setName(String name) { this.name = name; }
        public void setIdentifier(String identifier) { this.identifier = identifier; }
    }

    public static class ProgramInfo {
        private String name;
        private String identifier;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdentifier() { return identifier; }
        public void setIdentifier(String identifier) { this.identifier = identifier; }
    }

    public static class ProgramInfos {
        private List<ProgramInfo> programInfos;
    }

    public static class ConfirmedInfo {
        private String name;
        private String identifier;
        private String planListUrl;
        private String thumbnailUrl;

        public ConfirmedInfo() {}

        public ConfirmedInfo(String name, String identifier, String planListUrl, String thumbnailUrl) {
            this.name = name;
            this.identifier = identifier;
            this.planListUrl = planListUrl;
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setIdentifier(String identifier) { this.identifier = identifier; }
        public void setPlanListUrl(String planListUrl) { this.planListUrl = planListUrl; }
    }

    public static class DeleteSolution {
        private List<BaseProgramInfo> solutions;

        public DeleteSolution(List<BaseProgramInfo> solutions) {
            this.solutions = solutions;
        }
    }

    public static class EndTransferData {
        private boolean startPlayAfterTransferred;
        private ConfirmedInfo confirmedInfo;

        public EndTransferData(boolean startPlayAfterTransferred, ConfirmedInfo confirmedInfo) {
            this.startPlayAfterTransferred = startPlayAfterTransferred;
            this.confirmedInfo = confirmedInfo;
        }
    }

    public static class EndInsertPlayTransferData {
        private ConfirmedInfo confirmedInfo;
        private String normalProgramStatus;

        public EndInsertPlayTransferData(ConfirmedInfo confirmedInfo) {
            this.confirmedInfo = confirmedInfo;
        }

        public void setNormalProgramStatus(String normalProgramStatus) { this.normalProgramStatus = normalProgramStatus; }
    }

    public static class PlaylistIdentifier {
        private String identifier;

        public PlaylistIdentifier(String identifier) {
            this.identifier = identifier;
        }
    }

    public static class RequestTransferData {
        private String deviceIdentifier;
        private String type;
        private int source;
        private long totalSize;
        private BaseProgramInfo solutions;
        private boolean local;

        public void setDeviceIdentifier(String deviceIdentifier) { this.deviceIdentifier = deviceIdentifier; }
        public void setType(String type) { this.type = type; }
        public void setSource(int source) { this.source = source; }
        public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
        public void setSolutions(BaseProgramInfo solutions) { this.solutions = solutions; }
        public void setLocal(boolean local) { this.local = local; }
    }

    public static class ResponseTransferData {
        private boolean canTranster;
        private int errorCode;
        private AppliedInfo appliedInfos;
        private String uploadMediaUrl;

        public boolean isCanTranster() { return canTranster; }
        public int getErrorCode() { return errorCode; }
        public AppliedInfo getAppliedInfos() { return appliedInfos; }
        public String getUploadMediaUrl() { return uploadMediaUrl; }
    }
}
