package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.LoginData;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Logs in with an account (email or mobile number) and password. The argument is EncodeUtil.encode
 * of the request's JSON, posted as the form field "data".
 */
public interface LoginService {

    /**
     * Account and password both travel inside the one data field, never as separate fields.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginData> login(@Field("data") String data);
}
