/*
 * Writes and reads a player's binding information over the shared Api request channel, and fetches
 * player data from a web service with plain HttpURLConnection calls. setBindPlayer and
 * getBindPlayer use the bytes (1, 4) and (1, 5) under the short 32; the getter unwraps bodyObject
 * into onSuccess. getCloudPlayerList posts hand-built JSON to the host and parses a
 * PlayerListBean, while getCloudPlayerNodes makes a GET request for a fixed JSON document and
 * parses a PlayerNodeBean. Both HTTP methods read the reply through toByteArray and return null
 * when they get no usable reply: the first after a status check, the second after catching
 * exceptions.
 */
package novj.platform.vxkit.handy.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.player.PlayerBindingInfo;
import novj.platform.vxkit.common.bean.player.PlayerListBean;
import novj.platform.vxkit.common.bean.player.PlayerNodeBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;
import novj.publ.util.JSONUtil;

public class PlayerBindingManager {
    /**
     * 设置主机信息，用于显示到播放端上
     *
     * @param host        hostName/ip 地址
     * @param bindingInfo 绑定信息
     * @param listener    请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync setBindPlayer(String host, PlayerBindingInfo bindingInfo,
                                       final OnResultListenerN listener) {

        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 4);
        return Api.getInstance().baseRequest(0, host, (short) 32, id, bindingInfo, listener);
    }

    /**
     * 从服务器获取播放器列表，失败时返回null
     */
    public PlayerListBean getCloudPlayerList(String host, String name, String password, String type) throws IOException {
        // Each field goes through escapeJson so that quotes or backslashes in the credentials
        // cannot end the JSON string early; a password such as a"b is written as a\"b.
        String jsonString = "{\"username\":\"" + escapeJson(name) + "\",\"password\":\"" + escapeJson(password)
                + "\",\"playerType\":\"" + escapeJson(type) + "\"}";
        //创建一个url对象
        String path = "https://" + host + "/Rest/Players";
        // The bytes are built before connecting because Content-Length must give the UTF-8 byte
        // count, which can exceed the character count.
        byte[] data = jsonString.getBytes("UTF-8");
        URL url = new URL(path);
        //创建一个httpurlconnection对象
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置post请求方式
        conn.setRequestMethod("POST");
        //设置运行输入,默认情况下,系统不允许输入操作
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-javascript; charset=" + "UTF-8");
        conn.setRequestProperty("Content-Length", String.valueOf(data.length));
        //设置请求超时时间
        conn.setConnectTimeout(10000);
        //获得输出流,向服务器写数据
        OutputStream outputStream = conn.getOutputStream();
        // The stream is closed in finally so it is released even when write throws;
        // getResponseCode below then reads the status.
        try {
            outputStream.write(data);
            outputStream.flush();
        } finally {
            outputStream.close();
        }
        //获得响应状态码
        int responseCode = conn.getResponseCode();
        // Only status 200 is parsed; any other status, including other 2xx codes, returns null
        // without reading the body, while connection failures escape as IOException.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = conn.getInputStream();
            try {
                byte[] data1 = toByteArray(inputStream);
                String json = new String(data1, "UTF-8");
                PlayerListBean playerListBean = JSONUtil.parseJsonstring(json, PlayerListBean.class);
                return playerListBean;
            } finally {
                inputStream.close();
            }
        }
        return null;
    }

    /**
     * 转义JSON字符串中的反斜杠和引号
     */
    private String escapeJson(String value) {
        // A null value returns null, which the string concatenation in getCloudPlayerList writes
        // as the four letters null inside the quotes.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Backslashes are doubled before quotes are escaped; in the reverse order the backslash
        // added for a quote would be doubled too, so a"b would become a\\"b and end the string
        // early.
        for (char c : value.replace("\\", "\\\\").replace("\"", "\\\"").toCharArray()) {
            if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Sends a GET request to one fixed address with a 10-second connect timeout, and returns null
     * after printing the stack trace of any MalformedURLException or IOException.
     */
    public PlayerNodeBean getCloudPlayerNodes() {
        //创建一个url对象
        String path = "https://download.cloud.example/api_host/host.json";
        URL url = null;
        try {
            url = new URL(path);
            //创建一个httpurlconnection对象
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //设置请求超时时间
            conn.setConnectTimeout(10000);
            //设置http请求方式，注意大写
            conn.setRequestMethod("GET");
            //得到服务端的输入流对象
            InputStream inputStream = conn.getInputStream();
            // A 4xx or 5xx status makes getInputStream throw IOException, which the catch below
            // turns into a null result.
            try {
                byte[] data = toByteArray(inputStream);
                String json = new String(data, "UTF-8");
                PlayerNodeBean playerNodeBean = JSONUtil.parseJsonstring(json, PlayerNodeBean.class);
                return playerNodeBean;
            } finally {
                inputStream.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads until read returns -1 and copies only the bytes filled each time, so a short final
     * read adds no stale buffer bytes; the caller owns the stream and closes it.
     */
    private byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int length = 0;
        byte[] buffer = new byte[4096];
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toByteArray();
    }


    /**
     * 获取播放端上显示主机信息
     *
     * @param host     hostName/ip 地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getBindPlayer(String host,
                                       final OnResultListenerN<PlayerBindingInfo, ErrorDetail> listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);
        // The same bytes (1, 5) and short 32 as the getter pattern elsewhere, with the reply
        // decoded as PlayerBindingInfo.
        return Api.getInstance().baseRequest(0, host, (short) 32, id, null,
                new ObjectResultListener<PlayerBindingInfo>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<PlayerBindingInfo> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, PlayerBindingInfo.class);
    }
}
