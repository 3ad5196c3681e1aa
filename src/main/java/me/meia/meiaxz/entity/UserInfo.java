package me.meia.meiaxz.entity;

import java.io.Serializable;

/**
 * The logged-in account, as login answers it; stored serialized under "userInfo" in the "config"
 * preferences.
 */
public class UserInfo implements Serializable {

    /**
     * Fixed so the account stored under userInfo stays readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String email;
    private String phone;

    public String getId() {
        return id;
    }
}
