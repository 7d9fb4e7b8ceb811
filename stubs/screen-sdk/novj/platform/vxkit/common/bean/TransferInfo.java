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
        public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
        public String getUploadUrl() { return uploadUrl; }
        public void setUploadUrl(String uploadUrl) { this.uploadUrl = uploadUrl; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdentifier() { return identifier; }
        public void setIdentifier(String identifier) { this.identifier = identifier; }
    }

    public static class BaseProgramInfo {
        private String name;
        private String identifier;

        public BaseProgramInfo() {}

        public BaseProgramInfo(String name, String identifier) {
            this.name = name;
            this.identifier = identifier;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdentifier() { return identifier; }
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

        public List<ProgramInfo> getProgramInfos() { return programInfos; }
        public void setProgramInfos(List<ProgramInfo> programInfos) { this.programInfos = programInfos; }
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

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getIdentifier() { return identifier; }
        public void setIdentifier(String identifier) { this.identifier = identifier; }
        public String getPlanListUrl() { return planListUrl; }
        public void setPlanListUrl(String planListUrl) { this.planListUrl = planListUrl; }
        public String getThumbnailUrl() { return thumbnailUrl; }
        public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
    }

    public static class DeleteSolution {
        private List<BaseProgramInfo> solutions;

        public DeleteSolution() {}

        public DeleteSolution(List<BaseProgramInfo> solutions) {
            this.solutions = solutions;
        }

        public List<BaseProgramInfo> getSolutions() { return solutions; }
        public void setSolutions(List<BaseProgramInfo> solutions) { this.solutions = solutions; }
    }

    public static class EndTransferData {
        private boolean startPlayAfterTransferred;
        private ConfirmedInfo confirmedInfo;

        public EndTransferData() {}

        public EndTransferData(boolean startPlayAfterTransferred, ConfirmedInfo confirmedInfo) {
            this.startPlayAfterTransferred = startPlayAfterTransferred;
            this.confirmedInfo = confirmedInfo;
        }

        public boolean isStartPlayAfterTransferred() { return startPlayAfterTransferred; }
        public void setStartPlayAfterTransferred(boolean startPlayAfterTransferred) { this.startPlayAfterTransferred = startPlayAfterTransferred; }
        public ConfirmedInfo getConfirmedInfo() { return confirmedInfo; }
        public void setConfirmedInfo(ConfirmedInfo confirmedInfo) { this.confirmedInfo = confirmedInfo; }
    }

    public static class EndInsertPlayTransferData {
        private ConfirmedInfo confirmedInfo;
        private String normalProgramStatus;

        public EndInsertPlayTransferData() {}

        public EndInsertPlayTransferData(ConfirmedInfo confirmedInfo) {
            this.confirmedInfo = confirmedInfo;
        }

        public ConfirmedInfo getConfirmedInfo() { return confirmedInfo; }
        public void setConfirmedInfo(ConfirmedInfo confirmedInfo) { this.confirmedInfo = confirmedInfo; }
        public String getNormalProgramStatus() { return normalProgramStatus; }
        public void setNormalProgramStatus(String normalProgramStatus) { this.normalProgramStatus = normalProgramStatus; }
    }

    public static class PlaylistIdentifier {
        private String identifier;

        public PlaylistIdentifier() {}

        public PlaylistIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getIdentifier() { return identifier; }
        public void setIdentifier(String identifier) { this.identifier = identifier; }
    }

    public static class RequestTransferData {
        private String deviceIdentifier;
        private String type;
        private int source;
        private long totalSize;
        private BaseProgramInfo solutions;
        private boolean local;

        public String getDeviceIdentifier() { return deviceIdentifier; }
        public void setDeviceIdentifier(String deviceIdentifier) { this.deviceIdentifier = deviceIdentifier; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public int getSource() { return source; }
        public void setSource(int source) { this.source = source; }
        public long getTotalSize() { return totalSize; }
        public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
        public BaseProgramInfo getSolutions() { return solutions; }
        public void setSolutions(BaseProgramInfo solutions) { this.solutions = solutions; }
        public boolean isLocal() { return local; }
        public void setLocal(boolean local) { this.local = local; }
    }

    public static class ResponseTransferData {
        private boolean canTranster;
        private int errorCode;
        private AppliedInfo appliedInfos;
        private String uploadMediaUrl;

        public boolean isCanTranster() { return canTranster; }
        public void setCanTranster(boolean canTranster) { this.canTranster = canTranster; }
        public int getErrorCode() { return errorCode; }
        public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
        public AppliedInfo getAppliedInfos() { return appliedInfos; }
        public void setAppliedInfos(AppliedInfo appliedInfos) { this.appliedInfos = appliedInfos; }
        public String getUploadMediaUrl() { return uploadMediaUrl; }
        public void setUploadMediaUrl(String uploadMediaUrl) { this.uploadMediaUrl = uploadMediaUrl; }
    }
}
