package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.SignResult;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Checks an attendee in to an event, by ticket code or phone number. The argument is
 * EncodeUtil.encode of the request's JSON, posted as the form field "data".
 */
public interface CheckInService {

    /**
     * The path is relative and is resolved against the base URL that ApiClient chose.
     */
    @FormUrlEncoded
    @POST("api/checkin")
    Call<SignResult> checkIn(@Field("data") String data);
}
