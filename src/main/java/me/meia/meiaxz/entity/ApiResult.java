package me.meia.meiaxz.entity;

/**
 * What every answer of the server has: its code and a message.
 */
public class ApiResult {

    /**
     * Gson leaves code at 0 when the answer has no code field.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
