// Stands in for the screen SDK's missing DefaultOnResultListener.
package novj.platform.vxkit.common.result;

import novj.publ.net.exception.ErrorDetail;

public interface DefaultOnResultListener extends OnResultListener<Integer, ErrorDetail> {}
