/*
 * Converts objects to and from JSON using two libraries. fastjson handles file parsing, pretty
 * output and file writing, while Gson handles the fromJson and toJson helpers.
 * parseObjectByFastJson first reads the whole file as UTF-8 through parseFile, then hands the text
 * to fastjson.
 */
package novj.publ.util;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import novj.publ.util.trace.Logging;

public class JSONUtil
{
	public static <T> T parseObjectByFastJson(String fileName,Class<T> clazz)
	{
		StringBuilder content = parseFile(fileName);
		if(content!=null){
			// Only a file read failure becomes null. A fastjson parse error is not caught and
			// reaches the caller.
			return JSON.parseObject(content.toString(),clazz);
		}
		
		return null;
	}
	
	public static String toJsonStringByFastJson(Object object)
	{
		String jsonString=null;
		try{
			jsonString=JSON.toJSONString(object, true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return jsonString;
		
	}
	public static <T> T parseJsonstring(String jsonstring,Class<T> clazz)
	{
		T obj=null;
		try{
			// Any parse failure returns null without printing a trace.
			obj=JSON.parseObject(jsonstring,clazz);
		}
		catch(Exception e){
	
		}
		
		return obj;
		
	}
	public static String toJsonStringByGson(Object object)
	{
		String jsonString=null;
		try{
			Gson gson = new Gson();
			jsonString=gson.toJson(object);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return jsonString;
		
	}
	public static void writeObjectToJsonFile(Object object,String fileName)
	{
		String jsonStr = JSON.toJSONString(object, true);
		FileUtils.writeText(jsonStr, fileName, false);
	}
	
	private static StringBuilder parseFile(String fileName)
	{
		FileInputStream fis = null;
		byte[] buffer = new byte[2048];
		int result = 0;
		StringBuilder sb = new StringBuilder();

		try
		{
			fis = new FileInputStream(fileName);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Chunks collect in bos and are decoded only once the file is fully read. That way a
			// multi-byte UTF-8 character split across two 2048-byte reads still decodes correctly.
			while ((result = fis.read(buffer)) != -1)
			{
				bos.write(buffer, 0, result);
			}
			sb.append(new String(bos.toByteArray(), "UTF-8"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			sb = null;
		}
		finally
		{
			try
			{
				if (fis != null)
				{
					fis.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}
		return sb;
	}	

@SuppressWarnings("unchecked")
public static<T> T fromJson(String response,Type type){
	Gson gson = new Gson();

    T t  = null;
    try {
      // Taking a Type rather than a Class lets callers pass generic types. Only
      // JsonSyntaxException is caught, and the raw response is then passed to Logging.i.
      t = gson.fromJson(response,type);
    } catch (JsonSyntaxException e) {
        e.printStackTrace();
        	Logging log=new Logging();
            log.i("JSONUtil:exception",response);
    }

    return t;
}
@SuppressWarnings("unchecked")
public static <T> T fromJson(String response,Class<T> classOfT){
	Gson gson = new Gson();

    T t  = null;
    try {
      t = gson.fromJson(response, classOfT);
      
    } catch (JsonSyntaxException e) {
        e.printStackTrace();

    }
    return t;
}

public static String toJsonString(Object src) {
    Gson gson = new Gson();
    // Serializes by the runtime class of src. A null src throws NullPointerException.
    String json = gson.toJson(src, src.getClass());
   
    return json;
}
}
