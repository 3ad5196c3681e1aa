package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.UserData;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Fetches a page of an event's attendees, filtered by check-in state. The argument is
 * EncodeUtil.encode of the request's JSON, posted as the form field "data".
 */
public interface UserListApi {

    /**
     * The check-in filter and the page go inside the encoded JSON, not as separate form fields.
     */
    @FormUrlEncoded
    @POST("api/attendees")
    Call<UserData> fetchUserList(@Field("data") String data);
}
