// Stands in for the screen SDK's missing OnFileTransferListener.
package novj.platform.vxkit.handy.net.transfer;

import novj.platform.vxkit.common.result.OnResultListener;
import novj.publ.net.exception.ErrorDetail;

public interface OnFileTransferListener extends OnResultListener<Integer, ErrorDetail> {}
