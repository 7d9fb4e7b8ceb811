/*
 * Retrofit endpoints returning RxJava observables of BaseResult. The upload path is resolved
 * against the Retrofit base URL, while submitReport's full address comes from AppConstant.BaseUrl.
 */
package com.elrivia.desonapp.api;

import com.elrivia.desonapp.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APIService {

    @Multipart
    @POST("common/uploadImagesAli")
    Observable<BaseResult<String>> upload(@Part List<MultipartBody.Part> partList);

    @POST(AppConstant.BaseUrl +"after/addAfterSales")
    Observable<BaseResult<Boolean>> submitReport(@Body Map<String,String> params);
}
