package me.meia.meiaxz.entity;

/**
 * Answer of api/login: code 0 with the user in data, or a negative code.
 */
public class LoginData {

    private int code;
    private String msg;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public UserInfo getData() {
        return data;
    }
}
