// Stands in for the screen SDK's missing ErrorDetail: an error code with its description.
package novj.publ.net.exception;

public class ErrorDetail {
    public int errorCode;
    public String description;

    public ErrorDetail(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() { return "ErrorDetail{errorCode=" + errorCode + ", description=" + description + "}"; }
}
