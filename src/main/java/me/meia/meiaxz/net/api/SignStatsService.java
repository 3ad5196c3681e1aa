package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.SignStatisResult;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Fetches an event's attendee and checked-in counts. The argument is EncodeUtil.encode of the
 * request's JSON, posted as the form field "data".
 */
public interface SignStatsService {

    /**
     * The Call runs only once execute or enqueue is called on it.
     */
    @FormUrlEncoded
    @POST("api/signstats")
    Call<SignStatisResult> fetchStatis(@Field("data") String data);
}
