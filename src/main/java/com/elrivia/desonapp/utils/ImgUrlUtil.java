/*
 * Passes through strings containing "http" or naming an existing local file, and prefixes the
 * image host to anything else.
 */
package com.elrivia.desonapp.utils;

import java.io.File;

public class ImgUrlUtil {

    public static String getUrl(String url){
        if(url.contains("http")){
            return url;
        }else{
            File file = new File(url);
            if(file.exists()){
                return url;
            }else{
                return "https://image-store.example/"+url;
            }
        }
    }

}
