package me.meia.meiaxz.net.api;

import me.meia.meiaxz.entity.ActionData;
import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Fetches a page of events, by state flag or by a name to search. The argument is
 * EncodeUtil.encode of the request's JSON, posted as the form field "data".
 */
public interface ActionService {

    /**
     * Retrofit form-encodes the field, so the shifted text is also URL-encoded on the wire.
     */
    @FormUrlEncoded
    @POST("api/actions")
    Call<ActionData> fetchActions(@Field("data") String data);
}
