/*
 * Queries and deletes files on a screen by URL through the shared Api singleton. Each operation
 * comes both as an asynchronous call taking a listener and as a synchronous call returning a
 * DefaultResult. All six methods wrap the URL in a UrlBean and use group (short) 2 with 1 as the
 * first request argument. Command bytes are 1,5 for MD5, 2,5 for existence and 0,3 for delete. The
 * two forms of each operation build the same request and differ only in how the reply comes back.
 */
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.MD5Bean;
import novj.platform.vxkit.common.bean.ResultBean;
import novj.platform.vxkit.common.bean.UrlBean;
import novj.platform.vxkit.common.result.DefaultResult;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class SysFileManager {

	public IRequestAsync getFileMD5(final String sn,String fileUrl,
			final OnResultListenerN<String, ErrorDetail> listener) {
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 1, (byte) 5);
		return Api.getInstance().baseRequest(1,sn,
				(short) 2, command, urlBean, new ObjectResultListener<MD5Bean>() {
					@Override
					public void onResult(IRequestAsync asyncRequest,ObjectRequestResult<MD5Bean> result) {
						MD5Bean bean = result.bodyObject;
						// A missing body yields null rather than an error, so callers must tell
						// null apart from a real hash.
						listener.onSuccess(asyncRequest,  bean!=null?bean.getMd5():null);
					}
					
				}, new Api.RequestErrorListener<ErrorDetail>() {
					@Override
					public void onResult(IRequestAsync asyncRequest,ErrorDetail error) {
						listener.onError(asyncRequest,  error);
					}
				}, MD5Bean.class);
	}
	
	public DefaultResult<String> getFileMD5(final String sn,String fileUrl){
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 1, (byte) 5);
		return Api.getInstance().syncRequest(1,sn, 
				(short) 2, command, urlBean, MD5Bean.class,new Converter<MD5Bean, String>() {
					@Override
					public String convert(MD5Bean bean) {
						// Same mapping as the listener form: a missing body gives null, otherwise
						// the bean's MD5 string.
						return bean!=null?bean.getMd5():null;
					}
				});
	}

	public IRequestAsync getFileExisting(final String sn,String fileUrl,
			final OnResultListenerN<Boolean, ErrorDetail> listener) {
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 2, (byte) 5);
		// ResultBean is generic, so the parse type is given as a TypeToken for
		// ResultBean<Integer>.
		return Api.getInstance().baseRequest(1,sn,
				(short) 2, command, urlBean, new ObjectResultListener<ResultBean<Integer>>() {
					@Override
					public void onResult(IRequestAsync asyncRequest,ObjectRequestResult<ResultBean<Integer>> result) {
						ResultBean<Integer> bean = result.bodyObject;
						// Integer.valueOf(1).equals avoids unboxing, so a null result gives false
						// instead of an exception. A result of 1 gives true, 0 or any other number
						// gives false, and a missing body gives null.
						listener.onSuccess(asyncRequest,  bean!=null ? Integer.valueOf(1).equals(bean.getResult()) : null);
					}
					
				}, new Api.RequestErrorListener<ErrorDetail>() {
					@Override
					public void onResult(IRequestAsync asyncRequest, ErrorDetail error) {
						listener.onError(asyncRequest,  error);
					}
				}, new TypeToken<ResultBean<Integer>>() {
                }.getType());
	}
	
	public DefaultResult<Boolean> getFileExisting(final String sn,String fileUrl){
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 2, (byte) 5);
		return Api.getInstance().syncRequest(1,sn,
				(short) 2, command,
				urlBean, ResultBean.class,new Converter<ResultBean<Double>, Boolean>() {

					@Override
					public Boolean convert(ResultBean<Double> bean) {
						// The number is compared bit for bit with 1.0. So 1.0 maps to true, 0.0 or
						// any other value maps to false, and a missing body maps to null.
						return bean!=null ?(Double.doubleToLongBits(bean.getResult()) ==Double.doubleToLongBits(1))
								:null;
					}
				});
	}
	
	public IRequestAsync deleteFile(final String sn,String fileUrl,
			final OnResultListenerN listener) {
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 0, (byte) 3);
		// The listener is passed through unconverted; no payload is extracted here.
		return Api.getInstance().baseRequest(1,sn,
				(short) 2, command, urlBean, listener);
	}
	
	public DefaultResult<Integer> deleteFile(final String sn, String fileUrl) {
		UrlBean urlBean = new UrlBean();
		urlBean.setUrl(fileUrl);
		int command = CommandUtil.jointArgument(
				(short) 0, (byte) 0, (byte) 3);
		// No converter is given, so the result type comes from this syncRequest overload.
		return Api.getInstance().syncRequest(1,sn,
				(short) 2, command, urlBean);
	}

}
