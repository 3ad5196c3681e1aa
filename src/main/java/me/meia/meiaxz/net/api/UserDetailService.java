package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.UserDetail;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Fetches one attendee. The argument is EncodeUtil.encode of the request's JSON, posted as the
 * form field "data".
 */
public interface UserDetailService {

    /**
     * Each returned Call can run once; use clone to send the same request again.
     */
    @FormUrlEncoded
    @POST("api/attendee")
    Call<UserDetail> fetchDetail(@Field("data") String data);
}
