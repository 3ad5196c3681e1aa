package me.meia.meiaxz.entity;

/**
 * Answer of api/login: code 0 with the user in data, or a negative code.
 */
public class LoginData extends ApiResult {

    /**
     * Null when the answer carries no data, so check code first.
     */
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
